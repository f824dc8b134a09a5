/*
 * Adapts a single-result stream to two consumers, one for the value and one for the error. The
 * object is itself an AtomicReference that holds the upstream handle set in onSubscribe, and
 * dispose and isDisposed work on that same reference. Either terminal callback marks the reference
 * disposed before running its consumer. Non-fatal exceptions from a consumer are reported to
 * ErrorHandler instead of being thrown.
 */
package app.ui;

import io.reactivex.functions.Consumer;
import io.reactivex.exceptions.Exceptions;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver<T> extends AtomicReference<DisposableResource> implements SingleResultObserver<T>, DisposableResource, Disposer {
    public static final long serialVersionUID = -7012088219455310787L;
    public final Consumer<? super T> successConsumer;
    public final Consumer<? super Throwable> errorConsumer;

    public ConsumerObserver(Consumer<? super T> successConsumer, Consumer<? super Throwable> errorConsumer) {
        this.successConsumer = successConsumer;
        this.errorConsumer = errorConsumer;
    }

    @Override
    public boolean hasOnError() {
        // Compares by identity, so only the exact default instance counts as having no error
        // handler.
        return errorConsumer != FunctionDefaults.DEFAULT_ERROR_CONSUMER;
    }

    @Override
    public void dispose() {
        DisposalHelper.disposeCurrent(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposalHelper.DISPOSED;
    }

    @Override
    public void onSubscribe(DisposableResource d) {
        // Passes this reference and the upstream to DisposalHelper.setOnce; isDisposed and dispose
        // read the same reference.
        DisposalHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // Marking disposed first makes isDisposed true inside the callback and drops the upstream
        // handle without disposing it.
        lazySet(DisposalHelper.DISPOSED);
        try {
            successConsumer.accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            ErrorHandler.reportError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposalHelper.DISPOSED);
        try {
            errorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Wraps both the original error and the consumer's failure so that neither is lost.
            ErrorHandler.reportError(new CombinedException(e, ex));
        }
    }
}
