/*
 * Builds a Flowable that waits for a single optional value from a Maybe, maps it to a Publisher
 * and then relays every item of that Publisher downstream. One FlatMapSubscriber plays both the
 * Maybe observer and the inner subscriber. It hands itself to the downstream as the Subscription
 * as soon as the Maybe subscribes. Downstream requests made before the inner Publisher exists are
 * counted in requested and replayed once the inner Subscription arrives. Completion and errors
 * from either stage go straight to the downstream, so an empty Maybe ends the Flowable with no
 * items.
 */
package app.ui;

import io.reactivex.MaybeSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.MaybeObserver;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapPublisher<T, R> extends Flowable<R> {
    public final MaybeSource<T> source;
    public final ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper;

    public FlatMapPublisher(MaybeSource<T> source, ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
        // A new FlatMapSubscriber is created for each downstream subscriber, so the request count
        // and subscriptions are never shared between subscribers.
        source.subscribe(new FlatMapSubscriber<>(s, mapper));
    }

    /**
     * The AtomicReference it extends holds the inner Publisher's Subscription, which
     * SubscriptionHelper sets once and clears on cancel.
     */
    public static final class FlatMapSubscriber<T, R> extends AtomicReference<Subscription> implements
            FlowableSubscriber<R>, MaybeObserver<T>, Subscription {
        public static final long serialVersionUID = -8948264376121066672L;
        public final Subscriber<? super R> downstream;
        public final ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper;
        /**
         * Counts downstream demand that arrives before the inner Subscription is set;
         * deferredSetOnce then requests this total from it.
         */
        public final AtomicLong requested;
        /**
         * The Maybe's Disposable. It is set before the downstream gets this object, so it is
         * already present by the time cancel can be called.
         */
        public Disposable upstream;

        public FlatMapSubscriber(Subscriber<? super R> downstream, ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second Disposable, so a repeated onSubscribe cannot replace the
            // first one or notify the downstream twice.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Sets the inner Subscription only once. After it is set, any demand already gathered
            // in requested is requested from it in one call.
            SubscriptionHelper.deferredSetOnce(this, this.requested, subscription);
        }

        @Override
        public void request(long n) {
            // Before the inner Subscription exists, n is only added to requested. After that it
            // goes straight to the inner Subscription.
            SubscriptionHelper.deferredRequest(this, this.requested, n);
        }

        @Override
        public void cancel() {
            // Both stages are stopped: the Maybe, in case it has not emitted yet, and the inner
            // Subscription, in case the mapping has already happened.
            this.upstream.dispose();
            SubscriptionHelper.cancel(this);
        }

        @Override
        public void onComplete() {
            // Reached both when the Maybe completes without a value and when the inner Publisher
            // completes.
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onNext(R r) {
            this.downstream.onNext(r);
        }

        @Override
        public void onSuccess(T t) {
            Publisher<? extends R> publisher;
            try {
                // A mapper that returns null is turned into an error here instead of failing later
                // inside subscribe.
                publisher = ObjectHelper.requireNonNull(this.mapper.apply(t), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                // Fatal errors are rethrown by throwIfFatal. All others end the stream through
                // onError without subscribing to anything.
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }
            // This object subscribes itself, so the inner items arrive through onNext and the
            // subscription goes through onSubscribe(Subscription).
            publisher.subscribe(this);
        }

    }
}
