/*
 * Declares a public interface with no methods, for classes to implement as a marker.
 */
package app.ui;

public interface FlagMarker {
}
