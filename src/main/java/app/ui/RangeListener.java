/*
 * Callbacks reporting that a range of positions was inserted, removed, changed or moved; a change
 * may carry an optional payload.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface RangeListener {

    void onRangeInserted(int positionStart, int itemCount);

    void onRangeRemoved(int positionStart, int itemCount);

    void onRangeChanged(int positionStart, int itemCount, @Nullable Object payloads);

    void onRangeMoved(int fromPosition, int toPosition);

}
