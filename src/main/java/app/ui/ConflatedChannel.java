/*
 * Offers three ways to build an instance. Two of them create their own ArrayChannel(-1); the other
 * wraps a delegate chosen by the caller. The value constructor also offers a first element before
 * the instance is returned. The class adds no state, so the delegate alone decides buffering,
 * closing and error behaviour, and it also decides what getValue returns when nothing was sent.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ReceiveChannel;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.concurrent.CancellationException;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

/**
 * Broadcast channel that forwards every operation to the wrapped {@link ArrayChannel}.
 *
 * @param <E> the type of element sent through this channel.
 */
@Deprecated(level = DeprecationLevel.WARNING, message =
        "ConflatedBroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported")
@ObsoleteChannelApi
public final class ConflatedChannel<E> implements BroadcastChannel<E> {
    @NotNull
    private final ArrayChannel<E> delegate;

    public ConflatedChannel() {
        // The -1 argument is passed to ArrayChannel unchanged and is interpreted there.
        this(new ArrayChannel<>(-1));
    }

    /**
     * The caller owns the delegate. Closing or cancelling this channel acts on that same object,
     * and so does any other code that holds it.
     */
    public ConflatedChannel(final ArrayChannel<E> delegate) {
        this.delegate = delegate;
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    @Override
    public boolean close(final Throwable cause) {
        return delegate.close(cause);
    }

    public ConflatedChannel(final E value) {
        this();
        // The result of tryOfferValue is discarded, so this constructor does not report whether
        // the initial value was accepted.
        tryOfferValue(value);
    }

    public final E getValue() {
        return delegate.getValue();
    }

    @Nullable
    public final E getValueOrNull() {
        return delegate.getValueOrNull();
    }

    @Override
    public void cancel(@Nullable final CancellationException cause) {
        delegate.cancel(cause);
    }

    @Override
    public void invokeOnClose(@NotNull final Transformer<? super Throwable, Unit> handler) {
        delegate.invokeOnClose(handler);
    }

    @NotNull
    @Override
    public Mapper<E, ChannelResult<E>> getOnSend() {
        // Raw cast that adapts the delegate's select clause to this interface's generic type. It
        // is unchecked and never verified at runtime.
        return (Mapper<E, ChannelResult<E>>) (Mapper) delegate.getOnSend();
    }

    @NotNull
    @Override
    public ReceiveChannel<E> getOnReceive() {
        return delegate.getOnReceive();
    }

    @NotNull
    @Override
    public Object tryOfferValue(final E e) {
        return delegate.tryOfferValue(e);
    }

    @Nullable
    @Override
    public Object sendValue(final E value, @NotNull final Continuation<? super Unit> $completion) {
        return delegate.sendValue(value, $completion);
    }

    @Override
    public boolean isClosed() {
        return delegate.isClosed();
    }

    @Override
    public boolean cancelWith(@Nullable final Throwable cause) {
        return delegate.cancelWith(cause);
    }

    /**
     * ERROR-level deprecation blocks Kotlin callers at compile time, but Java callers still reach
     * the delegate's offer.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message =
            "Deprecated in the favour of 'trySend' method",
            replaceWith = @ReplaceWith(expression = "trySend(element).isSuccess", imports = {}))
    @Override
    public boolean offer(final E e) {
        return delegate.offer(e);
    }
}
