package app.ui;

public class RectBounds {
    public int height;

    public int left;

    public int top;

    public int width;

    /**
     * Half-open test: left and top are inside, left + width and top + height are not. With left 10
     * and width 5, x is inside for 10 to 14.
     */
    public boolean contains(int x, int y) {
        int minY;
        int minX = this.left;
        return x >= minX && x < minX + this.width && y >= (minY = this.top) && y < minY + this.height;
    }

    public int centerX() {
        // Horizontal midpoint. With left 10 and width 20, this gives 20.
        return this.left + this.width / 2;
    }

    public int centerY() {
        return this.top + this.height / 2;
    }

    /**
     * Grows the rectangle by the padding on every side, and negative padding shrinks it. Padding 2
     * turns width 10 into 14.
     */
    public void inset(int paddingX, int paddingY) {
        this.left -= paddingX;
        this.top -= paddingY;
        this.width += paddingX * 2;
        this.height += paddingY * 2;
    }

    public void set(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Tests whether the two rectangles overlap, using the same half-open rule: rectangles that
     * only touch at an edge do not intersect.
     */
    public boolean intersects(RectBounds other) {
        int ownTop;
        int ownLeft = this.left;
        return ownLeft < other.left + other.width && other.left < ownLeft + this.width && (ownTop = this.top) < other.top + other.height && other.top < ownTop + this.height;
    }
}
