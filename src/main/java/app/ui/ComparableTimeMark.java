package app.ui;


import kotlin.time.ExperimentalTime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * A time mark that can be compared with other time marks.
 * Durations are passed as raw long values.
 */
@WasExperimental(markerClass = ExperimentalTime.class)
@SinceKotlin(version = "1.9")
public interface ComparableTimeMark extends Quantity, Comparable<ComparableTimeMark> {
    /**
     * Returns a time mark that is later than this time mark by the specified duration.
     */
    @NotNull
    ComparableTimeMark plus(long duration);

    /**
     * Returns a time mark that is earlier than this time mark by the specified duration.
     */
    @NotNull
    ComparableTimeMark minus(long duration);

    /**
     * Returns the duration between this time mark and the specified other time mark.
     */
    public long differenceTo(@NotNull ComparableTimeMark other);

    public int compareTo(@NotNull ComparableTimeMark other);

    @Override
    public boolean equals(@Nullable Object other);

    @Override
    public int hashCode();

    /**
     * Default bodies for the interface, written as static methods that take the mark as $this.
     */
    public static final class ComparableTimeMarkDefaults {

        // Orders by the sign of the difference between the two marks.
        public static int compareTo2(@NotNull ComparableTimeMark $this, @NotNull ComparableTimeMark other) {
            Intrinsics.checkNotNullParameter(other, "other");
            // Compares differenceTo(other) with the zero duration, so two marks with a zero
            // difference compare as equal.
            return DurationOps.compare($this.differenceTo(other), DurationOps.Companion.getZero());
        }

        public static boolean hasPassedNow(@NotNull ComparableTimeMark $this) {
            return Quantity.QuantityKt.isFiniteValue($this);
        }

        public static boolean hasNotPassedNow(@NotNull ComparableTimeMark $this) {
            return Quantity.QuantityKt.isInfiniteValue($this);
        }

        // Moving back by a duration is moving forward by its negation.
        @NotNull
        public static ComparableTimeMark minus(@NotNull ComparableTimeMark $this, long duration) {
            return $this.plus(DurationOps.negate(duration));
        }
    }
}
