/*
 * Maybe operator that lets a MaybeOperator wrap each downstream observer. subscribeActual asks the
 * operator for a replacement observer and subscribes that observer to the upstream source.
 */
package app.ui;


import io.reactivex.MaybeSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeOperator;
public final class MaybeLiftOperator<T, R> extends AbstractMaybe<T, R> {
    public final MaybeOperator<? extends R, ? super T> operator;

    public MaybeLiftOperator(MaybeSource<T> source, MaybeOperator<? extends R, ? super T> operator) {
        super(source);
        this.operator = operator;
    }

    @Override // app.ui.AbstractMaybe
    public void subscribeActual(MaybeObserver<? super R> observer) {
        MaybeObserver wrapped;
        try {
            // If the operator throws or returns null, fatal errors are rethrown first. Other
            // errors reach the downstream observer through EmptyDisposable, and the upstream
            // source is never subscribed.
            wrapped = ObjectHelper.requireNonNull(this.operator.apply(observer), "The operator returned a null MaybeObserver");
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        this.source.subscribe(wrapped);
    }
}
