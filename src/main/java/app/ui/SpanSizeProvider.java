package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
    /**
     * Returns the span count for the item at position, given the layout's maxSpanSize.
     */
    int getSpanSize(@NonNull GridLayoutManager layoutManager, int position, int maxSpanSize);
}
