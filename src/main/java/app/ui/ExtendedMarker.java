/*
 * Marker interface that adds no members of its own to BaseMarker.
 */
package app.ui;

public interface ExtendedMarker extends BaseMarker {
}
