package app.ui;

/**
 * Restricted to library-internal use; declares no members.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
