package app.ui;

/**
 * A function that accepts three arguments and produces a result.
 *
 * @param <P1> the type of the first argument to the function
 * @param <P2> the type of the second argument to the function
 * @param <P3> the type of the third argument to the function
 * @param <R>  the type of the result of the function
 */
public interface TriFunction<P1, P2, P3, R> extends TypedMarker<R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param p1 the first function argument
     * @param p2 the second function argument
     * @param p3 the third function argument
     * @return the function result
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
