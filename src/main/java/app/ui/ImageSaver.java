/*
 * Draws a view into an ARGB bitmap of its current size, creates a MediaStore image entry and
 * writes the bitmap into it as a lossless PNG. The result comes through the callback on the
 * caller's thread.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/** Saves what a view shows as a PNG in the device's pictures. */
public final class ImageSaver {
    public interface SaveCallback {
        void onSuccess(Uri savedUri);

        void onFailure();
    }

    private ImageSaver() {
    }

    public static void saveImage(Context context, View view, SaveCallback callback) {
        // A view not yet laid out measures 0, and createBitmap rejects a zero side.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            callback.onFailure();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ContentValues values = new ContentValues();
        // The current millisecond time makes each file name distinct, giving
        // "qrcode_<millis>.png".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "qrcode_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert returns null when the resolver can't create the entry.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            callback.onFailure();
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            callback.onSuccess(uri);
        } catch (Exception e) {
            // Any failure opening the stream or writing reports onFailure.
            callback.onFailure();
        }
    }
}
