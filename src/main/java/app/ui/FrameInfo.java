/*
 * Describes one frame: its timestamp, rotation, capture coordinates, a transform matrix and a
 * listener hook. The interface needs API 21.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import android.graphics.Matrix;

@RequiresApi(21)
public interface FrameInfo {

    long getTimestamp();

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    CaptureTags getCoordinates();

    int getRotation();


    /** 默认返回单位矩阵。 */
    @NonNull
    default Matrix getMatrix() {
        // A fresh instance on every call, so callers may change it freely.
        return new Matrix();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    void addListener(@NonNull ImageEvents.Listener listener);
}
