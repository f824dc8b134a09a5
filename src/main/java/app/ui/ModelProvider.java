package app.ui;

public interface ModelProvider {
    /**
     * Annotated non-null, so callers may use the model without checking.
     */
    @NotNull Model getModel();
}
