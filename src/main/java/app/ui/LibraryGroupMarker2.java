package app.ui;

/**
 * Empty marker type, meant for use only within the library group.
 */
@UsageRestriction(UsageRestriction.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker2 {
}
