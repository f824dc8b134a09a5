package app.ui;

/**
 * Marker interface with no members.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ConfigMarker {
}
