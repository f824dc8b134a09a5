/*
 * Declares checks of whether the half-open range from start up to endExclusive of a text or a char
 * buffer matches.
 */
package app.ui;

public interface RangeMatcher {
    boolean matchesRange(CharSequence text, int start, int endExclusive);

    boolean matchesCharRange(char[] buffer, int start, int endExclusive);
}
