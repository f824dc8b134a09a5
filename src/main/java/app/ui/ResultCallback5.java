package app.ui;

@RequiresApiLevel(21)
public interface ResultCallback5<V> {
    /**
     * The value may be null; onError's throwable is declared non-null.
     */
    void onSuccess(@Nullable3 V v);

    void onError(@NonNull2 Throwable th);
}
