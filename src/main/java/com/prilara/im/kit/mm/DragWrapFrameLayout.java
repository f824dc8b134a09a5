/*
 * Sees touches before its children do and takes over a gesture once it is clearly a downward drag,
 * then follows the finger with translationY. On release it either closes the hosting Activity or
 * animates back into place.
 */
package com.prilara.im.kit.mm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The frame around the media preview's pages: a one-finger drag downwards moves the page with the
 * finger, and letting go past a quarter of the height closes the preview (else the page goes back).
 */
public class DragWrapFrameLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragWrapFrameLayout(Context context) {
        this(context, null);
    }

    public DragWrapFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each gesture starts fresh: the start point is stored and any earlier drag state is
        // cleared.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1) {
            float dy = ev.getY() - downY;
            // Example: with a touch slop of 8 px, a move 40 px down and 15 px sideways is taken
            // (40 > 8 and 40 > 30), while 40 down and 25 sideways stays with the child. Moves with
            // more than one finger are not checked, so they never start a drag.
            dragging = dy > touchSlop && dy > 2 * Math.abs(ev.getX() - downX);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Upward movement is clamped to 0, so the page never rises above its place.
        float dy = Math.max(0, ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: on a frame 2000 px tall, letting go more than 500 px below the start
                // closes the screen; shorter drags, or a context that is not an Activity, spring
                // back.
                if (dy > getHeight() / 4f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    animate().translationY(0).start();
                }
                return true;
            default:
                return true;
        }
    }
}
