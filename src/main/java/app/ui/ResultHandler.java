/*
 * Joins Continuation2 and ResultSink under one type parameterized by R.
 */
package app.ui;

public interface ResultHandler<R> extends Continuation2<R>, ResultSink {
}
