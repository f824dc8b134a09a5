package app.ui;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscriber whose added resources are disposed together with its subscription. Requests made
 * before onSubscribe are collected and forwarded once it arrives.
 */
public abstract class ResourceSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    /**
     * Active subscription, if any, used to enforce the
     * FlowableSubscriber contract and trigger initial request() call.
     */
    public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    public final CompositeDisposable resources = new CompositeDisposable();

    /**
     * The missed request until the subscription happens.
     */
    public final AtomicLong requested = new AtomicLong() ;
    /**
     * Adds a Disposable resource to this subscriber, which will be disposed
     * when the subscriber is disposed.
     *
     * @param resource the resource to add, not null
     */
    public final void addResource(Disposable resource) {
        NullChecks.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final boolean isDisposed() {
        // Disposed means the subscription slot holds the CANCELLED marker.
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }



    /**
     * Implement this method to perform the initial requests.
     */
    public void onStart() {
        // Long.MAX_VALUE means an unbounded request. Override this to request in smaller batches.
        request(Long.MAX_VALUE );
    }

    /**
     * Requests the specified amount of elements from upstream.
     * <p>
     * This method can be called before the upstream calls onSubscribe.
     * @param n the request amount
     */
    public final void request(long n) {
        // Before onSubscribe, n is added to requested; afterwards it goes straight to the
        // subscription.
        SubscriptionHelper.deferredRequest(subscription, requested, n);
    }


    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscribeOnceHelper.setOnce(this.subscription,s,getClass())) {

            // getAndSet(0) hands over the collected early requests exactly once, before onStart
            // adds its own.
            long r = requested.getAndSet(0L);
            if (r != 0L) {
                s.request(r);
            }

            onStart();
        }
    }

    @Override
    public final void dispose() {
        // Resources are disposed only by the call that actually cancelled, so repeated dispose
        // calls do nothing more.
        if (SubscriptionHelper.cancel(subscription)) {
            resources.dispose();
        }
    }
}
