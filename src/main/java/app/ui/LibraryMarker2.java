package app.ui;

/**
 * A marker interface with no members, scoped to library access.
 */
@AccessScope(AccessScope.Scope.LIBRARY)
public interface LibraryMarker2 {
}
