package app.ui;

/**
 * A marker interface with no members that carries the LIBRARY annotation value.
 */
@KK0(KK0.OooO00o.LIBRARY)
public interface LibraryMarker9 {
}
