/*
 * Generic value source that is both a Property2 and a Kotlin Function0. It exposes get, an
 * optional tag and a nested ValueListener type, and Defaults.init does nothing.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface ValueSource3<V> extends Property2<V>, Function0<V> {
    @NotNull
    ValueSource3.ValueListener<V> getTypeConstructor();

    V get();

    @SinceKotlin(
        version = "1.1"
    )
    @Nullable
    Object getTag();

    public interface ValueListener<V> extends Property2.MutableDescriptor<V>, Function0<V> {
    }

    public static final class Defaults {
        public static void init() {}
    }
}
