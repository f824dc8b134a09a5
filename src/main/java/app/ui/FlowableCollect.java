/*
 * Implements a collect operator: each subscriber gets its own container from initialSupplier,
 * collector folds every upstream item into that container, and the container is emitted as the
 * single result when upstream completes. subscribeActual builds the container and subscribes a
 * CollectSubscriber to source. That subscriber requests everything from upstream and relies on
 * DeferredScalarSubscription to deliver the one value downstream. For example, with an empty-list
 * supplier and an adding collector, items 1, 2, 3 yield one emission of [1, 2, 3].
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.Callable;

public final class FlowableCollect<T, U> extends Flowable<U> {
    public final Flowable<T> source;

    public final Callable<? extends U> initialSupplier;

    public final BiConsumer<? super U, ? super T> collector;

    public FlowableCollect(Flowable<T> source, Callable<? extends U> initialSupplier, BiConsumer<? super U, ? super T> collector) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> subscriber) {
        U u;
        try {
            // Called once per subscription, so subscribers never share a container; a null or
            // thrown result errors the subscriber, and source is never subscribed.
            u = ObjectHelper.requireNonNull(initialSupplier.call(), "The initial value supplied is null");
        } catch (Throwable ex) {
            EmptySubscription.error(ex, subscriber);
            return;
        }

        source.subscribe(new CollectSubscriber<T, U>(subscriber, u, collector));
    }

    public static final class CollectSubscriber<T, U> extends DeferredScalarSubscription<U>
            implements FlowableSubscriber<T> {

        public static final long serialVersionUID = -3589550218733891694L;

        public final BiConsumer<? super U, ? super T> accumulator;

        public final U initialValue;

        public Subscription upstream;

        public boolean done;

        public CollectSubscriber(Subscriber<? super U> actual, U initialValue, BiConsumer<? super U, ? super T> accumulator) {
            super(actual);
            this.accumulator = accumulator;
            this.initialValue = initialValue;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // The request is unbounded because items only mutate the container, so there is
                // nothing to throttle upstream; downstream demand for the single result is handled
                // by the deferred scalar base.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            try {
                // initialValue is mutated in place and is never replaced.
                accumulator.accept(initialValue, t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Cancels upstream before signalling so no further items reach the failed
                // collector; onError then sets done, which drops any items still in flight.
                upstream.cancel();
                onError(ex);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            complete(initialValue);
        }
    }
}
