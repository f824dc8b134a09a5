/*
 * Looks up a video's file path by querying the content resolver for the MediaStore DATA column of
 * the given Uri and reading it from the first row.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public final class VideoUtil {
    public static final String TAG = "VideoUtil";

    @Nullable
    public static String getVideoPath(@NonNull ContentResolver contentResolver, @NonNull Uri videoUri) {
        Cursor cursor = null;
        // Returned unchanged when the query or the read throws a RuntimeException, which is logged
        // rather than propagated.
        String path = "";

        try {
            // Get video path by MediaStore's DATA column
            String[] columns = {MediaStore.Video.Media.DATA};
            cursor = contentResolver.query(videoUri, columns, null, null, null);
            cursor = Preconditions2.checkNotNull(cursor);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            // With zero rows, the getString after moveToFirst throws a cursor-index exception,
            // which is caught below, so path keeps its initial value.
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } catch (RuntimeException e) {
            Logger3.warn(TAG, String.format("Failed in getting absolute path for Uri %s with Exception %s",
                    videoUri.toString(), e.toString()));
        } finally {
            // Runs on every path, including failures after the query returned a cursor.
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }
}
