package app.ui;

/**
 * Gives a Source2 whose element type is this T.
 */
public interface SourceProvider3<T> {

    Source2<T> source();
}
