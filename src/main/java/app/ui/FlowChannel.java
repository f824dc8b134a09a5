/*
 * ChannelFlow that re-emits a single upstream flow unchanged. withConfig rebuilds it around the
 * same upstream with a new context, capacity and overflow, and collectTo collects the upstream
 * straight into the receiver.
 */
package app.ui;


import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class FlowChannel<T> extends FlowOperator<T, T> {
    public FlowChannel(@NotNull FlowCollector<? extends T> flowCollector, @NotNull CoroutineContext coroutineContext, int i, @NotNull BufferOverflow overflow) {
        super(flowCollector, coroutineContext, i, overflow);
    }

    @Override
    @NotNull
    public ChannelFlow<T> withConfig(@NotNull CoroutineContext coroutineContext, int i, @NotNull BufferOverflow overflow) {
        return new FlowChannel(this.flow, coroutineContext, i, overflow);
    }

    @Override
    @NotNull
    public FlowCollector<T> getChannel() {
        // Returns the upstream flow itself, not a new channel.
        return this.flow;
    }

    @Override
    @Nullable
    public Object collectTo(@NotNull FlowReceiver<? super T> receiver, @NotNull Continuation<? super Unit> continuation) {
        Object result = this.flow.collect(receiver, continuation);
        // Any result that is not a suspension is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public FlowChannel(FlowCollector flowCollector, CoroutineContext coroutineContext, int i, BufferOverflow overflow, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4 and 8 of mask select EmptyCoroutineContext, capacity -3 and SUSPEND;
        // asChannelFlow passes 14 to take all three.
        this(flowCollector, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, (mask & 4) != 0 ? -3 : i, (mask & 8) != 0 ? BufferOverflow.SUSPEND : overflow);
    }
}
