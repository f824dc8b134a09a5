package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Intercepts motion events delivered to an item's view; returns true when the event was handled.
 */
public interface TouchInterceptor {

    /**
     * Return true when the event was handled. dataIndex identifies the item's data position.
     */
    boolean intercept(ItemHolder item, View view, MotionEvent e, int dataIndex);
}
