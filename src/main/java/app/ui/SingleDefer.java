package app.ui;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import java.util.concurrent.Callable;

/**
 * Waits until an observer subscribes and then obtains a Single from the supplier
 * to signal that observer.
 *
 * @param <T> the type of the items emitted by the Single
 */
public final class SingleDefer<T> extends Single<T> {

    public final Callable<? extends SingleSource<? extends T>> supplier;

    public SingleDefer(Callable<? extends SingleSource<? extends T>> singleSupplier) {
        this.supplier = singleSupplier;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        SingleSource<? extends T> next;

        try {
            // The supplier runs once per subscription, so each observer can get a different
            // source. A null result becomes an error for the observer.
            next = ObjectHelper.requireNonNull(supplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable e) {
            // Fatal errors are rethrown. Other errors go to EmptyDisposable.error together with
            // the observer.
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        // Kept outside the try, so failures inside the source's own subscription are not caught
        // and signalled a second time.
        next.subscribe(observer);
    }
}
