/*
 * Moves the window of a floating toast and receives touches on it. setToast takes the view, window
 * manager and layout params from a FloatingToast and registers this object as the view's touch
 * listener. It must run before getView, getVisibleTop, updatePosition or moveTo, because their
 * not-null checks throw otherwise. Subclasses supply onTouch and can combine hasMoved and moveTo
 * to drag the window.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

public abstract class FloatingViewHelper implements View.OnTouchListener {
    @NotNull
    public final View getView() {
        View view = this.view;
        Intrinsics.checkNotNull(view);
        return view;
    }

    public final int getVisibleTop() {
        Rect rect = new Rect();
        getView().getWindowVisibleDisplayFrame(rect);
        // Gives the top of the visible display frame, which system decorations such as the status
        // bar push down.
        return rect.top;
    }
    @Nullable
    public View view;
    @Nullable
    public WindowManager windowManager;
    @Nullable
    public WindowManager.LayoutParams layoutParams;
    public final void updatePosition(int x, int y) {
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        Intrinsics.checkNotNull(layoutParams);
        if (layoutParams.x == x) {
            WindowManager.LayoutParams layoutParams2 = this.layoutParams;
            Intrinsics.checkNotNull(layoutParams2);
            if (layoutParams2.y == y) {
                return;
            }
        }
        WindowManager.LayoutParams layoutParams3 = this.layoutParams;
        Intrinsics.checkNotNull(layoutParams3);
        layoutParams3.x = x;
        WindowManager.LayoutParams layoutParams4 = this.layoutParams;
        Intrinsics.checkNotNull(layoutParams4);
        layoutParams4.y = y;
        WindowManager.LayoutParams layoutParams5 = this.layoutParams;
        Intrinsics.checkNotNull(layoutParams5);
        // Gravity START|TOP makes x and y offsets from the top-left corner of the screen, whatever
        // gravity the params had before.
        layoutParams5.gravity = Gravity.START | Gravity.TOP;
        try {
            ViewManager windowManager = this.windowManager;
            Intrinsics.checkNotNull(windowManager);
            // WindowManager throws IllegalArgumentException for a view that is not attached to it,
            // so a move after the toast is removed is silently dropped.
            windowManager.updateViewLayout(this.view, this.layoutParams);
        } catch (IllegalArgumentException ignored) {
        }
    }
    @Nullable
    public final WindowManager getWindowManager() {
        return this.windowManager;
    }
    @Nullable
    public final WindowManager.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }
    @Nullable
    public FloatingToast toast;
    public final boolean hasMoved(float oldX, float newX, float oldY, float newY) {
        // Compares truncated pixel positions. A move from 10.2 to 10.8 counts as not moved, while
        // 10.9 to 11.0 counts as moved.
        return !(((int) oldX) == ((int) newX) && ((int) oldY) == ((int) newY));
    }
    @Nullable
    public final FloatingToast getToast() {
        return this.toast;
    }
    public final void setToast(@NotNull FloatingToast toast) {
        Intrinsics.checkNotNullParameter(toast, "toast");
        this.toast = toast;
        this.view = toast.getView();
        this.windowManager = toast.getWindowManager();
        this.layoutParams = toast.getWindowParams();
        View view = this.view;
        Intrinsics.checkNotNull(view);
        view.setOnTouchListener(this);
    }

    public final void moveTo(float x, float y) {
        updatePosition((int) x, (int) y);
    }
}
