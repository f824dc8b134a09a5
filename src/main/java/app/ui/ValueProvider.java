package app.ui;

public interface ValueProvider extends Origin {

    /**
     * May return null, so callers must handle an absent value.
     */
    @Nullable2
    Object getValue();
}
