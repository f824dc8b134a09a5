package app.ui;

public interface SimpleQueue<T> {

    boolean offer(@NotNull2 T value);

    boolean offerPair(@NotNull2 T v1, @NotNull2 T v2);

    /**
     * May return null, and may throw.
     */
    @Nullable2
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
