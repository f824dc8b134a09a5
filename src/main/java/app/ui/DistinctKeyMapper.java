/*
 * Builds a key mapping in two steps: the keys are first reduced to their distinct set, then the
 * original keys and that distinct set are both passed to the array-based mapper.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DistinctKeyMapper {
    public static Map<Integer, Integer> buildMapping(int[] keys, int dataSourceCount) {
        Set<Integer> distinctKeys = new KeyDeduplicator().deduplicate(keys, dataSourceCount).uniqueKeys.keySet();
        int[] distinctKeyArray = new int[distinctKeys.size()];
        int i = 0;

        Integer key;
        // Copies the distinct keys into an array in the set's iteration order; the update clause
        // stores each key just after the body reads it, so i ends equal to the set size.
        for (Iterator<Integer> iterator = distinctKeys.iterator(); iterator.hasNext(); distinctKeyArray[i++] = key) {
            key = iterator.next();
        }

        return ArrayKeyMapper.mapKeys(keys, distinctKeyArray, dataSourceCount);
    }
}
