/*
 * Wraps a source Flowable and places a PeekSubscriber between it and each subscriber. The
 * subscriber asks upstream for everything at once and tracks downstream demand in its own
 * AtomicLong value. Each item goes downstream while that count is positive and to the consumer
 * when it is zero. With the one-argument constructor the consumer is this object, whose accept
 * ignores the item, so unrequested items are dropped.
 */
package app.ui;

import io.reactivex.functions.Consumer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Forwards items while downstream has requested them; otherwise hands them to the consumer.
 */
public final class PeekFlowable<T> extends Flowable<T> implements Consumer<T> {
    public final Flowable<T> source;
    public final Consumer<? super T> consumer;

    public PeekFlowable(Flowable<T> source, Consumer<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    public PeekFlowable(Flowable<T> source) {
        this.source = source;
        this.consumer = this;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new PeekSubscriber<>(s, consumer));
    }

    @Override
    public void accept(T t) {

    }

    /**
     * Extends AtomicLong so the outstanding downstream request count lives in the object itself.
     * request increases it and each delivered item decreases it.
     */
    public static final class PeekSubscriber<T> extends AtomicLong implements FlowableSubscriber<T>, Subscription {

        public static final long serialVersionUID = -6246093802440953054L;

        public final Subscriber<? super T> actual;

        public final Consumer<? super T> onNextConsumer;

        public Subscription upstream;

        public boolean done;

        public PeekSubscriber(Subscriber<? super T> actual, Consumer<? super T> onNext) {
            this.actual = actual;
            this.onNextConsumer = onNext;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // Downstream receives this subscriber as its Subscription, so its requests and
                // cancellations pass through request and cancel below.
                this.actual.onSubscribe(this);
                // Upstream is unbounded; back-pressure is decided per item in onNext rather than
                // by limiting what the source sends.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public void onComplete() {
            // done blocks signals after a terminal event, including the error raised from inside
            // onNext.
            if (done) {
                return;
            }
            this.done = true;
            this.actual.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal error cannot go downstream, so it is sent to ErrorHandler
                // instead.
                ErrorHandler.report(t);
                return;
            }

            this.done = true;
            this.actual.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // Example: after request(2), the first two items go downstream and the count falls to
            // 0, so a third item goes to the consumer.
            if (this.get() != 0) {
                this.actual.onNext(t);
                BackpressureHelper.produced(this, 1);
            } else {
                try {
                    this.onNextConsumer.accept(t);
                } catch (Throwable err) {
                    // Fatal errors are rethrown. Any other error cancels upstream and ends the
                    // stream with the consumer's error.
                    Exceptions.throwIfFatal(err);
                    cancel();
                    onError(err);
                }
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // add caps the sum at Long.MAX_VALUE, so repeated large requests do not overflow.
                BackpressureHelper.add(this, n);
            }
        }
    }
}
