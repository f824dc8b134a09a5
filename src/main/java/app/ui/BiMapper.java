/*
 * Declares a mapper from two inputs to a V: apply gives the value, applyOrNull may give null as a
 * plain Object, and getTypeConstructor returns a non-null Variant.
 */
package app.ui;


import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface BiMapper<D,E,V> extends GenericType<V>, BinaryMapper<D,E,V> {

	final class Defaults {
    	public static void noop() {};
    }

    public interface Variant<D,E,V> extends GenericType.MutableDescriptor<V>, BinaryMapper<D,E,V>{
    }

    @NotNull
    Variant<D,E,V> getTypeConstructor();

    @Nullable
    @SinceKotlin(version = "1.1")
    public Object applyOrNull(D t, E u);

    public V apply(D t, E u);
}
