package app.ui;


import org.jetbrains.annotations.NotNull;
public interface ModelProvider {
    /**
     * Annotated non-null, so callers may use the model without checking.
     */
    @NotNull Model getModel();
}
