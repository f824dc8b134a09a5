/*
 * Typed callable that takes five arguments and returns one R.
 */
package app.ui;

public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends TypedMarker<R> {
    R call(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
