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

    /** Width of the image, 0 when unknown. */
    public double getImageWidth() {
        return imageWidth;
    }

    /** Height of the image, 0 when unknown. */
    public double getImageHeight() {
        return imageHeight;
    }

    /** The thumbnail: the local image scaled down, when the file is here. */
    public android.graphics.Bitmap getThumbnail() {
        return localPath == null ? null : thumbnail(localPath);
    }

    static android.graphics.Bitmap thumbnail(String path) {
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inSampleSize = 4;
        return android.graphics.BitmapFactory.decodeFile(path, o);
    }

    @Override
    public String digest(Message message) {
        return "[Image]";
    }
}
