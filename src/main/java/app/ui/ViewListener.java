/*
 * Callback pair notified with a child view as it is added or removed.
 */
package app.ui;

import android.view.View;

public interface ViewListener<T extends View> {

    public void onViewAdded(T child);

    public void onViewRemoved(T child);
}
