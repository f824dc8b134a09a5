/*
 * Turns a Flowable into a Single that succeeds with true at the first item the predicate accepts,
 * or with false when the source completes without a match. subscribeActual wraps each downstream
 * observer in an AnyMatchObserver, which requests every item, tests each one and uses its done
 * flag so that only one terminal signal reaches the downstream. getLiveData builds a separate
 * AnyFlowable over the same source and predicate and passes it through ErrorHandler.onAssembly.
 */
package app.ui;


import io.reactivex.functions.Predicate;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
/**
 * 检查源中的任何项是否满足谓词，满足则发出true；源完成时仍无满足的项则发出false。
 *
 * @param <T> 流的值的类型
 */
public final class AnySingle<T> extends Single<Boolean> implements LiveDataProvider<Boolean> {

    public final Flowable<T> source;
    public final Predicate<? super T> predicate;

    public AnySingle(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        // A new observer is made per subscription, so the done flag and upstream handle are not
        // shared between subscribers.
        source.subscribe(new AnyMatchObserver<>(observer, predicate));
    }

    @Override
    public LiveData2<Boolean> getLiveData() {
        return ErrorHandler.onAssembly(new AnyFlowable<>(source, predicate));
    }

    public static final class AnyMatchObserver<T> implements Subscriber<T>, Disposable {
        public final SingleObserver<? super Boolean> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;

        public boolean done;

        public AnyMatchObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // The Subscription is wrapped as a Disposable so the Single side can cancel it through
            // dispose/isDisposed; validate rejects a second onSubscribe once upstream is set.
            Disposable d = Disposables.fromSubscription(s);
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
                // Requests without bound, since producing one boolean needs no backpressure from
                // the source.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; other failures cancel the upstream first so it stops
                // sending items, then end the Single with the error.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            if (b) {
                // done is set before emitting, so later upstream signals are dropped or sent to
                // RxJavaPlugins; for items 1, 5, 9 with the test x > 4 the result is true after 5
                // and 9 is never tested.
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // The result was already delivered, so the error cannot go downstream and is
                // reported globally instead.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Completion with no matching item, including an empty source, yields false.
            if (!done) {
                done = true;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
