package app.ui;

/**
 * Represents an operation that accepts a {@code long}-valued argument and returns an
 * {@code int}-valued result, possibly throwing {@code E}.
 */
@FunctionalInterface
public interface ThrowingLongToIntFunction<E extends Throwable> {

    /**
     * A shared raw instance; noOp casts it to any E, and returnZero never actually throws.
     */
    @SuppressWarnings("rawtypes")
    ThrowingLongToIntFunction NO_OP = ThrowingLongToIntFunction::returnZero;

    @SuppressWarnings("unchecked")
    static <E extends Throwable> app.ui.ThrowingLongToIntFunction<E> noOp() {
        return NO_OP;
    }

    /**
     * Returns zero.
     *
     * @param ignore the ignored input.
     * @return zero.
     */
    @SuppressWarnings("unused")
    static int returnZero(final long ignore) throws Throwable {
        // Declares Throwable so it matches the erased apply of the raw type; it always returns 0.
        return 0;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     * @throws E Thrown when the function fails.
     */
    int apply(long value) throws E;

}
