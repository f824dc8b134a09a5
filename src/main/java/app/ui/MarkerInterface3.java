/*
 * Marker interface that adds no members to BaseMarker.
 */
package app.ui;

public interface MarkerInterface3 extends BaseMarker {}
