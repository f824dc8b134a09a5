/*
 * Combines the Binder2 and ValueSource contracts with a dispatch taking a source and a value, and
 * exposes a non-null callback.
 */
package app.ui;


import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
public interface Dispatcher<T, V> extends Binder2<T, V>, ValueSource<V> {
    void dispatch(T source, V value);

    @NotNull
    Callback<T, V> getSource();

    final class Defaults {
        public static void noop() {
        }
    }

    interface Callback<T, V> extends ValueSource.Sink<V>, BinaryMapper<T, V, Unit> {
    }
}
