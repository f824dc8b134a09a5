/*
 * Wraps a RunnableAction as an RxJava Completable that runs the action once per subscription, and
 * as a Callable whose call runs it and returns null. subscribeObserver hands the observer an empty
 * Disposable, then checks it before running, after a failure and before completing. As a result,
 * disposing inside onSubscribe stops the action from running at all.
 */
package app.ui;

import io.reactivex.disposables.Disposables;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.Callable;

public final class RunnableCompletable<T> extends Completable<T> implements Callable<T> {

    public final RunnableAction action;

    public RunnableCompletable(RunnableAction runnable) {
        this.action = runnable;
    }

    @Override
    public T call() throws Exception {
        this.action.run();
        return null;
    }

    @Override
    public void subscribeObserver(CompletableObserver<? super T> observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            try {
                this.action.run();
            } catch (Throwable th) {
                ExceptionUtils.throwIfFatal(th);
                if (!d.isDisposed()) {
                    observer.onError(th);
                    return;
                }
                // already disposed: the error can no longer reach the observer
                ErrorHandler.handle(th);
                return;
            }
            // A disposal during the action suppresses onComplete.
            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
