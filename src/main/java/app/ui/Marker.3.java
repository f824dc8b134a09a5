package app.ui;

/**
 * Declares no members. Types implement it only as a tag.
 */
public interface Marker {
}
