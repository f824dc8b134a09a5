/*
 * Settable future whose factory returns a fresh instance. set, setException and setFuture each
 * delegate to FlowableOperator and return whatever the superclass reports.
 */
package app.ui;


import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.FlowableOperator;
import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;
/** A future that can be completed with {@link #set}, {@link #setException} or {@link #setFuture}. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ValueFuture<V> extends FlowableOperator<V> {

    public static <V> ValueFuture<V> create() {
        return new ValueFuture<V>();
    }

    @Override
    public boolean set(@Nullable V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        // Ties this future's outcome to another ListenableFuture, using the superclass logic
        // unchanged.
        return super.setFuture(future);
    }
}
