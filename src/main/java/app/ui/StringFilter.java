/*
 * A single-method predicate that decides whether a string is accepted.
 */
package app.ui;

public interface StringFilter {
    boolean accept(String value);
}
