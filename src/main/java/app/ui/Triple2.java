/*
 * Copies elements 0, 1 and 2 of the given array into final fields. Later elements are ignored, and
 * an array shorter than three throws ArrayIndexOutOfBoundsException.
 */
package app.ui;

/**
 * Holds the first three elements of an array.
 */
public final class Triple2 {
    public final Element first;
    public final Element second;
    public final Element third;

    public Triple2(Element[] elements) {
        first = elements[0];
        second = elements[1];
        third = elements[2];
    }

    public Element getFirst() {
        return first;
    }

    public Element getSecond() {
        return second;
    }

    public Element getThird() {
        return third;
    }


}
