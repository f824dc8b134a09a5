// Stand-in for the IM SDK (stubs/): a text message.
package cn.wildfirechat.message;

public class TextMessageContent extends MessageContent {
    public String content;

    public TextMessageContent() {
    }

    public TextMessageContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String digest(Message message) {
        return content;
    }

    @Override
    public String searchableContent() {
        return content;
    }
}
