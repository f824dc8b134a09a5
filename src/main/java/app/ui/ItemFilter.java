/*
 * Extends Transformer<P, R> with a boolean test on a single P value.
 */
package app.ui;

public interface ItemFilter<P, R> extends Transformer<P, R> {
    boolean test(P p);
}
