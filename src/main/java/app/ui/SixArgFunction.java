/*
 * A function taking six typed arguments and returning a result of type R.
 */
package app.ui;

public interface SixArgFunction<A1, A2, A3, A4, A5, A6, R> extends TypedMarker<R> {
  R apply(A1 a1, A2 a2, A3 a3, A4 a4, A5 a5, A6 a6);
}
