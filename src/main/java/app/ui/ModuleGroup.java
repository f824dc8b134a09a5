package app.ui;

/**
 * Declares no members; the annotation limits its use to the library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ModuleGroup {
}
