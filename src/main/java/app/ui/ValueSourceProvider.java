/*
 * Supplies a ValueSource of T through its single method.
 */
package app.ui;

public interface ValueSourceProvider<T> {
	ValueSource<T> source();
}
