/*
 * Runs a coroutine block to completion on the calling thread: runCoroutine chooses an event loop
 * and a context, starts a BlockingJob with the block, then waits in joinBlocking for the result.
 * runCoroutineDefault resolves a defaulted context and then takes the same path through
 * CoroutineBuilders.
 */
package app.ui;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.EventLoop;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
@SourceDebugExtension("SMAP\nBuilders.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Builders.kt\nkotlinx/coroutines/BuildersKt__BuildersKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,112:1\n1#2:113\n*E\n")
public final class CoroutineRunner {

    public static final <T> T runCoroutine(@NotNull CoroutineContext context, @NotNull BinaryMapper<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        EventLoop eventLoop;
        CoroutineContext newContext;
        Thread currentThread = Thread.currentThread();
        ContinuationInterceptor contInterceptor = context.get(ContinuationInterceptor.Key);
        // Without an interceptor in the context, the block runs on this thread's own event loop
        if (contInterceptor == null) {
            eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop();
            // plus installs the event loop as the interceptor, so the block's continuations are
            // dispatched to that loop.
            newContext = CoroutineContextKt.newCoroutineContext(GlobalScope.INSTANCE, context.plus(eventLoop));
        } else {
            EventLoop eventLoop2 = contInterceptor instanceof EventLoop ? (EventLoop) contInterceptor : null;
            if (eventLoop2 != null) {
                // A supplied EventLoop is reused only when isProcessable; otherwise the thread's
                // current loop is taken, which may be null.
                EventLoop eventLoop3 = eventLoop2.isProcessable() ? eventLoop2 : null;
                eventLoop = eventLoop3 == null ? ThreadLocalEventLoop.INSTANCE.currentOrNull() : eventLoop3;
            } else {
                eventLoop = ThreadLocalEventLoop.INSTANCE.currentOrNull();
            }
            // Here the context keeps its own interceptor; the loop found above goes only to the
            // BlockingJob.
            newContext = CoroutineContextKt.newCoroutineContext(GlobalScope.INSTANCE, context);
        }
        CoroutineContext newContext2 = newContext;
        BlockingJob newCoroutine = new BlockingJob(newContext2, currentThread, eventLoop);
        newCoroutine.start(CoroutineStart.DEFAULT, newCoroutine, block);
        return (T) newCoroutine.joinBlocking();
    }

    public static Object runCoroutineDefault(CoroutineContext context, BinaryMapper block, int mask, Object marker) throws InterruptedException {
        // Bit 1 of mask means the context was defaulted: mask 1 runs with EmptyContext whatever
        // context holds, mask 0 uses context as passed.
        return CoroutineBuilders.runBlockingCoroutine((mask & 1) != 0 ? EmptyContext.INSTANCE : context, block);
    }

}
