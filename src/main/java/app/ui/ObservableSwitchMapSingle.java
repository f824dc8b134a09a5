/*
 * Maps each upstream item to a Single and forwards only the result of the most recent one: a new
 * item cancels the inner observer still running and installs a fresh one in the shared inner
 * reference. Inner successes store their value and call drain, which the AtomicInteger work
 * counter serialises so that one thread at a time emits values and the terminal signal. Errors are
 * collected in a ThrowableHolder; without delayErrors the first one ends the downstream at once,
 * with it the error is reported only after upstream is done and no inner remains. INNER_DISPOSED
 * marks the inner slot as closed.
 */
package app.ui;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 将observable中的每个“ onNext”事件映射到SingleSource中，并根据此映射的singlesources
 * 发出最新的项目，否则发送错误和完成事件，如映射的源。
 *
 * @param <T> 源元素的类型
 * @param <R> 结果的类型
 */
public final class ObservableSwitchMapSingle<T, R> extends Observable<R> {

    public final Observable<T> source;

    public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

    public final boolean delayErrors;

    public ObservableSwitchMapSingle(Observable<T> source, ThrowingFunction<? super T,
    ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        // When ScalarHelper.trySingleScalar returns true it has already served the observer, so no
        // switching observer is subscribed.
        if (!ScalarHelper.trySingleScalar(source, mapper, observer)) {
             source.subscribe(new SwitchMapSingleObserver<>(observer, mapper, delayErrors));
        }
    }

    public static final class SwitchMapSingleObserver<T, R> extends AtomicInteger implements Observer<T>, Disposable {

        public static final long serialVersionUID = -5402190102429853762L;

        /**
         * A shared sentinel, never subscribed, whose identity marks the inner slot closed; once it
         * is set, onNext no longer installs new inner observers.
         */
        public static final SwitchMapInnerObserver<Object> INNER_DISPOSED = new SwitchMapInnerObserver<>(null);

        public final Observer<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

        public final boolean delayErrors;

        public final ThrowableHolder errors;

        public final AtomicReference<SwitchMapInnerObserver<R>> inner;

        public volatile boolean done;

        public volatile boolean disposed;

        public Disposable upstream;

        public SwitchMapSingleObserver(Observer<? super R> downstream, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new ThrowableHolder();
            this.inner = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            SwitchMapInnerObserver<R> current = inner.get();
            if (current != null) {
                // Example: item A is mapped and subscribed, then B arrives before A succeeds; A is
                // cancelled here and B's observer replaces it, so only B's value can be emitted.
                current.cancel();
            }
            SingleSource<? extends R> ss;

            try {
                ss = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                // Closing the slot before onError stops any later item from starting an inner
                // Single.
                inner.getAndSet((SwitchMapInnerObserver<R>) INNER_DISPOSED);
                onError(ex);
                return;
            }

            SwitchMapInnerObserver<R> observer = new SwitchMapInnerObserver<>(this);

            // The loop retries if another thread changed the slot between get and compareAndSet,
            // and gives up without subscribing once the slot holds INNER_DISPOSED.
            for (;;) {
                current = inner.get();
                if (current == INNER_DISPOSED) {
                    break;
                }
                if (inner.compareAndSet(current, observer)) {
                    ss.subscribe(observer);

                    break;
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Only an error that errors.setCause accepts is processed; any other goes to
            // ErrorHandler.onUndeliverable.
            if (errors.setCause(t)) {
                if (!delayErrors) {
                    // Without delayErrors the running inner is cancelled so the error reaches
                    // downstream straight away.
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                ErrorHandler.onUndeliverable(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            disposed = true;
            upstream.dispose();
            disposeInner();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public void disposeInner() {
            SwitchMapInnerObserver<R> current = inner.getAndSet((SwitchMapInnerObserver<R>) INNER_DISPOSED);
            if (current != null && current != INNER_DISPOSED) {
                current.cancel();
            }
        }

        public void innerError(SwitchMapInnerObserver<R> sender, Throwable ex) {
            // compareAndSet succeeds only for the current inner, so an error from a replaced or
            // cancelled Single falls through to onUndeliverable.
            if (inner.compareAndSet(sender, null)) {

                if (errors.setCause(ex)) {
                    if (!delayErrors) {
                        upstream.dispose();
                        disposeInner();
                    }
                    drain();
                    return;
                }
            }
            ErrorHandler.onUndeliverable(ex);
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; others just increment
            // it, and the loop repeats until addAndGet(-missed) reaches 0, so a signal arriving
            // mid-loop is not lost.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            Observer<? super R> actual = downstream;
            AtomicReference<SwitchMapInnerObserver<R>> inner = this.inner;

            for (;;) {
                if (disposed) {
                    return;
                }
                if (errors.get() != null && !delayErrors) {
                    actual.onError(errors.getCause());
                    return;
                }

                boolean d = done;

                SwitchMapInnerObserver<R> si = inner.get();

                boolean empty = si == null;

                // Termination needs both an upstream end and an empty slot, so a pending inner
                // Single still gets to deliver its value first.
                if (d && empty) {
                    Throwable ex = errors.getCause();
                    if (ex != null) {
                        actual.onError(ex);
                    } else {
                        actual.onComplete();
                    }
                    return;
                }

                if (empty || si.item == null) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                    continue;
                }

                // Clearing the slot before onNext means the value is emitted once and a later
                // drain sees the slot empty, which allows completion.
                inner.compareAndSet(si, null);

                actual.onNext(si.item);
            }
        }

        public static final class SwitchMapInnerObserver<R> extends AtomicReference<Disposable> implements SingleObserver<R> {

            public static final long serialVersionUID = 8042919737683345351L;

            public final SwitchMapSingleObserver<?, R> parent;

            public volatile R item;

            public SwitchMapInnerObserver(SwitchMapSingleObserver<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // setOnce stores the Single's subscription so cancel can dispose it.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            @Override
            public void onSuccess(R t) {
                // item is volatile so a drain running on another thread sees the value written
                // before parent.drain.
                item = t;
                parent.drain();
            }

            public void cancel() {
                DisposableHelper.dispose(this);
            }
        }
    }

}
