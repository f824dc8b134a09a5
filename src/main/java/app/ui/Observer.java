package app.ui;

/**
 * The retry operator calls onSubscribe before subscribing to any source.
 */
public interface Observer<T> {

    void onSubscribe(@NotNull2 Disposable d);

    void onNext(@NotNull2 T t);

    void onError(@NotNull2 Throwable e);

    void onComplete();
}
