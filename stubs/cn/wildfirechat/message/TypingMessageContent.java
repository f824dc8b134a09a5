// Stand-in for the IM SDK (stubs/): tells the other side that the user is typing.
package cn.wildfirechat.message;

public class TypingMessageContent extends MessageContent {
    public static final int TYPING_TEXT = 0;
    public static final int TYPING_VOICE = 1;
    public static final int TYPING_CAMERA = 2;
    public int typingType;

    public TypingMessageContent() {
    }

    public TypingMessageContent(int typingType) {
        this.typingType = typingType;
    }

    @Override
    public app.ui.PersistMode getPersistMode() {
        return app.ui.PersistMode.Transparent;
    }

    @Override
    public String digest(Message message) {
        return "";
    }
}
