/*
 * Interface extending TypedMarker<R> with one added method returning an arity count.
 */
package app.ui;

public interface LambdaFunction<R> extends TypedMarker<R> {
    int getArity();
}
