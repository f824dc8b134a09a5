/*
 * Declares an int lookup over a host, text and an int, plus a flags getter.
 */
package app.ui;

public interface SpanLocator {
    int findIndex(TextSpanHost fontMetricsInt, CharSequence charSequence, int i);

    int getFlags();
}
