/*
 * ValueCollection base that keeps its count in the inherited AtomicInteger; both offer methods are
 * final and throw UnsupportedOperationException, so subclasses cannot accept values through them.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

// Counter base whose offer methods must never be used.
public abstract class UnofferableAtomicCounter<T> extends AtomicInteger implements ValueCollection<T> {
    public static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offerPair(T t1, T t2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
