package app.ui;

/**
 * Keeps the first value (or an error if no value came before it)
 * and releases the waiting thread.
 *
 * @param <T> the value type to consume
 */
public final class FirstSubscriber<T> extends BlockingObserver<T> {


    public FirstSubscriber() {
    }

    @Override
    public void onError(Throwable t) {
        // An error is kept only if no value arrived first. The waiting thread is released either
        // way.
        if (value == null) {
            error = t;
        }
        countDown();
    }

    @Override
    public void onNext(T t) {
        // Only the first non-null value is kept. The upstream is then disposed so no more values
        // arrive.
        if (value == null) {
            value = t;
            upstream.dispose();
            countDown();
        }
    }
}
