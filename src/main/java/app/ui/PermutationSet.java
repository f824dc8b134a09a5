/*
 * Keeps a list of Item values and checks whether another list can be paired with it one-to-one in
 * some order using each own item's matches method. matchesInAnyOrder builds every permutation of
 * the own list's indexes up front, n! arrays for n items. It then tries them in order and accepts
 * the first permutation in which every compared pair matches. Own items mapped to an index beyond
 * the other list are left uncompared, so a shorter list can match a subset.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import java.util.ArrayList;
import java.util.List;

/**
 * 支持“集合内元素无序匹配”的通用比较器
 */
@RequiresApi(21)
public final class PermutationSet {
    /**
     * Insertion order is kept and duplicates are allowed; getItems returns this same list, so
     * callers can change it directly.
     */
    public final List<Item> items = new ArrayList<>();

    public boolean addItem(@NonNull Item item) {
        return items.add(item);
    }

    public boolean removeItem(@NonNull Item item) {
        // Removes only the first element equal to the argument under Item's equals, and returns
        // false if none is found.
        return items.remove(item);
    }

    @NonNull
    public List<Item> getItems() {
        return this.items;
    }

    /**
     * 比较另一组元素（otherItems）是否能在当前集合中找到一种排列（顺序），
     * 使得两组数据的元素一一对应并匹配成功
     */
    public boolean matchesInAnyOrder(@NonNull List<Item> otherItems) {
        // An empty argument matches even when this set is empty.
        if (otherItems.isEmpty()) return true;

        if (otherItems.size() > this.items.size()) {
            return false; // 目标集合的元素数量比当前集合还多, 一定不匹配
        }

        // Example with 3 own items and 2 others: 6 permutations are tried; for perm [2,0,1], item
        // 0 is skipped because index 2 is out of range, item 1 is compared with other 0, and item
        // 2 with other 1.
        List<int[]> permutations = getPermutations(items.size());

        for (int[] perm : permutations) {
            boolean match = true;
            for (int j = 0; j < items.size(); j++) {
                // Each index below otherItems.size() appears exactly once per permutation, so
                // every other element is compared with exactly one own item.
                if (perm[j] < otherItems.size()) {
                    // 使用item自己的matches方法进行逻辑比较
                    if (!items.get(j).matches(otherItems.get(perm[j]))) {
                        match = false;
                        break;
                    }
                }
            }
            if (match) return true;

        }
        return false;
    }

    // 生成 0 到 n-1 的所有排列
    public final List<int[]> getPermutations(int n) {
        List<int[]> result = new ArrayList<>();
        permute(result, n, new int[n], 0);
        return result;
    }

    /**
     * Backtracking: perm[0..k-1] is already chosen, and each unused value is tried at slot k in
     * increasing order, which yields permutations in lexicographic order. The leaf stores a clone
     * because the same perm array is overwritten as the recursion unwinds.
     */
    public static void permute(List<int[]> result, int n, int[] perm, int k) {
        if (k >= perm.length) {
            result.add(perm.clone());
            return;
        }
        for (int i = 0; i < n; i++) {
            boolean visited = false;
            for (int j = 0; j < k; j++) {
                if (i == perm[j]) {
                    visited = true;
                    break;
                }
            }
            if (!visited) {
                perm[k] = i;
                permute(result, n, perm, k + 1);
            }
        }
    }
}
