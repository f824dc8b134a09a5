// Stand-in for the IM SDK (stubs/): several messages forwarded as one.
package cn.wildfirechat.message;

public class CompositeMessageContent extends MessageContent {
    public String title;
    public java.util.List<Message> messages;

    @Override
    public String digest(Message message) {
        return "[Chat history] " + title;
    }
}
