// Stand-in for the IM SDK (stubs/): a video.
package cn.wildfirechat.message;

public class VideoMessageContent extends MediaMessageContent {
    public long duration;

    public VideoMessageContent() {
    }

    public VideoMessageContent(String localPath) {
        super(localPath);
    }

    /** A frame of the video as its thumbnail, when the file is here. */
    public android.graphics.Bitmap getThumbnail() {
        if (localPath == null || !new java.io.File(localPath).exists()) {
            return null;
        }
        android.media.MediaMetadataRetriever r = new android.media.MediaMetadataRetriever();
        try {
            r.setDataSource(localPath);
            return r.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Length of the video in seconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    public String digest(Message message) {
        return "[Video]";
    }
}
