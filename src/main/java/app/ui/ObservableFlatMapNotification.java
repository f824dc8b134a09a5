/*
 * Turns each of the three upstream signals into an ObservableSource and emits that source itself
 * downstream, without subscribing to it. An item goes through onNextMapper and becomes one
 * emission; an error goes through onErrorMapper and a completion through onCompleteSupplier, each
 * emitting its source and then completing, so an upstream error ends the downstream normally. A
 * mapper that throws or returns null ends the downstream with an error instead.
 */
package app.ui;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import java.util.concurrent.Callable;

/**
 *
 * 将源代码中{@code onNext},{@code onError}和{@code onComplete}事件转换为3种Observable，
 *并按顺序发出它们。
 *
 * @param <T>输入值的类型
 * @param <R>结果的值类型
 */
public final class ObservableFlatMapNotification<T, R> extends AbstractObservable<T, ObservableSource<? extends R>> {

    public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> onNextMapper;

    public final ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends R>> onErrorMapper;

    public final Callable<? extends ObservableSource<? extends R>> onCompleteSupplier;

    public ObservableFlatMapNotification(
            ObservableSource<T> source,
            ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> onNextMapper,
            ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends R>> onErrorMapper,
            Callable<? extends ObservableSource<? extends R>> onCompleteSupplier) {
        super(source);
        this.onNextMapper = onNextMapper;
        this.onErrorMapper = onErrorMapper;
        this.onCompleteSupplier = onCompleteSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super ObservableSource<? extends R>> t) {
        // Each subscription gets its own observer carrying the three mapping functions.
        source.subscribe(new FlatMapNotificationObserver<>(t, onNextMapper, onErrorMapper, onCompleteSupplier));
    }

    public static final class FlatMapNotificationObserver<T, R> implements Observer<T>, Disposable {

        public final Observer<? super ObservableSource<? extends R>> downstream;

        public final ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> onNextMapper;

        public final ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends R>> onErrorMapper;

        public final Callable<? extends ObservableSource<? extends R>> onCompleteSupplier;

        public Disposable upstream;

        public FlatMapNotificationObserver(Observer<? super ObservableSource<? extends R>> downstream,
                                    ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> onNextMapper,
                                    ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends R>> onErrorMapper,
                                    Callable<? extends ObservableSource<? extends R>> onCompleteSupplier) {
            this.downstream = downstream;
            this.onNextMapper = onNextMapper;
            this.onErrorMapper = onErrorMapper;
            this.onCompleteSupplier = onCompleteSupplier;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first upstream Disposable is accepted, so the downstream is told of its
            // subscription once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {

            ObservableSource<? extends R> p;

            try {
                // requireNonNull turns a null source into a NullPointerException with this
                // message, which the catch below reports like any thrown mapper exception.
                p = ObjectHelper.requireNonNull(onNextMapper.apply(t), "The onNext ObservableSource returned is null");
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown here; everything else goes
                // downstream as onError.
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            downstream.onNext(p);
        }

        @Override
        public void onError(Throwable t) {
            ObservableSource<? extends R> p;

            try {
                // The upstream error is consumed here: when mapping succeeds it is not passed on,
                // and only the mapped source reaches the downstream.
                p = ObjectHelper.requireNonNull(onErrorMapper.apply(t), "The onError ObservableSource returned is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // When the error mapper itself fails, the original error and the mapper's failure
                // are kept together in one CompositeException.
                downstream.onError(new CompositeException(t, e));
                return;
            }

            // A terminal upstream signal maps to one emission followed by completion; for example
            // items a, b and then an error give three sources and onComplete.
            downstream.onNext(p);
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            ObservableSource<? extends R> p;

            try {
                // The supplier takes no argument, since completion carries no value.
                p = ObjectHelper.requireNonNull(onCompleteSupplier.call(), "The onComplete ObservableSource returned is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            downstream.onNext(p);
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
