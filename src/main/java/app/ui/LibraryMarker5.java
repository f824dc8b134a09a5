package app.ui;

/**
 * Empty marker interface restricted to use within its own library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker5 {
}
