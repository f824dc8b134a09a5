/*
 * Declares no members beyond those it inherits from BaseMarker.
 */
package app.ui;

public interface BindingMarker extends BaseMarker {
}
