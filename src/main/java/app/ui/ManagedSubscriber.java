/*
 * Abstract Reactive Streams subscriber that keeps its upstream Subscription in an atomic
 * reference. onSubscribe stores the subscription only once, then onStart asks for an unbounded
 * amount. dispose and cancel both cancel that stored subscription. isDisposed reports whether the
 * reference now holds the cancelled marker.
 */
package app.ui;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ManagedSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    public final AtomicReference<Subscription> subscription = new AtomicReference<>();

    public final void request(long n) {
        // Must only run after onSubscribe has stored a subscription, since it reads the reference
        // directly.
        subscription.get().request(n);
    }

    public final void cancel() {
        dispose();
    }

    public void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnce(this.subscription, s, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }
}
