/*
 * Holds a start bound and an exclusive end bound of comparable values, using EndExclusiveRange's
 * default helpers for membership and emptiness and building equality, hashing and text on top of
 * them.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public class OpenComparableRange<T extends Comparable<? super T>> implements EndExclusiveRange<T> {
    @NotNull
    public final T start;
    @NotNull
    public final T endExclusive;

    public OpenComparableRange(@NotNull T start, @NotNull T endExclusive) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(endExclusive, "endExclusive");
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    @NotNull
    public T getEndExclusive() {
        return this.endExclusive;
    }

    @Override
    public boolean contains(@NotNull T value) {
        return EndExclusiveRange.EndExclusiveDefaults.containsValue(this, value);
    }

    @Override
    @NotNull
    public T getStart() {
        return this.start;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Every empty range equals every other empty one regardless of bounds; non-empty ranges
        // need equal start and end, so 1..<3 differs from 1..<4.
        return other instanceof OpenComparableRange && (isEmpty() && ((OpenComparableRange<?>) other).isEmpty() || (Intrinsics.areEqual(getStart(), ((OpenComparableRange<?>) other).getStart()) && Intrinsics.areEqual(getEndExclusive(), ((OpenComparableRange<?>) other).getEndExclusive())));
    }

    @Override
    public int hashCode() {
        // Returning -1 for all empty ranges keeps hashCode in line with equals; Integer bounds
        // 2..<5 give 31*2+5 = 67.
        return isEmpty() ? -1 : 31 * getStart().hashCode() + getEndExclusive().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return EndExclusiveRange.EndExclusiveDefaults.isEmptyRange(this);
    }

    @Override
    @NotNull
    public String toString() {
        // Uses "..<" to mark the end as excluded, e.g. "2..<5".
        return getStart() + "..<" + getEndExclusive();
    }
}
