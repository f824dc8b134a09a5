package app.ui;

/**
 * Implemented by types that expose an underlying ObservableSource2.
 */
public interface SourceProvider2 {
    /**
     * Returns the underlying source.
     *
     * @return the underlying source
     */
    ObservableSource2 source();
}
