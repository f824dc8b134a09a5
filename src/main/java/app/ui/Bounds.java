/*
 * An edge-based rectangle, whose width and height are differences of opposite edges and come out
 * negative if the edges are reversed.
 */
package app.ui;

public class Bounds {
    public int right;
    public int top;
    public int bottom;
    public int left;

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }
}
