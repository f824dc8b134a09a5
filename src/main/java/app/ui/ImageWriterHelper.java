/*
 * Static pass-throughs to ImageWriter, usable only on API level M or later. A writer is created
 * for a surface with at least one image slot. Images are then dequeued, filled and queued back,
 * and close releases the writer.
 */
package app.ui;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

@RequiresApi(Build.VERSION_CODES.M)
public final class ImageWriterHelper {

    public static void close(ImageWriter imageWriter) {
        imageWriter.close();
    }

    @NonNull
    public static Image dequeueInputImage(@NonNull ImageWriter imageWriter) {
        return imageWriter.dequeueInputImage();
    }

    @NonNull
    public static ImageWriter newInputWriter(
            @NonNull Surface surface, @IntRange(from = 1) int maxImages) {
        return ImageWriter.newInstance(surface, maxImages);
    }

    public static void queueInputImage(@NonNull ImageWriter imageWriter, @NonNull Image image) {
        imageWriter.queueInputImage(image);
    }
}
