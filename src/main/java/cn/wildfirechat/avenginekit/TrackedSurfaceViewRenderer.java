/*
 * Counts renderers with two static counters shared by every instance: a live count and a running
 * creation total. Each constructor increments both and logs them, and release() decrements only
 * the live count.
 */
package cn.wildfirechat.avenginekit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import org.webrtc.SurfaceViewRenderer;

/**
 * SurfaceViewRenderer 的子类，记录存活实例数与创建序号，并在创建和释放时输出日志
 */
public class TrackedSurfaceViewRenderer extends SurfaceViewRenderer {

    private static int instanceCount = 0;
    private static int totalCreated = 0;
    private final int index;

    public TrackedSurfaceViewRenderer(Context context) {
        super(context);
        instanceCount++;
        // Pre-increment makes the first renderer get index 1, and each later one gets the next
        // number.
        index = ++totalCreated;
        Log.e("PCRTCClient", "create AVSurfaceViewRenderer index: " + index + " index: " + totalCreated + " count: " + instanceCount);
    }

    public TrackedSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        instanceCount++;
        index = ++totalCreated;
        Log.e("PCRTCClient", "create AVSurfaceViewRenderer index: " + index + " index: " + totalCreated + " count: " + instanceCount);
    }

    @Override
    public void release() {
        super.release();
        // The creation total is left untouched here, so indexes keep growing after renderers are
        // released.
        instanceCount--;

        Log.e("PCRTCClient", "release AVSurfaceViewRenderer index: " + index + " index: " + totalCreated + " count: " + instanceCount);
    }

    /**
     * Zeroes both counters, so the next renderer gets index 1 again and the live count restarts
     * from zero, even if older renderers have not been released.
     */
    static void resetCounters() {
        instanceCount = 0;
        totalCreated = 0;
    }
}
