package app.ui;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
/**
 * A base Subscriber that forwards signals to a downstream subscriber and can consume
 * a fuseable upstream.
 *
 * @param <T> the value type of the upstream source
 * @param <R> the value type of the output
 */
public abstract class BasicFuseableSubscriber<T, R> implements FlowableSubscriber<T>, ValueCollection<R> {
    /** The downstream subscriber. */
    public final Subscriber<? super R> downstream;

    /** The upstream subscription. */
    public Subscription upstream;

    /** The upstream subscription as a queue if it is one, otherwise null. */
    public ValueCollection<T> queue;

    /**
     * Set once a terminal event has been handled.
     */
    public boolean done;

    /**
     * The fusion mode established with the upstream.
     */
    public int sourceMode;

    /**
     * Construct this BasicFuseableSubscriber and set the downstream subscriber.
     *
     * @param downstream the downstream subscriber
     */
    public BasicFuseableSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * Called after the downstream received this subscriber in onSubscribe.
     * <p>
     * The default implementation does nothing.
     */
    public void afterSubscribe() {

    }

    /**
     * Decides whether onSubscribe passes this subscriber to the downstream
     * and then calls afterSubscribe().
     * <p>
     * The default implementation returns true.
     *
     * @return true if the downstream should receive onSubscribe
     */
    public boolean isSubscribeReady() {
        return true;
    }

    /**
     * Rethrows a fatal error, otherwise cancels the upstream
     * and signals the error downstream.
     *
     * @param t the error
     */
    public final void fail(Throwable t) {
        // A fatal error is rethrown before anything else, so the upstream is left uncancelled in
        // that case. Otherwise the upstream is cancelled before the error goes downstream.
        Exceptions.throwIfFatal(t);
        upstream.cancel();
        onError(t);
    }

    /**
     * Requests the given fusion mode from the upstream queue unless the
     * boundary flag (4) is set.
     *
     * @param mode the requested mode
     * @return 0 if not possible, the successfully established mode otherwise
     */
    public final int requestFusion(int mode) {
        ValueCollection<T> qs = this.queue;
        // Fusion is refused when the upstream is not a ValueCollection or the boundary bit is set.
        // For example, mode 3 is passed on, but 7 returns 0.
        if (qs != null && (mode & 4) == 0) {
            int m = qs.getViewType(mode);
            // A refused request (0) leaves any earlier sourceMode unchanged.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            // queue is set before the downstream's onSubscribe, so a requestFusion call made from
            // inside it can already see the queue.
            if (s instanceof ValueCollection) {
                @SuppressWarnings("unchecked")
                ValueCollection<T> qs = (ValueCollection<T>) s;
                this.queue = qs;
            }

            // When isSubscribeReady returns false, the downstream gets no onSubscribe and
            // afterSubscribe is skipped.
            if (isSubscribeReady()) {

                downstream.onSubscribe(this);

                afterSubscribe();
            }
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // The downstream gets at most one terminal signal. Errors arriving after that go to
        // ErrorHandler instead.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public final boolean offerPair(R first, R second) {
        // This object is drained as a queue but is never filled from outside.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void request(long n) {
        upstream.request(n);

    }

    @Override
    public final boolean offer(R e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        // clear and isEmpty assume the upstream was a ValueCollection. Otherwise queue is null.
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
