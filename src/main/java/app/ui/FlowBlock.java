/*
 * ChannelFlow whose elements come from a suspending block that receives the producer scope.
 * withConfig copies the block into a new instance with a new context, capacity and overflow. Each
 * call to collect runs the block once, passing back the suspension marker and otherwise reporting
 * Unit.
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
import kotlinx.coroutines.channels.ProducerScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public class FlowBlock<T> extends ChannelFlow<T> {
    @NotNull
    public final BinaryMapper<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

    public FlowBlock(@NotNull BinaryMapper<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> binaryMapper, @NotNull CoroutineContext coroutineContext, int i, @NotNull BufferOverflow overflow) {
        super(coroutineContext, i, overflow);
        // The unchecked cast narrows the wildcard function type so the block can be applied
        // directly to a ProducerScope and a continuation.
        this.block = (BinaryMapper<ProducerScope<? super T>, Continuation<? super Unit>, Object>) (BinaryMapper) binaryMapper;
    }

    @Override
    @NotNull
    public ChannelFlow<T> withConfig(@NotNull CoroutineContext coroutineContext, int i, @NotNull BufferOverflow overflow) {
        return new FlowBlock(this.block, coroutineContext, i, overflow);
    }

    @Override
    @Nullable
    public Object collect(@NotNull ProducerScope<? super T> scope, @NotNull Continuation<? super Unit> continuation) {
        return collectImpl(this, scope, continuation);
    }

    public static <T> Object collectImpl(FlowBlock<T> flowBlock, ProducerScope<? super T> scope, Continuation<? super Unit> continuation) {
        // The block's own return value is dropped unless it is the suspension marker.
        Object result = flowBlock.block.apply(scope, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }

    /**
     * Defaulting constructor: bits 2, 4 and 8 of mask replace the context, the capacity and the
     * overflow. For example, mask 6 keeps the overflow but uses EmptyCoroutineContext and capacity
     * -2.
     */
    public FlowBlock(BinaryMapper binaryMapper, CoroutineContext coroutineContext, int i, BufferOverflow overflow, int mask, DefaultConstructorMarker marker) {
        this(binaryMapper, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, (mask & 4) != 0 ? -2 : i, (mask & 8) != 0 ? BufferOverflow.SUSPEND : overflow);
    }
}
