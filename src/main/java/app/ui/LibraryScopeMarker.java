package app.ui;

/**
 * Declares no members; it carries only the annotation above.
 */
@KK0(KK0.OooO00o.LIBRARY)
public interface LibraryScopeMarker {}
