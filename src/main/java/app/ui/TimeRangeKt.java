/*
 * Builds a time range from two long bounds. The default variant uses the minimum and maximum time
 * values for omitted bounds.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class TimeRangeKt {
    @NotNull
    public static final TimeRange createRange(@NotNull TimeRange.Companion companion, long start, long end) {
        return new SimpleTimeRange(TimeValue.of(start), TimeValue.of(end));
    }

    public static TimeRange createRange$default(TimeRange.Companion companion, long start, long end, int mask, Object ignored) {
        // Bit 0 replaces start and bit 1 replaces end, so mask 3 spans the minimum through the
        // maximum.
        if ((mask & 1) != 0) {
            start = TimeValue.Companion.getMinValue();
        }
        if ((mask & 2) != 0) {
            end = TimeValue.Companion.getMaxValue();
        }
        return createRange(companion, start, end);
    }
}
