package app.ui;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A basic implementation of the {@link Lazy2} interface.
 * <p><strong>Example:</strong> <pre> {@code
 *
 * Lazy2<Foo> foo = new LazyValue2<Foo>() {
 *     public Foo compute() {
 *         return new Foo();
 *     }
 * };
 * }</pre>
 * <p>Classes that extend this class should override the {@code compute()} method to actually
 * calculate the value, after which, {@link #get()} will return it. This class will store
 * and return that value on subsequent invocations. If multiple threads invoke {@code get()} at
 * the same time, they may run the {@code compute()} method multiple times, but the returned
 * instances will always be identical.
 *
 * @param <T> The type of the lazy value
 */
public abstract class LazyValue2<T> implements Lazy2<T> {
    /**
     * Null means not yet computed, so a null from compute() is never cached and is recomputed on
     * each call.
     */
    public final AtomicReference<T> value = new AtomicReference<>();

    /**
     * Override this method to provide the computation that produces the lazy value.
     *
     * @return A new value
     */
    public abstract T compute() throws LazyException;

    @Override
    public T get() throws LazyException {
        T result = this.value.get();
        if (result == null) {
            // Only the winning compareAndSet stores its value; a losing thread drops its own
            // result and returns the stored one.
            return this.value.compareAndSet(null, result = this.compute()) ? result : this.value.get();
        }
        return result;
    }
}
