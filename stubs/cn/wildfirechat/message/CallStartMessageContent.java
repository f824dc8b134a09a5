// Stand-in for the IM SDK (stubs/): the start of a call.
package cn.wildfirechat.message;

public class CallStartMessageContent extends MessageContent {
    public String callId;
    public boolean audioOnly;

    @Override
    public String digest(Message message) {
        return audioOnly ? "[Voice call]" : "[Video call]";
    }
}
