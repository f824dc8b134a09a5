/*
 * Declares a second empty interface with no methods or constants.
 */
package app.ui;

public interface MarkerSpec {
}
