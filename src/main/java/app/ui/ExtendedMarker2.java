/*
 * Empty interface that adds nothing to what BaseMarker2 declares.
 */
package app.ui;

public interface ExtendedMarker2 extends BaseMarker2 {
}
