/*
 * Wraps a Flowable so that cancelling its subscription runs on the given Scheduler. Subscribing,
 * requests and signals still happen on the threads that make them. subscribeActual subscribes the
 * source with a SubscribeOnSubscriber, which hands itself downstream as the Subscription. Its
 * AtomicBoolean value is the cancelled flag. After cancellation it drops onNext and onComplete and
 * sends errors to RxJavaPlugins.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlowableSubscribeOn<T> extends Flowable<T> {
    public final Flowable<T> source;

    public final Scheduler scheduler;

    public FlowableSubscribeOn(Flowable<T> upstream, Scheduler scheduler) {
        this.source = upstream;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> downstream) {
        source.subscribe(new SubscribeOnSubscriber<>(downstream, scheduler));
    }

    /**
     * The boolean it extends is shared between cancel, run from downstream, and the signal
     * methods, run from upstream, so it must stay atomic.
     */
    public static final class SubscribeOnSubscriber<T> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {

        public static final long serialVersionUID = 1015244841293359600L;

        public final Subscriber<? super T> downstream;

        public final Scheduler worker;

        public Subscription upstream;

        public SubscribeOnSubscriber(Subscriber<? super T> downstream, Scheduler worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate accepts only the first Subscription. A second one is cancelled and reported
            // by SubscriptionHelper instead of replacing the stored upstream.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            // Demand is passed straight upstream with no checks or buffering.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // compareAndSet lets only the first cancel schedule the task, so repeated cancels
            // never cancel upstream twice.
            if (compareAndSet(false, true)) {
                worker.scheduleDirect(new CancelTask());
            }
        }

        @Override
        public void onNext(T x) {
            if (!get()) {
                downstream.onNext(x);
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after cancellation goes to the global handler, because downstream no longer
            // expects signals.
            if (get()) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        /**
         * Runs on the scheduler's thread and cancels the upstream stored by onSubscribe.
         */
        public final class CancelTask implements Runnable {
            @Override
            public void run() {
                upstream.cancel();
            }
        }
    }
}
