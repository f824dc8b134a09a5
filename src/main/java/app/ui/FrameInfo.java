package app.ui;

import android.graphics.Matrix;

/**
 * Frame metadata with timestamp, rotation and transform; requires API level 21.
 */
@MinApi(21)
public interface FrameInfo {

    long getTimestamp();

    @hg0
    @KK0(KK0.OooO00o.LIBRARY_GROUP)
    CaptureTags getCoordinates();

    int getRotation();


    /** 默认返回单位矩阵。 */
    @hg0
    default Matrix getMatrix() {
        // Returns a new Matrix on each call, so callers may change it freely.
        return new Matrix();
    }

    @KK0(KK0.OooO00o.LIBRARY_GROUP)
    void addListener(@hg0 ImageEvents.Listener listener);
}
