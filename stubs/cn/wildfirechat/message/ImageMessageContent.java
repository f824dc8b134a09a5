// Stand-in for the IM SDK (stubs/): an image.
package cn.wildfirechat.message;

public class ImageMessageContent extends MediaMessageContent {
    public int imageWidth;
    public int imageHeight;

    public ImageMessageContent() {
    }

    public ImageMessageContent(String localPath) {
        super(localPath);
    }

    @Override
    public String digest(Message message) {
        return "[Image]";
    }
}
