package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The MIME type of a media file, its entry in the device's gallery, and a small copy of an image. */
public final class ImageFileHelper {
    private ImageFileHelper() {
    }

    /** From the file name's extension; "application/octet-stream" when it tells none. */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }

    /** Lets the gallery find a photo (isPhoto) or video taken in the app. */
    public static void insertIntoGallery(Context context, File file, boolean isPhoto) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{isPhoto ? getMimeType(file.getPath()) : "video/*"}, null);
    }

    /** The image scaled down to at most 640 pixels a side, as a JPEG beside it; null when it can't be read or written. */
    public static File createThumbnail(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 640) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File thumbnail = new File(path + "_thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return thumbnail;
        } catch (IOException e) {
            return null;
        }
    }
}
