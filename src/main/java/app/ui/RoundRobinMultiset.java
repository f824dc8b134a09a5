/*
 * Hands out keys in rotation, each as many times as its count, until all counts are used up.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//重复次数作为权重的轮询
public final class RoundRobinMultiset {
    public int index = 0;
    public final List<Element> keys;
    public final Map<Element, Integer> counts;
    public int total = 0;

    public RoundRobinMultiset(Map<Element, Integer> counts) {
        // The caller's map is kept, not copied, and next() decrements and removes its entries.
        this.counts = counts;
        keys = new ArrayList<>(counts.keySet());
        for (int v : counts.values()) {
            total += v;
        }
    }

    public int size() {
        return total;
    }

    public boolean isEmpty() {
        return total == 0;
    }

    /**
     * If keys are [A, B] with counts 2 and 1, calls return A, B, then A; calling on an empty
     * multiset throws from keys.get.
     */
    public Element next() {
        Element e = keys.get(index);
        Integer count = counts.get(e);
        if (count == 1) {
            counts.remove(e);
            keys.remove(index);
        } else {
            counts.put(e, count - 1);
        }
        total--;
        index = keys.isEmpty() ? 0 : (index + 1) % keys.size();
        return e;
    }
}
