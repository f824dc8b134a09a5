/*
 * Three text positions; allPositions returns a new array holding all three in declaration order.
 */
package app.ui;

public enum TextPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT;

    public static final TextPosition[] allPositions() {
        return new TextPosition[]{BEGINNING, MIDDLE, AFTER_DOT};
    }
}
