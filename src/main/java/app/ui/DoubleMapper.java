/*
 * Maps a double to a result that may throw a declared exception type; nullMapper hands out one
 * shared instance.
 */
package app.ui;

@FunctionalInterface
public interface DoubleMapper<R, E extends Throwable> {
    R map(double value) throws E;

    @SuppressWarnings({"unchecked"})
    public static <R, E extends Throwable> DoubleMapper<R, E> nullMapper() {
        return  NULL_MAPPER;
    }

    // Maps every value to null.
    DoubleMapper NULL_MAPPER = (v) -> {
        return  null;
    };
}
