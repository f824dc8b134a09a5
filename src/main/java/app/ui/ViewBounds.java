package app.ui;

import android.view.View;

/**
 * Keeps a snapshot of a View's bounds and rotation.
 */
public class ViewBounds {

    /**
     * The left of view's bounds
     */
    public int left;

    /**
     * The top of view's bounds
     */
    public int top;

    /**
     * The right of view's bounds
     */
    public int right;

    /**
     * The bottom of view's bounds
     */
    public int bottom;

    /**
     * rotate angle of view
     */
    public float scale;

    /**
     * scale receives the view's rotation, not its scale. Width and height are derived from the
     * captured edges.
     */
    public void capture(View view) {
        left = view.getLeft();
        top = view.getTop();
        right = view.getRight();
        bottom = view.getBottom();
        scale = view.getRotation();
    }

    public int getHeight() {
        // Example: top 40, bottom 100 gives height 60.
        return bottom - top;
    }

    public int getWidth() {
        return right - left;
    }
}
