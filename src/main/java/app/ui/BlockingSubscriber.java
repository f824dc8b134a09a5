/*
 * Waits on a one-count latch for a single result from a Flowable source, then returns the stored
 * value or rethrows the stored error. onSubscribe requests every item, subclasses fill value or
 * error, and onComplete releases the latch.
 */
package app.ui;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BlockingHelper;
import org.reactivestreams.Subscription;
import java.util.concurrent.CountDownLatch;

public abstract class BlockingSubscriber<T> extends CountDownLatch implements FlowableSubscriber<T> {

    public T value;

    public Throwable error;

    public Subscription upstream;

    public volatile boolean done;

    public BlockingSubscriber() {
        super(1);
    }

    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // Swapping in the CANCELLED marker before cancelling makes any later onSubscribe
                // fail validation.
                Subscription current = upstream;
                upstream = SubscriptionHelper.CANCELLED;
                if (current != null) {
                    current.cancel();
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // validate rejects a second subscription, so only the first is stored and requested.
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            if (!done) {
                // Requests an unbounded amount. done is checked again afterwards because the
                // request can deliver signals synchronously. If a subclass marked done during
                // them, the subscription is cancelled at once.
                s.request(Long.MAX_VALUE);
                if (done) {
                    upstream = SubscriptionHelper.CANCELLED;
                    s.cancel();
                }
            }
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
