/*
 * Turns a Flowable into a Single that succeeds with the source's only element, or with
 * defaultValue if the source completes empty. It fails with IllegalArgumentException on a second
 * element, and with NoSuchElementException when the source is empty and there is no default.
 * SingleElementObserver stores the first element and decides in onNext or onComplete.
 * fuseToFlowable gives the Flowable form built on FlowableSingle, passed through
 * ErrorHandler.onAssembly.
 */
package app.ui;

import io.reactivex.Single;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import org.reactivestreams.Subscription;
import java.util.NoSuchElementException;

public final class SingleElementSource<T> extends Single<T> implements FuseToFlowable<T> {

    public final Flowable<T> source;

    public final T defaultValue;

    public SingleElementSource(Flowable<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public Flowable<T> fuseToFlowable() {
        return ErrorHandler.onAssembly(new FlowableSingle<T>(source, defaultValue, true));
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleElementObserver<T>(observer, defaultValue));
    }

    public static final class SingleElementObserver<T> implements FlowableSubscriber<T>, Disposable {
        public final T defaultValue;

        public final SingleObserver<? super T> downstream;

        public Subscription upstream;

        public T value;

        public boolean done;

        public SingleElementObserver(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public boolean isDisposed() {
            // Disposal is tracked by swapping upstream for the CANCELLED marker, which dispose and
            // every terminal path do.
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription. Everything is requested because each element
            // must be seen to detect a second one.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void dispose() {
            // cancel must come before the marker swap, because after it the real subscription is
            // no longer reachable.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onNext(T t) {
            // done drops items that still arrive after a terminal signal or a cancel.
            if (done) {
                return;
            }
            // value doubles as the "one seen" flag, which relies on elements never being null, as
            // Reactive Streams requires.
            if (value != null) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            value = t;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // The downstream has already terminated, so the late error goes to
                // ErrorHandler.onErrorUndeliverable instead.
                ErrorHandler.onErrorUndeliverable(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            T v = value;
            // The stored element is cleared before signalling. For an empty source with a null
            // default, v stays null and NoSuchElementException is raised, while a default of 7
            // would succeed with 7.
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }
    }
}
