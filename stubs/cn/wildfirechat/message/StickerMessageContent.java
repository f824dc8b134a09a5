// Stand-in for the IM SDK (stubs/): a sticker.
package cn.wildfirechat.message;

public class StickerMessageContent extends MediaMessageContent {
    public int width;
    public int height;

    public StickerMessageContent() {
    }

    public StickerMessageContent(String localPath) {
        super(localPath);
    }

    @Override
    public String digest(Message message) {
        return "[Sticker]";
    }
}
