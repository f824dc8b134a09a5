package app.ui;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Callback4<S> {
    /**
     * Items passed to both callbacks are never null, per the annotations.
     */
    void onAdded(@NonNull S item);

    void onRemoved(@NonNull S item);
}
