/*
 * Wraps a downstream Subscriber so that non-fatal errors thrown from its callbacks do not reach
 * the upstream. Each downstream call is guarded: failures go to RxJavaPlugins.onError, or during
 * onNext they cancel the upstream and end the stream. The done flag lets the first terminal event
 * take effect; later onNext and onComplete are dropped, and later onError values go to the
 * plugins. The wrapper is itself the Subscription handed downstream, passing request and cancel on
 * to the upstream one.
 */
package app.ui;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.exceptions.CompositeException;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
public final class SafeSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;

    /**
     * Set only by onSubscribe once validate accepts it; null means no onSubscribe has arrived yet.
     */
    public Subscription subscription;

    /**
     * Set on the first terminal event, in onMissingSubscription, or when downstream onSubscribe
     * throws; afterwards onNext and onComplete do nothing.
     */
    public boolean done;

    public SafeSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }


    /**
     * Sends the empty subscription and then the error. If onSubscribe itself throws, the error is
     * not sent and both throwables go to the plugins. It leaves done alone because its caller
     * onComplete has already set it.
     */
    public void reportMissingSubscription() {
        NullPointerException npe = new NullPointerException("Subscription not set!");
        try {
            downstream.onSubscribe(EmptySubscription.INSTANCE);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(npe, ex));
            return;
        }

        try {
            downstream.onError(npe);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(npe, ex));
        }

    }


    /**
     * Same sequence as reportMissingSubscription, but it sets done first, because onNext reaches
     * it without having set the flag.
     */
    public void onMissingSubscription() {
        done = true;
        NullPointerException npe = new NullPointerException("Subscription not set!");
        try {
            downstream.onSubscribe(EmptySubscription.INSTANCE);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(npe, ex));
            return;
        }

        try {
            downstream.onError(npe);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(npe, ex));
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate rejects a second subscription, so the downstream sees onSubscribe at most once
        // through this path.
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            try {
                downstream.onSubscribe(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Marks done so that later upstream signals are dropped, then cancels the
                // upstream; a failing cancel is reported together with the first error.
                done = true;
                try {
                    s.cancel();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(new CompositeException(ex, e));
                    return;
                }
                RxJavaPlugins.onError(ex);
            }

        }
    }

    @Override
    public void cancel() {
        // Assumes onSubscribe has run; with a null subscription the resulting NullPointerException
        // is caught and goes to the plugins.
        try {
            subscription.cancel();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;

        // No onSubscribe was seen, so instead of completing, the downstream gets the empty
        // subscription and a missing-subscription error.
        if (subscription == null) {
            reportMissingSubscription();
            return;
        }
        try {
            downstream.onComplete();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A second error cannot be sent downstream after a terminal event, so it goes to the
        // plugins and is not lost.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        done = true;

        // Without a subscription, the original error and the missing-subscription error arrive
        // downstream as one CompositeException, after the empty subscription.
        if (subscription == null) {
            NullPointerException npe = new NullPointerException("Subscription not set!");

            try {
                downstream.onSubscribe(EmptySubscription.INSTANCE);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(t, npe, ex));
                return;
            }

            try {
                downstream.onError(new CompositeException(t, npe));
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(t, npe, ex));
            }

            return;
        }

        // A null error is replaced by a descriptive NullPointerException, so the downstream never
        // receives null on this path.
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }

        try {
            downstream.onError(t);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(new CompositeException(t, ex));
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // onNext does not set done, so onMissingSubscription sets it here before reporting.
        if (subscription == null) {
            onMissingSubscription();
            return;
        }

        // A null item is treated as a stream error: the upstream is cancelled first, then onError
        // ends the stream, and a failing cancel is combined with the error. done is still false,
        // so onError delivers it downstream.
        if (t == null) {
            NullPointerException ex = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
            try {
                subscription.cancel();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(new CompositeException(ex, e));
                return;
            }
            onError(ex);
            return;
        }

        try {
            downstream.onNext(t);
        } catch (Throwable e) {
            // A throwing downstream onNext also cancels the upstream and then ends the stream
            // through onError, so no more items reach it.
            Exceptions.throwIfFatal(e);
            try {
                subscription.cancel();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                onError(new CompositeException(e, ex));
                return;
            }
            onError(e);
        }
    }

    @Override
    public void request(long n) {
        try {
            // A throwing request cancels the upstream and reports to the plugins rather than
            // downstream; like cancel, it assumes onSubscribe has run.
            subscription.request(n);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);

            try {
                subscription.cancel();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(new CompositeException(ex, e));
                return;
            }
            RxJavaPlugins.onError(ex);
        }
    }
}
