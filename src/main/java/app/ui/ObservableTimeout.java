/*
 * Relays items from a source Observable while racing each one against a timeout ObservableSource.
 * The optional firstTimeout guards the first item, and itemTimeoutIndicator builds a new timeout
 * source from every item to guard the next one. If a timeout source emits or completes before the
 * next item arrives, the upstream is cut and the observer either gets a TimeoutException or, when
 * a fallback is given, is switched to that fallback. Each observer keeps an item counter; each
 * TimeoutConsumer carries the counter value it was armed for, and only a compare-and-set on that
 * exact value can end the stream, so stale timers lose. Long.MAX_VALUE marks the terminated state.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimeout<T, U, V> extends AbstractObservable<T, T> {

    /**
     * May be null, in which case subscribeOther arms nothing and the first item may take any time.
     */
    public final ObservableSource<U> firstTimeout;

    /**
     * Applied to each emitted item; the first signal of the source it returns times out the
     * following item.
     */
    public final ThrowingFunction<? super T, ? extends ObservableSource<V>> itemTimeoutIndicator;

    /**
     * When null, a timeout ends the stream with TimeoutException; otherwise the stream continues
     * with this source.
     */
    public final ObservableSource<? extends T> fallback;

    public ObservableTimeout(Observable<T> source,
                                           ObservableSource<U> firstTimeout,
                                           ThrowingFunction<? super T, ? extends ObservableSource<V>> atomicItemTimeoutIndicator,
                                           ObservableSource<? extends T> fallback) {
        super(source);
        this.firstTimeout = firstTimeout;
        this.itemTimeoutIndicator = atomicItemTimeoutIndicator;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Downstream gets onSubscribe before any timer or upstream subscription, so no signal can
        // reach it earlier. The first timer is armed before the source is subscribed, so it is
        // already running while the first item is awaited.
        if (fallback == null) {
            TimeoutObserver parent = new TimeoutObserver(observer, itemTimeoutIndicator);
            observer.onSubscribe(parent);
            parent.subscribeOther(firstTimeout);

            source.subscribe(parent);
        } else {
            TimeoutFallbackObserver parent = new TimeoutFallbackObserver(observer, itemTimeoutIndicator, fallback);
            observer.onSubscribe(parent);
            parent.subscribeOther(firstTimeout);

            source.subscribe(parent);
        }
    }

    public interface TimeoutListener extends TimeoutSelectorSupport {
        /**
         * Reports a failure of a timeout source, tagged with the index of the item that source was
         * guarding.
         */
        void onTimeoutError(long idx, Throwable ex);
    }

    /**
     * Watches one timeout source and reports its first signal to the parent at most once. Its own
     * reference holds the subscription and is set to DISPOSED after reporting, so any later
     * signals are ignored.
     */
    public static final class TimeoutConsumer extends AtomicReference<Disposable> implements Observer<Object>, Disposable {

        public static final long serialVersionUID = 8708641127342403073L;

        public final TimeoutListener parent;

        public final long index;

        public TimeoutConsumer(long index, TimeoutListener atomicTimeoutWatcher) {
            this.index = index;
            this.parent = atomicTimeoutWatcher;
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onNext(Object t) {
            // An emitted value means the timeout fired. Only the first signal matters, so the
            // timeout source is cancelled before the parent learns which index expired.
            Disposable s = get();
            if (s != DisposableHelper.DISPOSED) {
                s.dispose();
                lazySet(DisposableHelper.DISPOSED);
                parent.onTimeout(index);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (get() != DisposableHelper.DISPOSED) {
                lazySet(DisposableHelper.DISPOSED);
                parent.onTimeoutError(index, t);
            } else {
                // Once disposed, the parent no longer listens, so the error goes to the global
                // RxJavaPlugins handler instead of being dropped.
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // Completing without emitting also counts as a timeout.
            if (get() != DisposableHelper.DISPOSED) {
                lazySet(DisposableHelper.DISPOSED);
                parent.onTimeout(index);
            }
        }
    }

    // The AtomicLong value is the current item index; Long.MAX_VALUE marks the terminated state.
    public static final class TimeoutObserver<T>
            extends AtomicLong
            implements Observer<T>, Disposable, TimeoutListener {

        public static final long serialVersionUID = 3764492702657003550L;

        public final Observer<? super T> downstream;

        public final ThrowingFunction<? super T, ? extends ObservableSource<?>> itemTimeoutIndicator;

        /**
         * Holds the timer currently armed. replace swaps in a new one without disposing the old
         * one, and once task is disposed, replace returns false.
         */
        public final SequentialDisposable task;

        public final AtomicReference<Disposable> upstream;

        public TimeoutObserver(Observer<? super T> actual,
                ThrowingFunction<? super T, ? extends ObservableSource<?>> itemTimeoutIndicator) {
            this.downstream = actual;
            this.itemTimeoutIndicator = itemTimeoutIndicator;
            this.task = new SequentialDisposable();
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            long idx = get();
            // Items that arrive after termination are dropped.
            if (idx == Long.MAX_VALUE) {
                return;
            }
            long nextIndex = idx + 1;
            // The CAS fails if a timer won the race for idx concurrently; the item is then dropped
            // rather than emitted after an error. Example: the counter is 3 and an item arrives,
            // so the CAS moves it 3 to 4; a timer armed for 3 that fires later fails its own CAS
            // on 3.
            if (compareAndSet(idx, nextIndex)) {
                Disposable d = task.get();
                // The previous timer's index is already stale, so disposing it mainly releases its
                // subscription.
                if (d != null) {
                    d.dispose();
                }

                downstream.onNext(t);

                ObservableSource<?> itemTimeoutObservableSource;

                try {
                    // A thrown exception or a null result ends the stream with that error, after
                    // upstream has been cancelled.
                    itemTimeoutObservableSource = ObjectHelper.requireNonNull(itemTimeoutIndicator.apply(t), "The itemTimeoutIndicator returned a null ObservableSource.");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.get().dispose();
                    // Marks the stream terminated so that later upstream signals and timers are
                    // ignored.
                    getAndSet(Long.MAX_VALUE);
                    downstream.onError(ex);
                    return;
                }

                // The new timer carries nextIndex, so it can only end the stream if no further
                // item arrives first.
                TimeoutConsumer consumer = new TimeoutConsumer(nextIndex, this);
                // replace returns false once task has been disposed by dispose or by termination;
                // the new timer is then never subscribed.
                if (task.replace(consumer)) {
                    itemTimeoutObservableSource.subscribe(consumer);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // getAndSet lets only the first terminal event through; a later error goes to
            // RxJavaPlugins.
            if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                task.dispose();

                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                task.dispose();

                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this.upstream);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(this.upstream.get());
        }

        @Override
        public void onTimeout(long idx) {
            // Succeeds only if no item has arrived since the timer for idx was armed and the
            // stream has not yet ended.
            if (compareAndSet(idx, Long.MAX_VALUE)) {
                DisposableHelper.dispose(this.upstream);

                downstream.onError(new TimeoutException());
            }
        }

        @Override
        public void onTimeoutError(long idx, Throwable ex) {
            if (compareAndSet(idx, Long.MAX_VALUE)) {
                DisposableHelper.dispose(this.upstream);

                downstream.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        /**
         * Index 0 matches the counter's initial value, so this timer fires only if no item arrives
         * first.
         */
        public void subscribeOther(ObservableSource<?> other) {
            if (other != null) {
                TimeoutConsumer consumer = new TimeoutConsumer(0L, this);
                if (task.replace(consumer)) {
                    other.subscribe(consumer);
                }
            }
        }
    }

    /**
     * Follows the same index protocol as TimeoutObserver, but keeps the counter in a separate
     * AtomicLong. The object itself is an AtomicReference, and dispose and isDisposed work through
     * it; it is also handed to the FallbackObserver.
     */
    public static final class TimeoutFallbackObserver<T>
    extends AtomicReference<Disposable>
    implements Observer<T>, Disposable, TimeoutListener {

        public static final long serialVersionUID = -7508389464265974549L;

        public final Observer<? super T> downstream;

        public final ThrowingFunction<? super T, ? extends ObservableSource<?>> itemTimeoutIndicator;

        public final SequentialDisposable task;

        /**
         * Not final, because onTimeout clears it after taking it.
         */
        public ObservableSource<? extends T> fallback;

        public final AtomicLong index;

        public final AtomicReference<Disposable> upstream;

        public TimeoutFallbackObserver(Observer<? super T> actual,
                ThrowingFunction<? super T, ? extends ObservableSource<?>> itemTimeoutIndicator,
                        ObservableSource<? extends T> fallback) {
            this.downstream = actual;
            this.itemTimeoutIndicator = itemTimeoutIndicator;
            this.task = new SequentialDisposable();
            this.fallback = fallback;
            this.index = new AtomicLong();
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T t) {
            long idx = index.get();
            if (idx == Long.MAX_VALUE) {
                return;
            }
            long nextIndex = idx + 1;
            // Same race as in TimeoutObserver: a timer that wins for idx makes this CAS fail, and
            // the item is dropped.
            if (index.compareAndSet(idx, nextIndex)) {
                Disposable d = task.get();
                if (d != null) {
                    d.dispose();
                }

                downstream.onNext(t);

                ObservableSource<?> itemTimeoutObservableSource;

                try {
                    itemTimeoutObservableSource = ObjectHelper.requireNonNull(itemTimeoutIndicator.apply(t), "The itemTimeoutIndicator returned a null ObservableSource.");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.get().dispose();
                    index.getAndSet(Long.MAX_VALUE);
                    downstream.onError(ex);
                    return;
                }

                TimeoutConsumer consumer = new TimeoutConsumer(nextIndex, this);
                if (task.replace(consumer)) {
                    itemTimeoutObservableSource.subscribe(consumer);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                task.dispose();

                downstream.onError(t);

                task.dispose();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                task.dispose();

                downstream.onComplete();

                task.dispose();
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onTimeout(long idx) {
            // Only one CAS away from a live index can succeed, so the fallback is taken at most
            // once and f is non-null here.
            if (index.compareAndSet(idx, Long.MAX_VALUE)) {
                DisposableHelper.dispose(upstream);

                ObservableSource<? extends T> f = fallback;
                fallback = null;

                // Downstream keeps the Disposable it received at subscription; the fallback
                // subscription goes through a FallbackObserver built with this object.
                f.subscribe(new FallbackObserver<>(downstream, this));
            }
        }

        @Override
        public void onTimeoutError(long idx, Throwable ex) {
            if (index.compareAndSet(idx, Long.MAX_VALUE)) {
                DisposableHelper.dispose(upstream);
                // Also disposes the reference this object holds itself, unlike the plain timeout
                // path.
                DisposableHelper.dispose(this);

                downstream.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        public void subscribeOther(ObservableSource<?> other) {
            if (other != null) {
                // As in TimeoutObserver, index 0 fires only if no item arrives first; a timeout
                // then leads to the fallback.
                TimeoutConsumer consumer = new TimeoutConsumer(0L, this);
                if (task.replace(consumer)) {
                    other.subscribe(consumer);
                }
            }
        }
    }
}
