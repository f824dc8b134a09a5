package app.ui;

/**
 * Converts one input value into one output value.
 */
public interface Converter<I, O> {
    O apply(I input);
}
