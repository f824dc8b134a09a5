/*
 * Turns an RxJava Single into a blocking Future by means of a one-count latch. disposableRef moves
 * from empty, to the upstream Disposable from onSubscribe, to a final marker. That marker is this
 * object after a value or error, or DISPOSED after cancel. onSuccess and onError store their
 * outcome only while the reference is not DISPOSED, and they, like cancel, count the latch down to
 * wake get. get reports cancellation first, then the error, then the value.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleFuture<T> extends CountDownLatch implements SingleObserver<T>, Future<T>, Disposable {
    public T value;
    public Throwable error;

    public final AtomicReference<Disposable> disposableRef;

    public SingleFuture() {
        // With a count of 1, the first countDown releases every waiting get, and later countDown
        // calls change nothing.
        super(1);
        disposableRef = new AtomicReference<Disposable>();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce stores the upstream only if nothing is there yet. If cancel already stored
        // DISPOSED, the incoming disposable is disposed instead.
        DisposableHelper.setOnce(disposableRef, d);
    }

    @Override
    public void onSuccess(T t) {
        Disposable a = disposableRef.get();
        if (a == DisposableHelper.DISPOSED) {
            return;
        }
        value = t;
        // Storing this in place of the upstream marks completion, so a later cancel sees this and
        // returns false.
        disposableRef.compareAndSet(a, this);
        countDown();
    }

    @Override
    public void onError(Throwable t) {
        for (;;) {
            Disposable a = disposableRef.get();
            if (a == DisposableHelper.DISPOSED) {
                // After cancel the error has no receiver, so it goes to RxJava's global error
                // handler instead of being lost.
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;

            // Retries in a loop because cancel can swap the reference between the read above and
            // this compare-and-set.
            if (disposableRef.compareAndSet(a, this)) {
                countDown();
                return;
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        for (;;) {
            Disposable a = disposableRef.get();
            // Already completed with a value or an error, so there is nothing left to cancel.
            if (a == this) {
                return false;
            }
            if (a == DisposableHelper.DISPOSED) {
                return false;
            }
            // Whoever wins the swap disposes the upstream and releases waiters. A null upstream
            // means cancel ran before onSubscribe.
            if (disposableRef.compareAndSet(a, DisposableHelper.DISPOSED)) {
                if (a != null) {
                    a.dispose();
                }
                countDown();
                return true;
            }
        }
    }

    @Override
    public boolean isCancelled() {
        // True only after cancel has stored DISPOSED; the this marker set on completion does not
        // count as disposed.
        return DisposableHelper.isDisposed(disposableRef.get());
    }

    @Override
    public boolean isDone() {
        // Covers success, error and cancellation alike, since each of them counts the latch down.
        return getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        if (getCount() != 0) {
            // verifyNonBlocking throws if RxJava's settings forbid blocking on the current thread,
            // before any wait begins.
            BlockingHelper.verifyNonBlocking();
            await();
        }

        // Checked before the error and the value, so a cancelled future never returns a value even
        // if one was stored.
        if (isCancelled()) {
            throw new CancellationException();
        }

        Throwable ex = error;
        if (ex != null) {
            throw new ExecutionException(ex);
        }

        return value;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return isDone();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (getCount() != 0) {
            BlockingHelper.verifyNonBlocking();
            // A false return from await means the timeout passed with the latch still at 1.
            if (!await(timeout, unit)) {
                throw new TimeoutException(ExceptionHelper.timeoutMessage(timeout, unit));
            }
        }

        if (isCancelled()) {
            throw new CancellationException();
        }

        Throwable ex = error;
        if (ex != null) {
            throw new ExecutionException(ex);
        }

        return value;
    }
}
