package app.ui;

/**
 * Empty marker interface, restricted to use within the same library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker4 {
}
