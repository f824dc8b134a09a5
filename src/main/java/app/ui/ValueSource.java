/*
 * Generic value type whose getSource returns a Sink, an interface that joins a descriptor provider
 * with a Unit method reference; Utils.noOp does nothing.
 */
package app.ui;


import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
public interface ValueSource<V> extends GenericType<V> {
    @NotNull
    ValueSource.Sink<V> getSource();

    public static final class Utils {
        public static void noOp() {
        }
    }

    public interface Sink<V> extends GenericType.DescriptorProvider<V>, MethodRef<Unit> {
    }
}
