/*
 * Passes a FlatMapSubscriber to the source's OooO0Oo. When that subscriber's onSuccess receives a
 * value, the mapper turns it into a UB0 and the subscriber passes itself to that object's OooO0o0.
 * After that, onNext, onError and onComplete are forwarded unchanged to the downstream subscriber.
 * The one subscriber object serves both stages, and downstream request and cancel calls come back
 * to it.
 */
package u2bb.oo;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class mX0<T, R> extends Gp<R> {
    public final IX0<T> source;
    public final Zv<? super T, ? extends UB0<? extends R>> mapper;

    public static final class FlatMapSubscriber<S, T> extends AtomicLong implements AX0<S>, ks<T>, U31 {
        public static final long SERIAL_VERSION_UID = 7759721921468635667L;
        public h9 upstreamDisposable;
        public final R31<? super T> downstream;
        public final Zv<? super S, ? extends UB0<? extends T>> mapper;
        public final AtomicReference<U31> subscription;

        public FlatMapSubscriber(R31<? super T> subscriber, Zv<? super S, ? extends UB0<? extends T>> mapper) {
            this.downstream = subscriber;
            this.mapper = mapper;
            this.subscription = new AtomicReference<>();
        }

        @Override
        public void OooO0OO(h9 disposable) {
            this.upstreamDisposable = disposable;
            // The downstream receives this object as its U31, so its request and cancel calls land
            // in the methods below.
            this.downstream.OooO0oo(this);
        }

        @Override
        public void OooO0oo(U31 subscription) {
            Y31.OooO0OO(this.subscription, this, subscription);
        }

        @Override
        public void cancel() {
            // Cancelling touches both stages: it disposes the disposable from the source and
            // passes the inner subscription reference to Y31.OooO00o.
            this.upstreamDisposable.dispose();
            Y31.OooO00o(this.subscription);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onSuccess(S s) {
            UB0<? extends T> publisher;
            try {
                // A Throwable thrown by the mapper or by wj0.OooO0oO goes to mg.OooO0O0 and then
                // to downstream.onError, and OooO0o0 is never called.
                publisher = (UB0) wj0.OooO0oO(this.mapper.apply(s), "the mapper returned a null Publisher");
            } catch (Throwable th) {
                mg.OooO0O0(th);
                this.downstream.onError(th);
                return;
            }
            publisher.OooO0o0(this);
        }

        @Override
        public void request(long j) {
            Y31.OooO0O0(this.subscription, this, j);
        }
    }

    public mX0(IX0<T> singleSource, Zv<? super T, ? extends UB0<? extends R>> mapper) {
        this.source = singleSource;
        this.mapper = mapper;
    }

    @Override
    public void o0(R31<? super R> subscriber) {
        this.source.OooO0Oo(new FlatMapSubscriber(subscriber, this.mapper));
    }
}
