/*
 * Helpers that adapt flow receivers and collectors. asChannelFlow turns any collector into a
 * ChannelFlow, and wrapSafe and withContext wrap a receiver so it runs under a given context.
 * withContextUndispatched runs a suspending block on the current thread with the context's thread
 * state installed, then restores the earlier state.
 */
package app.ui;


import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@SourceDebugExtension("SMAP\nChannelFlow.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChannelFlow.kt\nkotlinx/coroutines/flow/internal/ChannelFlowKt\n+ 2 CoroutineContext.kt\nkotlinx/coroutines/CoroutineContextKt\n*L\n1#1,241:1\n91#2,5:242\n*S KotlinDebug\n*F\n+ 1 ChannelFlow.kt\nkotlinx/coroutines/flow/internal/ChannelFlowKt\n*L\n222#1:242,5\n*E\n")
public final class ChannelFlowKt {
    public static final FlowReceiver withContext(FlowReceiver flow, CoroutineContext context) {
        return wrapSafe(flow, context);
    }

    @NotNull
    public static final <T> ChannelFlow<T> asChannelFlow(@NotNull FlowCollector<? extends T> flowCollector) {
        ChannelFlow<T> channelFlow = null;
        if (flowCollector instanceof ChannelFlow) {
            channelFlow = (ChannelFlow) flowCollector;
        }
        // Mask 14 sets bits 2, 4 and 8, so FlowChannel's defaulting constructor replaces the null
        // context, the 0 capacity and the null overflow with EmptyCoroutineContext, -3 and
        // SUSPEND.
        return channelFlow == null ? new FlowChannel(flowCollector, null, 0, null, 14, null) : channelFlow;
    }

    @Nullable
    public static final <T, V> Object withContextUndispatched(@NotNull CoroutineContext coroutineContext, V value, @NotNull Object threadState, @NotNull BinaryMapper<? super V, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        Object result;
        // Installs the context's thread elements and keeps the earlier state for the finally
        // block.
        Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, threadState);
        try {
            // The block resumes through this wrapper, which carries coroutineContext along with
            // the caller's continuation.
            ContinuationWrapper continuationWrapper = new ContinuationWrapper(continuation, coroutineContext);
            // Blocks that are not a BaseContinuation go through invokeWithWrapper, while
            // BaseContinuation blocks are called directly as two-argument functions.
            if (!(block instanceof BaseContinuation)) {
                result = CoroutinesKt.invokeWithWrapper(block, value, continuationWrapper);
            } else {
                result = ((BinaryMapper) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).apply(value, continuationWrapper);
            }
        } finally {
            // Runs even if the block throws, so the thread never keeps the borrowed context state.
            ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
        }
        // Only a suspension is reported to DebugProbes; an immediate result is returned as it is.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbes.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static Object withContextUndispatched$default(CoroutineContext coroutineContext, Object value, Object threadState, BinaryMapper block, Continuation continuation, int mask, Object unused) {
        // Bit 4 of mask marks threadState as left out, so it is computed from the context.
        if ((mask & 4) != 0) {
            threadState = ThreadContextKt.threadContextElements(coroutineContext);
        }
        return withContextUndispatched(coroutineContext, value, threadState, block, continuation);
    }

    public static final <T> FlowReceiver<T> wrapSafe(FlowReceiver<? super T> receiver, CoroutineContext coroutineContext) {
        // Sending and no-op receivers are returned unchanged; any other receiver is wrapped
        // together with the context.
        return !(receiver instanceof SendingReceiver ? true : receiver instanceof NoOpReceiver) ? new UndispatchedContextReceiver(receiver, coroutineContext) : (FlowReceiver<T>) receiver;
    }
}
