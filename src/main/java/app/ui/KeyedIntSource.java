/*
 * Reports a count and resolves an int by key, falling back to a default.
 */
package app.ui;

public interface KeyedIntSource {

    int count();

    int resolve(KeyResolver resolver, String key, int defaultValue);
}
