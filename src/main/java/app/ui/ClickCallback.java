/*
 * Single-method callback for a click, with no arguments and no result.
 */
package app.ui;

public interface ClickCallback {
    void onClick();

}
