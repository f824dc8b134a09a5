/*
 * Receives a stream's disposable handle, its items, and its error or completion.
 */
package app.ui;


import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
public interface Observer<T> {

    void onSubscribe(@NotNull Disposable d);

    void onNext(@NotNull T t);

    void onError(@NotNull Throwable e);

    void onComplete();
}
