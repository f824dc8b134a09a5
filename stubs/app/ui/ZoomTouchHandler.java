// Stand-in for the camera scanning engine (zxing-lite, not served; stubs/): pinch zoom on the preview.
package app.ui;

import android.view.MotionEvent;

public interface ZoomTouchHandler {
    boolean handleZoomTouch(MotionEvent event);
}
