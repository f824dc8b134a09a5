package app.ui;

/**
 * Receives a sequence of items followed by a completion or an error.
 *
 * @param <T> the value type
 */
public interface Observer3<T> {

    /**
     * Provides the next item.
     *
     * @param t
     *          the item
     */
    void onNext(@gg0 T t);

    /**
     * Notifies of an error.
     *
     * @param e
     *          the exception encountered
     */
    void onError(@gg0 Throwable e);

    /**
     * Notifies that the sequence has finished.
     */
    void onComplete();

}
