/*
 * Holds one fixed value in a future built by FutureUtils.immediateFuture and delivers it to
 * observers. subscribeOn adds a listener that runs notifyValue on the given executor; notifyValue
 * passes the future's result to onNext, or any failure from get to onError. subscribe without an
 * executor does nothing, so subscribeOn is the only path that notifies.
 */
package app.ui;

import io.reactivex.Observer;
import io.reactivex.Observable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

@RequiresApi(21)
public final class ConstantObservable<T> implements Observable<T> {

    public static final String TAG = "ConstantObservable";

    public static final ConstantObservable<Object> EMPTY = new ConstantObservable<>(null);

    public final ValueFuture<T> future;

    public ConstantObservable(@Nullable T value) {
        future = FutureUtils.immediateFuture(value);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <U> Observable<U> of(@Nullable U value) {
        if (value == null) {
            // A null value shares one instance whose future always yields null.
            return (Observable<U>) EMPTY;
        } else {
            return new ConstantObservable<>(value);
        }
    }

    @NonNull
    @Override
    public ValueFuture<T> getFuture() {
        return future;
    }

    @Override
    public void subscribeOn(@NonNull Executor executor,
            @NonNull Observable.Observer<? super T> observer) {
        // The listener runs on the supplied executor, so the observer's callbacks happen on that
        // executor's thread, not the caller's.
        future.addListener(() -> notifyValue(observer), executor);
    }

    @Override
    public void subscribe(@NonNull Observable.Observer<? super T> observer) { }

    public final void notifyValue(Observable.Observer<? super T> observer) {
        try {
            // Exceptions from get are turned into onError, so they do not escape the executor
            // task.
            observer.onNext(future.get());
        } catch (ExecutionException | InterruptedException e) {
            observer.onError(e);
        }
    }
}
