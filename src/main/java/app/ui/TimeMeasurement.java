/*
 * Runs a block and measures how long it took, in six variants: the default monotonic clock, a
 * given monotonic clock or any ClockSource, each either discarding the block's result or returning
 * it with the duration in a ValueWithDuration. Monotonic variants take a raw start reading with
 * markValue and pass it to Reading.elapsedSince; ClockSource variants take an ElapsedMarker from
 * mark and ask it for elapsed time. If the block throws, the exception propagates and no duration
 * is returned.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
@SourceDebugExtension("SMAP\nmeasureTime.kt\nKotlin\n*S Kotlin\n*F\n+ 1 measureTime.kt\nkotlin/time/MeasureTimeKt\n*L\n1#1,121:1\n50#1,7:122\n113#1,7:129\n*S KotlinDebug\n*F\n+ 1 measureTime.kt\nkotlin/time/MeasureTimeKt\n*L\n21#1:122,7\n83#1:129,7\n*E\n")
public final class TimeMeasurement {
    @WasExperimental(markerClass = {TimeApiMarker.class})
    @SinceKotlin(version = "1.9")
    public static final long measureTime(@NotNull Producer<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The start is read just before the block, so the span covers only the block between two
        // clock readings.
        long start = ClockSource.Monotonic.INSTANCE.markValue();
        // The block's return value is discarded.
        block.invoke();
        return ClockSource.Monotonic.Reading.elapsedSince(start);
    }

    @WasExperimental(markerClass = {TimeApiMarker.class})
    @SinceKotlin(version = "1.9")
    public static final long measureTimeWithClock(@NotNull ClockSource.Monotonic clock, @NotNull Producer<Unit> block) {
        Intrinsics.checkNotNullParameter(clock, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // Only the start reading comes from clock; the elapsed time is computed through the static
        // Reading.elapsedSince.
        long start = clock.markValue();
        block.invoke();
        return ClockSource.Monotonic.Reading.elapsedSince(start);
    }

    @WasExperimental(markerClass = {TimeApiMarker.class})
    @SinceKotlin(version = "1.9")
    public static final long measureTimeWithSource(@NotNull ClockSource source, @NotNull Producer<Unit> block) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // The marker holds the start point, so elapsed() is measured from just before the block
        // ran.
        ElapsedMarker mark = source.mark();
        block.invoke();
        return mark.elapsed();
    }

    @NotNull
    @WasExperimental(markerClass = {TimeApiMarker.class})
    @SinceKotlin(version = "1.9")
    public static final <T> ValueWithDuration<T> measureTimedValue(@NotNull Producer<? extends T> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        long start = ClockSource.Monotonic.INSTANCE.markValue();
        T value = block.invoke();
        // The duration is read after the block returns its value, and both go into a new
        // ValueWithDuration with null as the third argument.
        return new ValueWithDuration<>(value, ClockSource.Monotonic.Reading.elapsedSince(start), null);
    }

    @NotNull
    @WasExperimental(markerClass = {TimeApiMarker.class})
    @SinceKotlin(version = "1.9")
    public static final <T> ValueWithDuration<T> measureTimedValueWithSource(@NotNull ClockSource source, @NotNull Producer<? extends T> block) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        ElapsedMarker mark = source.mark();
        T value = block.invoke();
        return new ValueWithDuration<>(value, mark.elapsed(), null);
    }

    @NotNull
    @WasExperimental(markerClass = {TimeApiMarker.class})
    @SinceKotlin(version = "1.9")
    public static final <T> ValueWithDuration<T> measureTimedValueWithClock(@NotNull ClockSource.Monotonic clock, @NotNull Producer<? extends T> block) {
        Intrinsics.checkNotNullParameter(clock, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        long start = clock.markValue();
        T value = block.invoke();
        return new ValueWithDuration<>(value, ClockSource.Monotonic.Reading.elapsedSince(start), null);
    }
}
