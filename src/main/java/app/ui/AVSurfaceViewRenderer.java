/*
 * Counts renderer views across the process. Each instance takes a 1-based sequence number when it
 * is built. A shared live count rises on construction and falls on release, and each event is
 * logged at error level with both counters. All instances share the counters as plain static
 * fields.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import org.webrtc.SurfaceViewRenderer;

public class AVSurfaceViewRenderer extends SurfaceViewRenderer {
    public static int activeCount;
    public static int totalCount;
    /**
     * Field initializers run after super() returns, so the third renderer built gets index 3;
     * after resetCounters the numbering restarts at 1.
     */
    public final int index = (++totalCount);

    public AVSurfaceViewRenderer(Context context) {
        super(context);
        activeCount++;
        Log.e("PCRTCClient", "create AVSurfaceViewRenderer index: " + (index) + " index: " + (totalCount) + " count: " + (activeCount));
    }

    public AVSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeCount++;
        Log.e("PCRTCClient", "create AVSurfaceViewRenderer index: " + (index) + " index: " + (totalCount) + " count: " + (activeCount));
    }

    public static void resetCounters() {
        activeCount = 0;
        totalCount = 0;
    }

    @Override
    public void release() {
        super.release();
        activeCount--;
        Log.e("PCRTCClient", "release AVSurfaceViewRenderer index: " + (index) + " index: " + (totalCount) + " count: " + (activeCount));
    }
}
