/*
 * Declares an empty interface annotated with Yf; it has no members.
 */
package app.ui;

import app.ui.Yf;

@Yf
public interface Marker3 {
}
