/*
 * Single-method function type mapping a P1 argument to an R.
 */
package app.ui;

public interface Transformer<P1, R> extends TypedMarker<R> {
    R invoke(P1 p1);
}
