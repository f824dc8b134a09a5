/*
 * Compares a Comparable receiver with another value by calling its compareTo directly, after
 * rejecting a null receiver, so the sign of the result is exactly what compareTo returns.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import org.jetbrains.annotations.NotNull;
public final class ComparablesKt {
    @SinceKotlin(
            version = "1.6"
    )
    @InlineOnly
    public static final <T> int compare(@NotNull Comparable<? super T> $this$compare, T other) {
        Intrinsics.checkNotNullParameter($this$compare, "<this>");
        return $this$compare.compareTo(other); // Comparable<T>.compareTo(T)
    }
}
