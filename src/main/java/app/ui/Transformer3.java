package app.ui;


import org.jetbrains.annotations.NotNull;
/**
 * Maps an entire Observable2 of T to a single R value.
 */
public interface Transformer3<T, R> {
    @NotNull
    R transform(@NotNull Observable2<T> source);
}
