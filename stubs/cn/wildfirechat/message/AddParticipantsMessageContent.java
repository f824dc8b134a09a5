// Stand-in for the IM SDK (stubs/): participants added to a call.
package cn.wildfirechat.message;

public class AddParticipantsMessageContent extends MessageContent {
    public String callId;
    public java.util.List<String> participants;

    @Override
    public String digest(Message message) {
        return "";
    }
}
