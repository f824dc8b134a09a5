/*
 * Counts how often each value occurs in an int array, keeps the resulting map on the instance so
 * getCounts can return it, and wraps that same map in a GroupResult.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Groups values by their frequencies.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FrequencyGrouper implements Grouper {

    /**
     * Holds the map from the most recent group call; it is null until group has run and is
     * replaced, not merged, on each call.
     */
    public Map<Integer, Integer> counts;

    @Override
    public GroupResult group(int[] values, int valueSize) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();

        // Count how often each value occurs.
        for (int value : values) {
            Integer count = counts.get(value);
            // A missing key counts as 1, so for {5, 5, 2} the map ends as {5=2, 2=1}, with keys in
            // first-seen order because it is a LinkedHashMap.
            counts.put(value, count == null ? 1 : count + 1);
        }
        this.counts = counts;
        return new GroupResult(counts);
    }

    public Map<Integer, Integer> getCounts() {
        return counts;
    }
}
