/*
 * Deprecated wrapper that forwards each call to one OverScroller and keeps no state of its own.
 * The constructor builds the scroller with the given interpolator, or OverScroller's default when
 * it is null. The scroller field is public, so replacing it redirects every later call. Callers
 * start motion with fling, startScroll or springBack, then call computeScrollOffset each frame
 * before reading the current position.
 */
package app.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

@Deprecated
public final class ScrollerCompat {

    public ScrollerCompat(Context context, Interpolator interpolator) {
        if (interpolator != null) {
            scroller = new OverScroller(context, interpolator);
        } else {
            scroller = new OverScroller(context);
        }
    }

    @Deprecated
    public static ScrollerCompat create(Context context) {
        return create(context, null);
    }

    @Deprecated
    public static ScrollerCompat create(Context context, Interpolator interpolator) {
        return new ScrollerCompat(context, interpolator);
    }

    /**
     * Public and non-final; every wrapper method reads it afresh on each call.
     */
    public OverScroller scroller;



    @Deprecated
    public int getCurrY() {
        return scroller.getCurrY();
    }



    @Deprecated
    public void abortAnimation() {
        scroller.abortAnimation();
    }



    @Deprecated
    public boolean computeScrollOffset() {
        // Returns true while motion is still in progress and moves the current position forward as
        // a side effect.
        return scroller.computeScrollOffset();
    }


    @Deprecated
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY set how far the fling may run past the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Deprecated
    public void flingWithOverscroll(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Uses the eight-argument fling, so the motion gets no overscroll distance beyond the
        // bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }


    @Deprecated
    public float getCurrVelocity() {
        return scroller.getCurrVelocity();
    }

    @Deprecated
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Deprecated
    public int getFinalX() {
        return scroller.getFinalX();
    }

    @Deprecated
    public int getFinalY() {
        return scroller.getFinalY();
    }

    @Deprecated
    public boolean isFinished() {
        return scroller.isFinished();
    }


    @Deprecated
    public void notifyHorizontalEdgeReached(int startX, int overX, int overFlingDistance) {
        scroller.notifyHorizontalEdgeReached(startX, overX, overFlingDistance);
    }

    @Deprecated
    public boolean isOverScrolled() {
        return scroller.isOverScrolled();
    }

    @Deprecated
    public void notifyVerticalEdgeReached(int startY, int overY, int overFlingDistance) {
        scroller.notifyVerticalEdgeReached(startY, overY, overFlingDistance);
    }


    @Deprecated
    public boolean springBack(int startX, int startY, int minX, int maxX, int minY, int maxY) {
        // Returns true when the start lies outside the range and a spring-back animation began.
        return scroller.springBack(startX, startY, minX, maxX, minY, maxY);
    }

    @Deprecated
    public void startScrollWithDuration(int startX, int startY, int dx, int dy, int duration) {
        scroller.startScroll(startX, startY, dx, dy, duration);
    }

    @Deprecated
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Uses OverScroller's default duration, while startScrollWithDuration takes an explicit
        // one in milliseconds.
        scroller.startScroll(startX, startY, dx, dy);
    }
}
