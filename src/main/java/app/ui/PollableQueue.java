package app.ui;

public interface PollableQueue<T> extends SimpleQueue<T> {

    /**
     * Redeclares poll only to mark the returned element as possibly null.
     */
    @Nullable2
    @Override
    T poll();

}
