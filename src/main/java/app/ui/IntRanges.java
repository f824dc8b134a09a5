/*
 * Static helpers that return int streams starting at zero, either half-open or closed at n.
 */
package app.ui;

import java.util.stream.IntStream;

public class IntRanges {
    public static IntStream range(int n) {
        return IntStream.range(0, n);
    }

    public static IntStream rangeClosed(int n) {
        return IntStream.rangeClosed(0, n);
    }
}
