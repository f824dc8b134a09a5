/*
 * Stores an outer and an inner rectangle as public edge coordinates and derives sizes and centres
 * from them; centres use integer division, so left 0 and right 5 give width 5 and centre 2.
 */
package app.ui;

public class TabBounds {

    public int top;
    public int right;
    public int innerBottom;
    public int innerLeft;
    public int left;
    public int innerTop;
    public int bottom;
    public int innerRight;

    public int getInnerWidth() {
        return this.innerRight - this.innerLeft;
    }

    public int getInnerHeight() {
        return this.innerBottom - this.innerTop;
    }

    public int getHeight() {
        return this.bottom - this.top;
    }

    public int getCenterX() {
        return this.left + (getWidth() / 2);
    }

    public int getWidth() {
        return this.right - this.left;
    }

    public int getCenterY() {
        return this.top + (getHeight() / 2);
    }

}
