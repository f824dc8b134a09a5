/*
 * Declares a nested-scroll callback receiving consumed and unconsumed deltas plus a consumed
 * array.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;

public interface NestedScrollCallback extends ScrollCallbackBase {
    void onNestedScroll(@NonNull View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed);
}
