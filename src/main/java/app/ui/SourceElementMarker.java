/*
 * Marker interface that extends Element2 and adds no members of its own.
 */
package app.ui;

public interface SourceElementMarker extends Element2 {
}
