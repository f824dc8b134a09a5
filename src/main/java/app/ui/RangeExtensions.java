/*
 * Static helpers between android.util.Range and Range2. They intersect, join and extend ranges,
 * build a Range from two bounds or from a Range2, and present a Range as a Range2. Each method
 * null-checks its arguments and then delegates to Range methods or constructors.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.annotation.SuppressLint;
import android.util.Range;

import androidx.annotation.RequiresApi;

@SuppressLint({"ClassVerificationFailure"})
public final class RangeExtensions {
    @NotNull
    @RequiresApi(21)
    public static final <T extends Comparable<? super T>> Range<T> intersect2(@NotNull Range<T> $this$intersect, @NotNull Range<T> other) {
        Intrinsics.checkNotNullParameter($this$intersect, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // Range.intersect throws IllegalArgumentException when the two ranges do not overlap. For
        // example, [1,2] with [5,6] throws rather than returning an empty range.
        Range<T> result = $this$intersect.intersect(other);
        Intrinsics.checkNotNullExpressionValue(result, "intersect(other)");
        return result;
    }

    @NotNull
    @RequiresApi(21)
    public static final <T extends Comparable<? super T>> Range<T> union(@NotNull Range<T> $this$union, @NotNull Range<T> other) {
        Intrinsics.checkNotNullParameter($this$union, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // extend(Range) returns the smallest range covering both, gap included. For example, [1,2]
        // with [5,6] gives [1,6], not two pieces.
        Range<T> result = $this$union.extend(other);
        Intrinsics.checkNotNullExpressionValue(result, "extend(other)");
        return result;
    }

    @NotNull
    @RequiresApi(21)
    public static final <T extends Comparable<? super T>> Range<T> extendToInclude(@NotNull Range<T> $this$extendToInclude, @NotNull T value) {
        Intrinsics.checkNotNullParameter($this$extendToInclude, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        // For example, [1,3] with value 7 gives [1,7]. A value already inside the range leaves the
        // bounds unchanged.
        Range<T> result = $this$extendToInclude.extend(value);
        Intrinsics.checkNotNullExpressionValue(result, "extend(value)");
        return result;
    }

    @NotNull
    @RequiresApi(21)
    public static final <T extends Comparable<? super T>> Range<T> toRange(@NotNull T $this$toRange, @NotNull T that) {
        Intrinsics.checkNotNullParameter($this$toRange, "<this>");
        Intrinsics.checkNotNullParameter(that, "that");
        // The Range constructor rejects an upper bound below the lower one. For example, 5 with 1
        // throws IllegalArgumentException, while 3 with 3 gives a single-point range.
        return new Range<T>($this$toRange, that);
    }

    @NotNull
    @RequiresApi(21)
    public static final <T extends Comparable<? super T>> Range<T> toRangeFrom(@NotNull Range2<T> $this$toRangeFrom) {
        Intrinsics.checkNotNullParameter($this$toRangeFrom, "<this>");
        // The Range2 end is taken as inclusive, which matches Range's closed upper bound.
        return new Range<T>($this$toRangeFrom.getStart(), $this$toRangeFrom.getEndInclusive());
    }

    @NotNull
    @RequiresApi(21)
    public static final <T extends Comparable<? super T>> Range2<T> asClosedRange(@NotNull final Range<T> $this$asClosedRange) {
        Intrinsics.checkNotNullParameter($this$asClosedRange, "<this>");
        // The returned view reads the bounds from the wrapped Range on every call, and Range is
        // immutable. contains and isEmpty defer to Range2.RangeDefaults.
        return new Range2<T>() {
            @Override
            public boolean contains(@NotNull T value) {
                return Range2.RangeDefaults.contains(this, value);
            }

            @Override
            public T getStart() {
                return $this$asClosedRange.getLower();
            }

            @Override
            public T getEndInclusive() {
                return $this$asClosedRange.getUpper();
            }

            @Override
            public boolean isEmpty() {
                return Range2.RangeDefaults.isEmpty3(this);
            }
        };
    }
}
