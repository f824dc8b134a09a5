/*
 * Adapts a source that delivers a single value into an observable stream. Subscribing builds one
 * FlatMapObserver around the downstream observer and the mapper, hands it to the downstream first,
 * and then subscribes it to the source. When the source's value arrives in onSuccess, the mapper
 * turns it into an inner source, and the same FlatMapObserver subscribes to that inner source.
 * From then on onNext, onError and onComplete pass straight to the downstream.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapToObservable<T, R> extends Lj0<R> {

    public final k60<T> source;

    public final Zv<? super T, ? extends fm0<? extends R>> mapper;

    public FlatMapToObservable(k60<T> source, Zv<? super T, ? extends fm0<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void o00oo0O(Nm0<? super R> observer) {
        FlatMapObserver<T, R> parent = new FlatMapObserver<>(observer, mapper);

        // The downstream receives the parent before the source is subscribed, so it already holds
        // the object it can dispose when the first signal arrives.
        observer.OooO0OO(parent);

        source.OooO00o(parent);
    }

    /**
     * Acts as the observer of the outer source and of the inner one in turn, and its own
     * AtomicReference slot is what OooO0OO, dispose and OooO0O0 pass to m9.
     */
    public static final class FlatMapObserver<T, R>
            extends AtomicReference<h9>
            implements Nm0<R>, d60<T>, h9 {

        public static final long SERIAL_VERSION = -8948264376121066672L;

        public final Nm0<? super R> downstream;

        public final Zv<? super T, ? extends fm0<? extends R>> mapper;

        public FlatMapObserver(Nm0<? super R> downstream, Zv<? super T, ? extends fm0<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void OooO0OO(h9 d) {
            m9.OooO0oo(this, d);
        }

        @Override
        public void onSuccess(T value) {

            fm0<? extends R> inner;

            try {
                // Both a throwable from the mapper and a failed check on its result end up in the
                // catch block.
                inner = wj0.OooO0oO(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                // The method returns after reporting the error, so no inner source is subscribed
                // in that case.
                mg.OooO0O0(ex);
                downstream.onError(ex);
                return;
            }

            // This observer is reused as the inner subscriber, so inner emissions reach the
            // downstream through the forwarding methods below.
            inner.OooO0o0(this);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(R o) {
            downstream.onNext(o);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            m9.OooO00o(this);
        }

        @Override
        public boolean OooO0O0() {
            return m9.OooO0OO(get());
        }
    }
}
