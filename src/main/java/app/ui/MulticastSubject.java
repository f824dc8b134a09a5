/*
 * Hot processor that multicasts each signal to every current subscriber without buffering.
 * Subscribers live in a copy-on-write array held in an AtomicReference and changed only by
 * compare-and-set loops. Swapping in the TERMINATED array ends the processor, and later
 * subscribers receive only the stored error or completion. Each subscription keeps its own request
 * count. onNext to a subscription with no requests cancels it with a MissingBackpressureException,
 * while tryEmit emits only when every subscriber can accept.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.processors.FlowableProcessor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.annotations.CheckReturnValue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastSubject<T> extends FlowableProcessor<T> {


    /**
     * Compared by identity, never by length: EMPTY means no subscribers, and the separate
     * TERMINATED array means ended.
     */
    public static final MulticastSubscription[] EMPTY = new MulticastSubscription[0];

    public static final MulticastSubscription[] TERMINATED = new MulticastSubscription[0];

    public final AtomicReference<MulticastSubscription<T>[]> subscribers = new AtomicReference<>(EMPTY);
    /**
     * Written before the array is swapped to TERMINATED, so it is only meaningful once that swap
     * is observed.
     */
    public Throwable terminalError;

    @CheckReturnValue
    @NonNull
    public static <T> MulticastSubject<T> create() {
        return new MulticastSubject<T>();
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (subscribers.get() == TERMINATED) {
            s.cancel();
            return;
        }
        // Requests everything from upstream and leaves flow control to each subscriber's own
        // counter.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        MulticastSubscription<T> ms = new MulticastSubscription<T>(s, this);
        // onSubscribe runs before registration, so the subscriber may request or cancel before it
        // can receive anything.
        s.onSubscribe(ms);

        if (addSubscription(ms)) {
            // A cancel during onSubscribe found nothing to remove, so the registration is undone
            // here to keep cancelled entries out of the array.
            if (ms.isCancelled()) {
                removeSubscription(ms);
            }
        } else {
            // Already terminated: replay the terminal signal, the error when one was stored,
            // otherwise completion.
            Throwable ex = terminalError;
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }

    @Nullable
    @Override
    public Throwable getThrowable() {
        if (subscribers.get() == TERMINATED) {
            return terminalError;
        }
        return null;
    }

    @Override
    public boolean hasComplete() {
        return subscribers.get() == TERMINATED && terminalError == null;
    }

    @Override
    public boolean hasSubscribers() {
        return subscribers.get().length != 0;
    }

    @Override
    public boolean hasThrowable() {
        return subscribers.get() == TERMINATED && terminalError != null;
    }

    /**
     * Emits the value only if every subscriber has outstanding requests.
     *
     * @return false if a subscriber has no requests, true otherwise
     */
    public boolean tryEmit(T t) {
        // A null value terminates the processor with an error and still reports true.
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return true;
        }
        MulticastSubscription<T>[] array = subscribers.get();
        // Checks every subscriber before emitting to any. With counts 3 and 0 the call returns
        // false and neither subscriber receives the value; with no subscribers it returns true.
        for (MulticastSubscription<T> ms : array) {
            if (ms.hasNoRequests()) {
                return false;
            }
        }
        for (MulticastSubscription<T> ms : array) {
            ms.emitNext(t);
        }
        return true;
    }

    public void removeSubscription(MulticastSubscription<T> ms) {
        for (;;) {
            MulticastSubscription<T>[] a = subscribers.get();

            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ms) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            MulticastSubscription<T>[] b;

            if (n == 1) {
                b = EMPTY;
            } else {
                // Copies around index j: removing B from [A, B, C] gives j = 1, copies A and then
                // C, and yields [A, C].
                b = new MulticastSubscription[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            // Another thread changed the array since it was read, so the loop rereads and
            // rebuilds.
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    public boolean addSubscription(MulticastSubscription<T> ms) {
        for (;;) {
            MulticastSubscription<T>[] a = subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;

            @SuppressWarnings("unchecked")
            MulticastSubscription<T>[] b = new MulticastSubscription[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ms;

            if (subscribers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // getAndSet hands the live array to one caller; a concurrent second caller receives the
        // empty TERMINATED array and emits nothing.
        for (MulticastSubscription<T> ms : subscribers.getAndSet(TERMINATED)) {
            ms.emitComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        ObjectHelper.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (subscribers.get() == TERMINATED) {
            // An error arriving after the processor has ended has no subscriber to go to, so it is
            // sent to the global handler.
            RxJavaPlugins.onError(t);
            return;
        }
        terminalError = t;
        for (MulticastSubscription<T> ms : subscribers.getAndSet(TERMINATED)) {
            ms.emitError(t);
        }
    }

    @Override
    public void onNext(T t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Delivered to each subscriber independently: one that lacks requests fails alone while
        // the others still get the value.
        for (MulticastSubscription<T> ms : subscribers.get()) {
            ms.emitNext(t);
        }
    }


    /**
     * The inherited long is the outstanding request count, and Long.MIN_VALUE marks the
     * subscription as cancelled.
     */
    public static final class MulticastSubscription<T> extends AtomicLong implements Subscription {


        public static final long serialVersionUID = 3562861878281475070L;
        public final Subscriber<? super T> downstream;
        public final MulticastSubject<T> parent;

        public MulticastSubscription(Subscriber<? super T> downstream, MulticastSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        public boolean isCancelled() {
            return get() == Long.MIN_VALUE;
        }

        public boolean hasNoRequests() {
            return get() == 0L;
        }

        public void emitComplete() {
            if (get() != Long.MIN_VALUE) {
                downstream.onComplete();
            }
        }

        public void emitError(Throwable t) {
            if (get() != Long.MIN_VALUE) {
                downstream.onError(t);
            } else {
                // A cancelled subscriber cannot take the error, so it goes to the RxJavaPlugins
                // handler.
                RxJavaPlugins.onError(t);
            }
        }

        public void emitNext(T value) {
            long r = get();

            if (r == Long.MIN_VALUE) {
                return;
            }
            if (r != 0L) {
                downstream.onNext(value);
                // Records the delivered item against the request count.
                RequestCounters.produced(this, 1);
                return;
            }

            // With zero requests the item cannot be delivered, so the subscription is first
            // cancelled and removed, then sent an error.
            cancel();

            downstream.onError(new MissingBackpressureException("Could not emit value due to lack of requests"));
        }

        @Override
        public void request(long n) {
            // Non-positive amounts are rejected and reported through RxJavaPlugins.
            if (SubscriptionHelper.validate(n)) {
                RequestCounters.add(this, n);
            }
        }

        @Override
        public void cancel() {
            // Only the first cancel removes the subscription from the parent; later calls find
            // MIN_VALUE already set.
            if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
                parent.removeSubscription(this);
            }
        }
    }

}
