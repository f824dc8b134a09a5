// Stand-in for the IM SDK (stubs/): a sticker.
package cn.wildfirechat.message;

public class StickerMessageContent extends MediaMessageContent {
    public int width;
    public int height;

    public StickerMessageContent() {
    }

    /** A sticker of the image at localPath, with the image's size. */
    public StickerMessageContent(String localPath) {
        super(localPath);
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(localPath, o);
        width = Math.max(o.outWidth, 0);
        height = Math.max(o.outHeight, 0);
    }

    @Override
    public String digest(Message message) {
        return "[Sticker]";
    }
}
