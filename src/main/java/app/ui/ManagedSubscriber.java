package app.ui;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a single upstream. request only works after onSubscribe has stored one, because before
 * that get() returns null.
 */
public abstract class ManagedSubscriber<T> implements UpstreamSubscriber<T>, Disposer {

    public final AtomicReference<Upstream> subscription = new AtomicReference<>();

    public final void request(long n) {
        subscription.get().request(n);
    }

    public final void cancel() {
        dispose();
    }

    /**
     * By default this requests without limit. Override it to request less.
     */
    public void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final boolean isCancelled() {
        return subscription.get() == UpstreamHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Upstream s) {
        // Only the first subscription is kept, and onStart runs just for that one.
        if (UpstreamChecks.setOnce(this.subscription, s, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        UpstreamHelper.cancel(subscription);
    }
}
