/*
 * Lets a stream recover from its first error. The error is passed to a resume function, and the
 * ObservableSource it returns is subscribed with the same ResumeObserver, so its values and
 * terminal signal reach the original downstream. A SequentialDisposable, handed to the downstream
 * before any subscription, holds the current upstream, so one dispose reaches whichever source is
 * active. The errorSeen and terminated flags limit the switch to one time and drop signals after
 * completion.
 */
package app.ui;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.SequentialDisposable;
/**
 * Switches to another observable source if the main source emits an onError signal; when delayErrors is set,
 * throwables that are not Exceptions are passed straight to the downstream instead.
 *
 * @param <T> the value type
 */
public final class OnErrorResumeObservable<T> extends AbstractObservable<T, T> {

    public final ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> fallbackSupplier;

    public final boolean delayErrors;

    public OnErrorResumeObservable(ObservableSource<T> source, ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> fallbackSupplier, boolean delayErrors) {
        super(source);
        this.fallbackSupplier = fallbackSupplier;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ResumeObserver<T> parent = new ResumeObserver<T>(observer, fallbackSupplier, delayErrors);
        // The arbiter reaches the downstream before the source is subscribed, so a disposal
        // requested early is already in place when the upstream arrives.
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class ResumeObserver<T> implements Observer<T> {

        public final Observer<? super T> downstream;

        public final ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;

        public final boolean delayErrors;

        public final SequentialDisposable arbiter;

        public boolean terminated;

        public boolean errorSeen;

        public ResumeObserver(Observer<? super T> downstream, ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction, boolean delayErrors) {
            this.downstream = downstream;
            this.resumeFunction = resumeFunction;
            this.delayErrors = delayErrors;
            this.arbiter = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in the new Disposable without disposing the previous one; if the
            // arbiter was already disposed, the incoming one is disposed at once.
            this.arbiter.replace(d);
        }

        @Override
        public void onNext(T value) {
            if (terminated) {
                return;
            }
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            // Once errorSeen is set, any later error, such as one from the fallback, goes
            // downstream, unless the stream already completed, in which case it goes to
            // RxJavaPlugins.
            if (errorSeen) {
                if (terminated) {
                    RxJavaPlugins.onError(e);
                } else {
                    downstream.onError(e);
                }
                return;
            }
            errorSeen = true;

            // With delayErrors set, Errors and other non-Exception throwables skip the resume
            // function; without it, every first throwable is offered to the function.
            if (delayErrors && !(e instanceof Exception)) {
                downstream.onError(e);
                return;
            }

            ObservableSource<? extends T> source;
            try {
                source = resumeFunction.apply(e);
            } catch (Throwable ex) {Exceptions.throwIfFatal(ex);
                Throwable ex2 = new CompositeException(e, ex);
                downstream.onError(ex2);
                return;
            }

            // A null fallback fails the downstream with a NullPointerException whose cause is the
            // original error.
            if (source == null) {
                NullPointerException npe = new NullPointerException("Observable is null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }

            // Re-subscribing this same observer reuses its flags: errorSeen is already true, so a
            // fallback error terminates the stream instead of resuming again.
            source.subscribe(this);
        }

        @Override
        public void onComplete() {
            if (terminated) {
                return;
            }
            terminated = true;
            // Setting errorSeen here sends any later error to the terminated branch and on to
            // RxJavaPlugins.
            errorSeen = true;
            downstream.onComplete();
        }
    }
}
