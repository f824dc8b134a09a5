/*
 * Drives a vertical drag-and-fling offset for a child view inside a CoordinatorLayout, using the
 * offset read through Oooo0oo() and written through OoooOO0, both inherited from Fl1. OooOOoo
 * decides from each touch event whether to claim the gesture. Oooo0o0 then turns finger movement
 * into offset changes through scrollRelative and setOffsetWithinBounds, and turns the release
 * velocity into a fling. FlingRunnable steps a shared OverScroller until the fling ends, then
 * calls onFlingFinished. Both touch handlers share the drag state held in isBeingDragged,
 * activePointerId, lastMotionY and velocityTracker.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class FlingBehavior<V extends View> extends Fl1<V> {

    public static final int INVALID_POINTER_ID = -1;

    /**
     * Holds a pointer id, not an index; each event converts it with findPointerIndex, because
     * indices shift as fingers go down and up.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public int lastMotionY;
    /**
     * -1 means the value has not been read yet; OooOOoo fills it from ViewConfiguration on first
     * use.
     */
    public int touchSlop = -1;

    @Nullable
    public VelocityTracker velocityTracker;

    public boolean isBeingDragged;
    public OverScroller scroller;
    @Nullable
    public Runnable flingRunnable;


    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param view 滑动的视图
     * @return 判断是否能进行滑动
     */
    public boolean canDragView(V view) {
        // With this default no drag ever begins, so a subclass has to override it to enable
        // dragging.
        return false;
    }


    /**
     * 尚未创建时获取速率跟踪器
     */
    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final boolean fling(CoordinatorLayout coordinatorLayout, @NonNull V child, int minOffset, int maxOffset, float velocityY) {
        // Removes any runnable left from an earlier fling, so that two runnables never drive the
        // offset at once.
        if (flingRunnable != null) {
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        if (scroller == null) {
            scroller = new OverScroller(child.getContext());
        }

        // The fling starts from the current offset with the given velocity and is bounded to
        // minOffset..maxOffset on y; the x axis is pinned to 0.
        scroller.fling(0, Oooo0oo(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);

        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(coordinatorLayout, child);
            Vk1.o000OoO(child, flingRunnable);
            return true;
        } else {
            onFlingFinished(coordinatorLayout, child);
            return false;
        }
    }

    /**
     * 惯性滑动结束时回调
     *
     * @param coordinatorLayout 父布局
     * @param layout            滑动的视图
     */
    public void onFlingFinished(CoordinatorLayout coordinatorLayout, V layout) {

    }

    @Override
    public boolean OooOOoo(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // 拖动中移动距离超过 touchSlop 时拦截事件
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            if (activePointerId == INVALID_POINTER_ID) {
                return false;
            }

            final int pointerIndex = event.findPointerIndex(activePointerId);
            if (pointerIndex == INVALID_POINTER_ID) {
                return false;
            }

            final int y = (int) event.getY(pointerIndex);
            if (Math.abs(y - lastMotionY) > touchSlop) {
                lastMotionY = y;
                return true;
            }

        }

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = INVALID_POINTER_ID;
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            // A drag starts only when canDragView agrees and the touch lands inside the child's
            // bounds.
            isBeingDragged = canDragView(child) && parent.isPointInChildBounds(child, x, y);
            if (isBeingDragged) {
                lastMotionY = y;
                activePointerId = event.getPointerId(0);

                ensureVelocityTracker();

                // A touch during a running fling stops the fling and claims the gesture at once.
                // The pending FlingRunnable then finds the scroller finished and calls
                // onFlingFinished.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }

        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return false;
    }

    @Override
    public boolean Oooo0o0(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        boolean handler = false;
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_POINTER_UP:
                // 抬起首个触点时改用另一触点继续跟踪
                int newPointerIndex = event.getActionIndex() == 0 ? 1 : 0;
                // Switches to whichever of the first two pointers was not lifted: lifting index 0
                // moves tracking to index 1, and any other lift moves it to index 0. Adding 0.5F
                // before the cast rounds y to the nearest pixel for non-negative values.
                activePointerId = event.getPointerId(newPointerIndex);
                lastMotionY = (int) (event.getY(newPointerIndex) + 0.5F);
                break;

            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }
                final int y = (int) event.getY(activePointerIndex);
                // dy is positive when the finger moves up. For example, lastMotionY 300 and y 290
                // give dy 10, which scrollRelative subtracts from the offset, within the range
                // -height..0.
                int dy = lastMotionY - y;
                lastMotionY = y;
                final int minDragOffset = getMinDragOffset(child);
                scrollRelative(parent, child, dy, minDragOffset, 0);
                break;

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // A unit of 1000 gives velocity in pixels per second. The fling range
                    // -getMaxDragOffset..0 matches the drag range, since both come from the
                    // child's height.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvelocity = velocityTracker.getYVelocity(activePointerId);
                    fling(parent, child, -getMaxDragOffset(child), 0, yvelocity);

                    handler = true;
                }
                // 继续执行 ACTION_CANCEL 的重置
            case MotionEvent.ACTION_CANCEL:
                // Both UP, falling through, and CANCEL reach this reset. Recycling and nulling the
                // tracker here means the addMovement below is skipped for these events.
                isBeingDragged = false;
                activePointerId = INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        // After an UP, isBeingDragged is false, so handler alone reports whether the release went
        // through the velocity tracker.
        return isBeingDragged || handler;

    }


    /**
     * 按相对位移修改偏移量
     * @param coordinatorLayout 父布局
     * @param layout 滑动的视图
     * @param dy 位移
     * @param minDragOffset 最小偏移量
     * @param maxDragOffset 最大偏移量
     * @return 实际消耗的位移
     */
    public final int scrollRelative(CoordinatorLayout coordinatorLayout, V layout, int dy, int minDragOffset, int maxDragOffset) {
        return setOffsetWithinBounds(coordinatorLayout, layout, getCurrentOffset() - dy, minDragOffset, maxDragOffset);
    }


    /**
     * 在范围内设置偏移量
     * @param coordinatorLayout 父布局
     * @param layout 布局视图
     * @param newOffset 新偏移量
     * @param minOffset  最小偏移量
     * @param maxOffset  最大偏移量
     * @return 实际消耗的偏移量
     */
    public int setOffsetWithinBounds(CoordinatorLayout coordinatorLayout, V layout, int newOffset, int minOffset, int maxOffset) {
        int curOffset = Oooo0oo();
        int consumed = 0;
        // The offset does not move when minOffset is 0 or when the current offset is already
        // outside the range; 0 is returned then. Example: with current -50 and range -200..0, a
        // new offset of -80 is applied and returns 30, while -350 is clamped to -200 and returns
        // 150.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            newOffset = MathUtils2.clamp(newOffset, minOffset, maxOffset);
            if (curOffset != newOffset) {
                OoooOO0(newOffset);
                consumed = curOffset - newOffset;
            }
        }
        return consumed;
    }

    /**
     * 不限范围地设置偏移量
     * @param coordinatorLayout 父布局
     * @param layout 布局视图
     * @param newOffset 新偏移量
     * @return 实际消耗的偏移量
     */
    public int setOffsetUnbounded(CoordinatorLayout coordinatorLayout, V layout, int newOffset) {
        // Integer.MIN_VALUE is nonzero and the range covers every int, so the check always passes
        // and clamping has no effect; each fling step uses this.
        return setOffsetWithinBounds(coordinatorLayout, layout, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public int getMaxDragOffset(@NonNull V hostView) {
        return hostView.getHeight();
    }

    public int getMinDragOffset(@NonNull V hostView) {
        return -hostView.getHeight();
    }

    public int getCurrentOffset() {
        return Oooo0oo();
    }

    public class FlingRunnable implements Runnable {

        @Override
        public void run() {
            if (targetView != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    // Applies the scroller's current y as the offset, then passes itself back to
                    // Vk1.o000OoO. The cycle ends once computeScrollOffset returns false.
                    setOffsetUnbounded(coordinatorLayout, targetView, scroller.getCurrY());
                    Vk1.o000OoO(targetView, this);
                } else {
                    onFlingFinished(coordinatorLayout, targetView);
                }
            }

        }

        public final CoordinatorLayout coordinatorLayout;
        public final V targetView;

        public FlingRunnable(CoordinatorLayout coordinatorLayout, V targetView) {
            this.coordinatorLayout = coordinatorLayout;
            this.targetView = targetView;
        }
    }

}
