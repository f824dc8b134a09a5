package app.ui;

@SourceMap("SMAP\nmeasureTime.kt\nKotlin\n*S Kotlin\n*F\n+ 1 measureTime.kt\nkotlin/time/MeasureTimeKt\n*L\n1#1,121:1\n50#1,7:122\n113#1,7:129\n*S KotlinDebug\n*F\n+ 1 measureTime.kt\nkotlin/time/MeasureTimeKt\n*L\n21#1:122,7\n83#1:129,7\n*E\n")
public final class TimeMeasurement {
    @FormerlyExperimental(markerClass = {TimeApiMarker.class})
    @AvailableSince(version = "1.9")
    public static final long measureTime(@NotNullable Producer<UnitValue> block) {
        NullChecks.checkParameterNotNull(block, "block");
        // If the block throws, the exception propagates and no duration is returned.
        long start = ClockSource.Monotonic.INSTANCE.markValue();
        block.invoke();
        return ClockSource.Monotonic.Reading.elapsedSince(start);
    }

    @FormerlyExperimental(markerClass = {TimeApiMarker.class})
    @AvailableSince(version = "1.9")
    public static final long measureTimeWithClock(@NotNullable ClockSource.Monotonic clock, @NotNullable Producer<UnitValue> block) {
        // A null clock is reported under the name "<this>", not "clock".
        NullChecks.checkParameterNotNull(clock, "<this>");
        NullChecks.checkParameterNotNull(block, "block");
        long start = clock.markValue();
        block.invoke();
        return ClockSource.Monotonic.Reading.elapsedSince(start);
    }

    @FormerlyExperimental(markerClass = {TimeApiMarker.class})
    @AvailableSince(version = "1.9")
    public static final long measureTimeWithSource(@NotNullable ClockSource source, @NotNullable Producer<UnitValue> block) {
        NullChecks.checkParameterNotNull(source, "<this>");
        NullChecks.checkParameterNotNull(block, "block");
        // Uses the source's own mark, so any ClockSource works, not only the monotonic one.
        ElapsedMarker mark = source.mark();
        block.invoke();
        return mark.elapsed();
    }

    @NotNullable
    @FormerlyExperimental(markerClass = {TimeApiMarker.class})
    @AvailableSince(version = "1.9")
    public static final <T> ValueWithDuration<T> measureTimedValue(@NotNullable Producer<? extends T> block) {
        NullChecks.checkParameterNotNull(block, "block");
        long start = ClockSource.Monotonic.INSTANCE.markValue();
        // The block's result is returned as-is, paired with the elapsed time.
        T value = block.invoke();
        return new ValueWithDuration<>(value, ClockSource.Monotonic.Reading.elapsedSince(start), null);
    }

    @NotNullable
    @FormerlyExperimental(markerClass = {TimeApiMarker.class})
    @AvailableSince(version = "1.9")
    public static final <T> ValueWithDuration<T> measureTimedValueWithSource(@NotNullable ClockSource source, @NotNullable Producer<? extends T> block) {
        NullChecks.checkParameterNotNull(source, "<this>");
        NullChecks.checkParameterNotNull(block, "block");
        ElapsedMarker mark = source.mark();
        T value = block.invoke();
        return new ValueWithDuration<>(value, mark.elapsed(), null);
    }

    @NotNullable
    @FormerlyExperimental(markerClass = {TimeApiMarker.class})
    @AvailableSince(version = "1.9")
    public static final <T> ValueWithDuration<T> measureTimedValueWithClock(@NotNullable ClockSource.Monotonic clock, @NotNullable Producer<? extends T> block) {
        NullChecks.checkParameterNotNull(clock, "<this>");
        NullChecks.checkParameterNotNull(block, "block");
        long start = clock.markValue();
        T value = block.invoke();
        return new ValueWithDuration<>(value, ClockSource.Monotonic.Reading.elapsedSince(start), null);
    }
}
