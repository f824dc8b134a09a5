/*
 * Adapts a Runnable into an RxJava Maybe that runs it on subscription and then completes without a
 * value. It is also a Callable that runs the Runnable and returns null.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.Callable;

public final class RunnableTask<T> extends Maybe<T> implements Callable<T> {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public T call() throws Exception {
        runnable.run();
        return null;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> s) {
        Disposable d = Disposables.empty();
        // The observer gets the disposable first, so it can cancel before the runnable starts; a
        // subscription already disposed skips the run.
        s.onSubscribe(d);
        if (!d.isDisposed()) {
            try {
                runnable.run();
            } catch (Throwable e) {
                // Fatal errors are rethrown. Others go to the observer, or to the global
                // RxJavaPlugins handler once the observer has disposed, so no error is dropped
                // silently.
                Exceptions.throwIfFatal(e);
                if (!d.isDisposed()) {
                    s.onError(e);
                } else {
                    RxJavaPlugins.onError(e);
                }
                return;
            }
            if (!d.isDisposed()) {
                s.onComplete();
            }
        }
    }
}
