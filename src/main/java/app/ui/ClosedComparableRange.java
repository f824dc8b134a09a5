/*
 * Holds a pair of comparable bounds with an inclusive end, delegating membership and emptiness
 * tests to Range2's default helpers while defining its own equality, hashing and text form around
 * them.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * A range of values of type `T`.
 *
 * @param <T> the type of the range values, should be [Comparable].
 */
public class ClosedComparableRange<T extends Comparable<? super T>> implements Range2<T> {
    @NotNull
    public final T start;
    @NotNull
    public final T endInclusive;

    public ClosedComparableRange(@NotNull T start, @NotNull T endInclusive) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(endInclusive, "endInclusive");
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean contains(@NotNull T value) {
        return Range2.RangeDefaults.contains(this, value);
    }

    @Override
    @NotNull
    public T getStart() {
        return this.start;
    }

    @Override
    @NotNull
    public T getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Any two empty ranges count as equal whatever their bounds; otherwise both bounds must
        // match, e.g. 1..3 equals 1..3 but not 1..4.
        return other instanceof ClosedComparableRange && (isEmpty() && ((ClosedComparableRange<?>) other).isEmpty() || Intrinsics.areEqual(getStart(), ((ClosedComparableRange<?>) other).getStart()) && Intrinsics.areEqual(getEndInclusive(), ((ClosedComparableRange<?>) other).getEndInclusive()));
    }

    @Override
    public int hashCode() {
        // All empty ranges hash to -1 to stay consistent with equals; for Integer bounds 2..5 the
        // hash is 31*2+5 = 67.
        return isEmpty() ? -1 : 31 * getStart().hashCode() + getEndInclusive().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return Range2.RangeDefaults.isEmpty3(this);
    }

    @Override
    @NotNull
    public String toString() {
        // Renders as start..end, e.g. "2..5".
        return getStart() + ".." + getEndInclusive();
    }
}
