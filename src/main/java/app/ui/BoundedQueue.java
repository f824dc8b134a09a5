/*
 * Declares a queue contract for handing values to an R31 subscriber, with closure checks, counts,
 * skipping and a stored exception.
 */
package app.ui;

import app.ui.R31;

public interface BoundedQueue<E, OUT> {
    Throwable getException();

    int getAvailable(int amount);

    boolean offerTo(R31<? super OUT> subscriber, E value);

    boolean isClosedForSend();

    boolean isEmpty();

    boolean isClosedForReceive();

    long getCount();

    long skip(long count);
}
