package app.ui;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A self-containing node for storing the memoized value. Only the first thread to claim this node
 * computes the value via the {@link #compute()} method; it is then returned by the {@link #get()} method.
 * Other threads calling {@code get()} meanwhile spin until the initiating thread has stored the result.
 * Therefore, this class is <em>not</em> wait-free.
 *
 * @param <T> The type of the lazy value
 */
public abstract class LazyNode<T> implements Lazy2<T> {
    public final AtomicReference<LazyNode<T>> next = new AtomicReference<>();
    public final AtomicReference<T> result = new AtomicReference<>();

    /**
     * Override this method to provide the computation that produces the lazy value.
     *
     * @return A new value
     */
    public abstract T compute() throws LazyException;

    @Override
    public final T get() throws LazyException {
        // Busy loop with no yield or sleep; it exits only when a non-null result has been stored.
        do {
            T result = this.result.get();
            if (result != null) {
                return result;
            }
            // next serves only as a claim flag: just the thread that swaps it from null runs
            // compute().
            if (this.next.compareAndSet(null, this)) {
                T value = null;
                try {
                    value = this.compute();
                } finally {
                    if (value == null) {
                        this.next.set(null);
                    }
                }
                if (value == null) {
                    return null;
                }
                this.result.set(value);
            }
        } while (true);

    }
}
