/*
 * Waits on a one-count latch for a single result from an observable source, then returns the
 * stored value or rethrows the stored error. Subclasses fill value or error. onComplete releases
 * the latch, while dispose or an interrupt cancels the upstream.
 */
package app.ui;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.CountDownLatch;

public abstract class BlockingObserver<T> extends CountDownLatch implements Observer<T>, Disposable {

    public T value;

    public Throwable error;
    public Disposable upstream;

    public volatile boolean done;

    public BlockingObserver() {
        super(1);
    }
    /**
     * Waiting is skipped once the latch is at zero. verifyNonBlocking may refuse to block on
     * threads RxJava marks as non-blocking.
     */
    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        // An error wins over value; a completion with neither returns null.
        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    @Override
    public final boolean isDisposed() {
        return done;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Storing upstream before checking done means a dispose that ran ahead of subscription
        // still cancels it.
        upstream = d;
        if (done) {
            d.dispose();
        }
    }

    @Override
    public final void dispose() {
        done = true;
        Disposable d = upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
