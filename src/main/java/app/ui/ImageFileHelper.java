package app.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.webkit.MimeTypeMap;

import java.io.File;

/** The MIME type of a media file, and its entry in the device's gallery. */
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
}
