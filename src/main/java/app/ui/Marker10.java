/*
 * Declares no methods, so implementing it only adds a type that code can check for.
 */
package app.ui;

public interface Marker10 {
}
