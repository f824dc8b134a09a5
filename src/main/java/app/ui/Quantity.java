/*
 * A quantity whose long value is handled as a Kotlin Duration. The QuantityKt helpers test its
 * sign through Duration.isNegative and subtract by adding the negated amount. They add by wrapping
 * the original quantity and the amount in an OffsetQuantity.
 */
package app.ui;


import kotlin.time.Duration;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import org.jetbrains.annotations.NotNull;
@WasExperimental(
        markerClass = {ExperimentalMarker.class}
)
@SinceKotlin(
        version = "1.9"
)
public interface Quantity {

    final class QuantityKt {
        public static boolean isNegative(@NotNull Quantity quantity) {
            return Duration.isNegative(quantity.getValue());
        }

        public static boolean isNotNegative(@NotNull Quantity quantity) {
            return Duration.isNegative(quantity.getValue()) ^ true;
        }

        @NotNull
        public static Quantity minus(@NotNull Quantity quantity, long amount) {
            // Goes through the instance's own plus, so each implementation decides how an offset
            // combines with it.
            return quantity.plus(Duration.negate(amount));
        }

        @NotNull
        public static Quantity plus(@NotNull Quantity quantity, long amount) {
            return new OffsetQuantity(quantity, amount, null);
        }
    }

    long getValue();

    boolean isFinite();

    boolean isZero();

    @NotNull
    Quantity plus(long amount);

    @NotNull
    Quantity minus(long amount);
}
