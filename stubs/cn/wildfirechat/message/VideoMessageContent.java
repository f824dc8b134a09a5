// Stand-in for the IM SDK (stubs/): a video.
package cn.wildfirechat.message;

public class VideoMessageContent extends MediaMessageContent {
    public long duration;

    public VideoMessageContent() {
    }

    public VideoMessageContent(String localPath) {
        super(localPath);
    }

    @Override
    public String digest(Message message) {
        return "[Video]";
    }
}
