/*
 * A Flowable holding one fixed value. It hands the value to each subscriber through a
 * ScalarSubscription and exposes it through call(), so operators that recognise ScalarCallable can
 * read it without subscribing.
 */
package app.ui;


import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.subscriptions.ScalarSubscription;
import org.reactivestreams.Subscriber;
/**
 * A Flowable that emits a scalar value.
 *
 * @param <T> the value type
 */
public final class ScalarSource<T> extends Flowable<T> implements ScalarCallable<T> {
    public final T value;
    public ScalarSource(T value) {
        this.value = value;
    }
    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        s.onSubscribe(new ScalarSubscription<T>(s, value));
    }
}
