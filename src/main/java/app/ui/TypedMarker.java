/*
 * Marker interface with a type parameter R and no methods.
 */
package app.ui;

public interface TypedMarker<R> {
}
