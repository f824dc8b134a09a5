/*
 * Contract for turning a raw expression into a string, given a caller-supplied default.
 */
package app.ui;

public interface StringResolver {
    String getString(String rawExpression, String defaultString);
}
