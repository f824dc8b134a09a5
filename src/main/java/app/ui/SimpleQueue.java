/*
 * Minimal queue contract: offer one or two non-null values, poll, check emptiness, clear.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface SimpleQueue<T> {

    boolean offer(@NotNull T value);

    boolean offerPair(@NotNull T v1, @NotNull T v2);

    @Nullable
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
