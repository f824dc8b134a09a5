/*
 * An iterable source of T elements, together with a way to derive each element's key K.
 */
package app.ui;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import java.util.Iterator;

@SinceKotlin(version = "1.1")
public interface KeyedSequence<T, K> {
    K getKey(T element);

    @NotNull
    Iterator<T> iterator();
}
