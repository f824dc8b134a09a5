/*
 * Declares a keyed cache whose getOrPut returns a non-null value, falling back to the supplied
 * function.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
public interface ComputeCache<K, V> {

    @NotNull
    V getOrPut(K k, @NotNull Function0<? extends V> defaultValue);

}
