package app.ui;

import java.util.List;

/**
 * Callbacks for a list of Rect2 items, each addressed by position.
 */
public interface ItemListener {
    void onItemsChanged(List<Rect2> items);

    void onSelected(int position);

    void onRemoved(int position);

    void onScrolled(int firstVisibleItem, float visibleWidthFraction, int scrollX);
}
