package app.ui;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares no members; it only renames KMappedMarker's contract.
 */
public interface ChangeListener extends KMappedMarker {
}
