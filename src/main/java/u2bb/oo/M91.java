package u2bb.oo;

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
        // Any positive duration up to 1 ms, such as 500 µs, becomes 1 so it never turns into a
        // zero delay.
        if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }
        // 9223372036854775 s plus 807000000 ns equals Long.MAX_VALUE ms, so only durations below
        // that are converted by toMillis().
        if (duration.getSeconds() < 9223372036854775L || (duration.getSeconds() == 9223372036854775L && duration.getNano() < 807000000)) {
            return duration.toMillis();
        }
        return Long.MAX_VALUE;
    }

    @Vi0
    public static final Object OooO0OO(@Dg0 Duration duration, @Dg0 o0O0OO0o<? super Vg1> continuation) {
        Object result = u5.OooO0O0(OooO00o(duration), continuation);
        // The value from eL.OooOO0o() is passed through unchanged; any other result is replaced
        // with Vg1.OooO00o.
        return result == eL.OooOO0o() ? result : Vg1.OooO00o;
    }

    @Dg0
    @Fp
    public static final <T> dp<T> OooO0O0(@Dg0 dp<? extends T> flowCollector, @Dg0 Duration duration) {
        return kp.OoooOoo(flowCollector, OooO00o(duration));
    }

    public static final <R> void OooO0Oo(@Dg0 HQ0<? super R> builder, @Dg0 Duration duration, @Dg0 Pv<? super o0O0OO0o<? super R>, ? extends Object> transformer) {
        Zo0.OooO00o(builder, OooO00o(duration), transformer);
    }

    @Dg0
    @Fp
    public static final <T> dp<T> OooO0o0(@Dg0 dp<? extends T> flowCollector, @Dg0 Duration duration) {
        return kp.o000O0o0(flowCollector, OooO00o(duration));
    }

    @Vi0
    public static final <T> Object OooO0o(@Dg0 Duration duration, @Dg0 dw<? super p0, ? super o0O0OO0o<? super T>, ? extends Object> binaryMapper, @Dg0 o0O0OO0o<? super T> continuation) {
        return ha1.OooO0OO(OooO00o(duration), binaryMapper, continuation);
    }

    @Vi0
    public static final <T> Object OooO0oO(@Dg0 Duration duration, @Dg0 dw<? super p0, ? super o0O0OO0o<? super T>, ? extends Object> binaryMapper, @Dg0 o0O0OO0o<? super T> continuation) {
        return ha1.OooO0o0(OooO00o(duration), binaryMapper, continuation);
    }
}
