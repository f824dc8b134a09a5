package app.ui;

import java.util.List;

/**
 * Callbacks for a list of TabBounds items, each addressed by position.
 */
public interface ItemListener {
    void onItemsChanged(List<TabBounds> items);

    void onSelected(int position);

    void onRemoved(int position);

    void onScrolled(int firstVisibleItem, float visibleWidthFraction, int scrollX);
}
