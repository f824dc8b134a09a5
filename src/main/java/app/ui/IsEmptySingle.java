/*
 * Turns a MaybeSource into a single Boolean result. Each subscription wraps the downstream in an
 * observer that maps success to false and completion to true, and passes errors through unchanged.
 */
package app.ui;


import io.reactivex.MaybeSource;
/**
 * Emits true when the upstream completes without a value, false when it emits one.
 */
public final class IsEmptySingle<T> extends SourceWithUpstream<T, Boolean> {

    public IsEmptySingle(MaybeSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ResultObserver<? super Boolean> observer) {
        // A fresh observer is made for each subscription, so subscribers share no state.
        source.subscribe(new IsEmptyObserver<>(observer));
    }

    public static final class IsEmptyObserver<T> implements ResultObserver<T>, DisposableRef {
        public final ResultObserver<? super Boolean> downstream;
        public DisposableRef upstream;

        public IsEmptyObserver(ResultObserver<? super Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            // Valid only after onSubscribe has stored the upstream disposable; disposal calls go
            // straight to it.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onSubscribe(DisposableRef d) {
            // Only an accepted disposable is stored, and the downstream receives this wrapper
            // rather than the upstream disposable itself.
            if (DisposableChecks.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The value itself is dropped; only the fact that one arrived matters.
            downstream.onSuccess(false);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onSuccess(true);
        }
    }
}
