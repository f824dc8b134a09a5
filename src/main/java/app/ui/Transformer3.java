package app.ui;

/**
 * Maps an entire Observable2 of T to a single R value.
 */
public interface Transformer3<T, R> {
    @NotNull2
    R transform(@NotNull2 Observable2<T> source);
}
