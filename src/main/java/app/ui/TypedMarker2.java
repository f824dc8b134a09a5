package app.ui;

/**
 * Marker interface that adds no members to TypedMarkerBase.
 */
public interface TypedMarker2 extends TypedMarkerBase {}
