/*
 * Sorts a node's child-id list. Each id is cast to Number, its NodeInfo is read from the shared
 * node map, and the negated retained sizes are compared.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

// Orders object ids by descending retained size
public final class DominatedSizeComparator<T> implements Comparator<T> {

    public final Map map;

    public DominatedSizeComparator(Map map) {
        this.map = map;
    }

    @Override
    public final int compare(T first, T second) {
        return Comparisons.compareValues(-((RetainedSizeCalculator.NodeInfo) Maps.getValue(this.map, ((Number) first).longValue())).getRetainedSize(), -((RetainedSizeCalculator.NodeInfo) Maps.getValue(this.map, ((Number) second).longValue())).getRetainedSize());
    }
}
