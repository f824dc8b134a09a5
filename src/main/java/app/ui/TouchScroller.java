/*
 * Turns raw touch events into scroll positions for a subclass. A down event records the touch
 * point and current scroll offsets as an anchor. Each move scrolls to the anchor offset minus the
 * distance dragged, clamped between 0 and the scroll range, through scrollTo. Up or cancel
 * measures velocity and hands it to fling. Every event also goes to the ScrollHelper and the
 * velocity tracker, and release must be the last call because onTouchEvent uses both fields it
 * nulls.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * 描述: 触摸滚动器
 */
public abstract class TouchScroller {
    public ScrollHelper helper;
    /**
     * Obtained once in the constructor and fed every event until release recycles it.
     */
    public VelocityTracker velocityTracker;
    /**
     * Anchor set on down: the touch point and scroll offsets at that moment. Moves are measured
     * from here, not from the previous move.
     */
    public float lastX, lastY;
    public int scrollX, scrollY;

    public TouchScroller(Context context) {
        this(ScrollHelper.create(context));
    }

    public TouchScroller(ScrollHelper helper) {
        this.helper = helper;
        velocityTracker = VelocityTracker.obtain();
    }

    public boolean canScroll() {
        return helper.canScrollHorizontally() || helper.canScrollVertically();
    }

    public ScrollHelper getHelper() {
        return helper;
    }

    public int getMinScrollX() {
        return 0;
    }

    public int getMaxScrollX() {
        return getScrollRangeX();
    }

    public int getMinScrollY() {
        return 0;
    }

    public int getMaxScrollY() {
        return getScrollRangeY();
    }

    public abstract int getScrollX();

    public abstract int getScrollY();

    public abstract int getScrollRangeX();

    public abstract int getScrollRangeY();

    public void onTouchEvent(MotionEvent event) {
        helper.onTouchEvent(event);
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (canScroll()) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    // Example: anchored at x=100 with scrollX=50, a move to x=80 gives dx=-20 and
                    // startX=70. The int cast truncates toward zero.
                    int startX = (int) (scrollX - dx);
                    int startY = (int) (scrollY - dy);

                    // Clamp to the scroll bounds and restart the drag from the current touch point
                    if (startX < getMinScrollX()) {
                        // Moving the anchor to the edge means that reversing direction scrolls at
                        // once, instead of first working back through the overshoot.
                        lastX = event.getX();
                        startX = 0;
                        scrollX = startX;
                    } else if (startX > getMaxScrollX()) {
                        startX = getScrollRangeX();
                        lastX = event.getX();
                        scrollX = startX;
                    }

                    if (startY < getMinScrollY()) {
                        lastY = event.getY();
                        startY = 0;
                        scrollY = startY;
                    } else if (startY > getMaxScrollY()) {
                        startY = getScrollRangeY();
                        lastY = event.getY();
                        scrollY = startY;
                    }

                    scrollTo(startX, startY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An argument of 1000 gives velocities in pixels per second. Fling runs for both
                // up and cancel.
                velocityTracker.computeCurrentVelocity(1000);
                if (canScroll()) {
                    fling(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                }
                break;
            default:
                break;
        }
    }

    public abstract void scrollTo(int x, int y);

    public abstract void fling(float velocityX, float velocityY);

    public void release() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (helper != null) {
            helper = null;
        }
    }

    public void startDrag(float x, float y) {
        lastX = x;
        lastY = y;
        scrollX = getScrollX();
        scrollY = getScrollY();
    }
}
