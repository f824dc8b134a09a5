/*
 * Represents a range with boxed Double bounds on top of NumericInterval; both factories end in the
 * constructor, which passes null as the third superclass argument.
 */
package app.ui;

public final class DoubleInterval extends NumericInterval<Double> {
    public static final long serialVersionUID = 1;

    public DoubleInterval(Double d, Double d2) {
        super(d, d2, null);
    }

    /**
     * Primitive bounds are boxed first, so of(1.0, 2.0) builds the same bounds as ofBoxed(1.0,
     * 2.0).
     */
    public static DoubleInterval of(double fromInclusive, double toInclusive) {
        return ofBoxed(Double.valueOf(fromInclusive), Double.valueOf(toInclusive));
    }

    public static DoubleInterval ofBoxed(Double fromInclusive, Double toInclusive) {
        return new DoubleInterval(fromInclusive, toInclusive);
    }
}
