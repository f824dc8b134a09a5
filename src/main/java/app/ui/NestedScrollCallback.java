package app.ui;

import android.view.View;

public interface NestedScrollCallback extends ScrollCallbackBase {
    /**
     * Adds an int[] consumed argument to the nested-scroll callback; it must not be null.
     */
    void onNestedScroll(@NonNullable View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNullable int[] consumed);
}
