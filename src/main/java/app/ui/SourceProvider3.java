package app.ui;


import io.reactivex.MaybeSource;
/**
 * Gives a MaybeSource whose element type is this T.
 */
public interface SourceProvider3<T> {

    MaybeSource<T> source();
}
