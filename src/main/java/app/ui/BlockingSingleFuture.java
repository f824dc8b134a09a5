/*
 * Collects the single element of a Flowable and exposes it as a blocking Future. The subscription
 * reference doubles as the state: it holds the upstream while active, this object once a value or
 * error is final, and the cancelled marker after cancel. Each change is made by compare-and-set,
 * so only one of them wins. The inherited latch starts at one and is counted down by whichever
 * change wins, which releases any thread waiting in get.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingSingleFuture<T> extends CountDownLatch implements FlowableSubscriber<T>, Future<T>, Subscription {
    public T value;
    public Throwable error;
    /**
     * Null before onSubscribe; after that it holds the upstream, this instance as the terminal
     * marker, or SubscriptionHelper.CANCELLED.
     */
    public final AtomicReference<Subscription> subscription;

    public BlockingSingleFuture() {
        super(1);
        this.subscription = new AtomicReference<>();
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requests Long.MAX_VALUE so that a second element, if there is one, arrives and can be
        // reported as an error.
        SubscriptionHelper.setOnce(this.subscription, s, Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        // A second element cancels upstream and fails the future; value keeps the first element,
        // but get throws the stored error.
        if (this.value != null) {
            this.subscription.get().cancel();
            onError(new IndexOutOfBoundsException("More than one element received"));
        } else {
            this.value = t;
        }
    }

    @Override
    public void onError(Throwable t) {
        Subscription s;
        do {
            s = this.subscription.get();
            // The error is kept only while no terminal state exists; an error arriving after
            // completion, after another error or after cancel goes to the global RxJava handler.
            if (s != this && s != SubscriptionHelper.CANCELLED) {
                this.error = t;
            } else {
                RxJavaPlugins.onError(t);
                return;
            }
        } while (!this.subscription.compareAndSet(s, this));
        countDown();
    }

    @Override
    public void onComplete() {
        Subscription s;
        // An empty source completes with no value, and that completion becomes a
        // NoSuchElementException failure.
        if (this.value == null) {
            onError(new NoSuchElementException("The source is empty"));
            return;
        }
        do {
            s = this.subscription.get();
            if (s == this || s == SubscriptionHelper.CANCELLED) {
                return;
            }
        } while (!this.subscription.compareAndSet(s, this));
        countDown();
    }

    /**
     * This object serves as the terminal marker, so a request or cancel made through it does
     * nothing; for example, onNext cancelling after termination has no effect.
     */
    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Subscription s;
        do {
            s = this.subscription.get();
            // Already completed, failed or cancelled, so there is nothing left to cancel and the
            // result is false.
            if (s == this) {
                return false;
            }
            if (s == SubscriptionHelper.CANCELLED) {
                return false;
            }
        } while (!this.subscription.compareAndSet(s, SubscriptionHelper.CANCELLED));
        // Null when cancel runs before onSubscribe; setOnce then finds CANCELLED and cancels the
        // late subscription.
        if (s != null) {
            s.cancel();
        }
        countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return this.subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public boolean isDone() {
        return getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        if (getCount() != 0) {
            BlockingChecker.verifyNonBlocking();
            await();
        }
        // Cancellation is checked before any stored error.
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable ex = this.error;
        if (ex != null) {
            throw new ExecutionException(ex);
        }
        return this.value;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (getCount() != 0) {
            BlockingChecker.verifyNonBlocking();
            // If the latch is not released within the timeout, get fails but the source keeps
            // running.
            if (!await(timeout, unit)) {
                throw new TimeoutException(Exceptions.timeoutMessage(timeout, unit));
            }
        }
        if (isCancelled()) {
            throw new CancellationException();
        }
        Throwable ex = this.error;
        if (ex != null) {
            throw new ExecutionException(ex);
        }
        return this.value;
    }
}
