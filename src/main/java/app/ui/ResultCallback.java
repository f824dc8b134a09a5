package app.ui;

public interface ResultCallback {
    /**
     * The result may be null, and implementations must handle that.
     */
    void onResult(@Nullable Result result);
}
