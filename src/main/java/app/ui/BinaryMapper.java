/*
 * Two-argument function type whose result type R also parameterizes TypedMarker.
 */
package app.ui;

public interface BinaryMapper<P1, P2, R> extends TypedMarker<R> {
    R apply(P1 p1, P2 p2);
}
