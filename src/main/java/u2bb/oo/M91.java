/*
 * Every helper first turns its Duration into a millisecond count with OooO00o, then passes that
 * count on to another helper along with its other arguments unchanged. The guards in OooO00o
 * ensure toMillis is only reached when the result fits in a long, so no ArithmeticException can
 * arise from the conversion.
 */
package u2bb.oo;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.time.Duration;
import java.time.temporal.ChronoUnit;

/**
 * Converts java.time.Duration values to milliseconds for delay, timeout and flow helpers.
 */
public final class M91 {
    // Non-positive durations give 0, positive ones up to 1 ms give 1, and the result is capped at Long.MAX_VALUE.
    public static final long OooO00o(Duration duration) {
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }
        // 9223372036854775 seconds plus 807000000 nanoseconds equals Long.MAX_VALUE
        // (9223372036854775807) milliseconds. Any strictly shorter duration therefore converts
        // without overflow, and anything at or above it takes the cap.
        if (duration.getSeconds() < 9223372036854775L || (duration.getSeconds() == 9223372036854775L && duration.getNano() < 807000000)) {
            // toMillis truncates, so 2.9 ms gives 2.
            return duration.toMillis();
        }
        return Long.MAX_VALUE;
    }

    @Nullable
    public static final Object OooO0OO(@NotNull Duration duration, @NotNull o0O0OO0o<? super Unit> continuation) {
        // The converted count and the caller's continuation go to u5.OooO0O0.
        Object result = u5.OooO0O0(OooO00o(duration), continuation);
        // The value from eL.OooOO0o() is passed through unchanged; any other result is replaced
        // with Unit.INSTANCE.
        return result == eL.OooOO0o() ? result : Unit.INSTANCE;
    }

    @NotNull
    @Fp
    public static final <T> dp<T> OooO0O0(@NotNull dp<? extends T> flowCollector, @NotNull Duration duration) {
        // OooO0O0 and OooO0o0 differ only in which kp method receives the converted count.
        return kp.OoooOoo(flowCollector, OooO00o(duration));
    }

    public static final <R> void OooO0Oo(@NotNull HQ0<? super R> builder, @NotNull Duration duration, @NotNull Function1<? super o0O0OO0o<? super R>, ? extends Object> transformer) {
        // The builder and transformer pass through unchanged; only the duration is converted.
        Zo0.OooO00o(builder, OooO00o(duration), transformer);
    }

    @NotNull
    @Fp
    public static final <T> dp<T> OooO0o0(@NotNull dp<? extends T> flowCollector, @NotNull Duration duration) {
        return kp.o000O0o0(flowCollector, OooO00o(duration));
    }

    @Nullable
    public static final <T> Object OooO0o(@NotNull Duration duration, @NotNull dw<? super p0, ? super o0O0OO0o<? super T>, ? extends Object> binaryMapper, @NotNull o0O0OO0o<? super T> continuation) {
        // OooO0o and OooO0oO differ only in the ha1 method called, and a zero or negative duration
        // reaches either one as 0.
        return ha1.OooO0OO(OooO00o(duration), binaryMapper, continuation);
    }

    @Nullable
    public static final <T> Object OooO0oO(@NotNull Duration duration, @NotNull dw<? super p0, ? super o0O0OO0o<? super T>, ? extends Object> binaryMapper, @NotNull o0O0OO0o<? super T> continuation) {
        return ha1.OooO0o0(OooO00o(duration), binaryMapper, continuation);
    }
}
