/*
 * Waits for every Deferred in an array and resumes one suspended caller with all their values in
 * array order, or with the first failure. awaitAll wraps the caller's continuation in a
 * cancellable one, then starts each Deferred and attaches an AwaitAllNode to it. The shared
 * notCompletedCount starts at the array length, each successful node decrements it, and the node
 * that brings it to zero builds the result list. A failing node resumes the caller with its
 * exception and detaches every node through the shared DisposeHandlersOnCancel, which also
 * detaches them all when the caller is cancelled.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

@SourceDebugExtension("SMAP\nAwait.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll\n+ 2 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n+ 3 CompletionHandler.kt\nkotlinx/coroutines/CompletionHandlerKt\n+ 4 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,119:1\n310#2,9:120\n319#2,2:133\n9#3:129\n15#3:132\n13309#4,2:130\n*S KotlinDebug\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll\n*L\n63#1:120,9\n63#1:133,2\n70#1:129\n82#1:132\n75#1:130,2\n*E\n")
public final class AwaitAll<T> {
    /**
     * Gives atomic access to notCompletedCount$volatile so that nodes completing on different
     * threads can decrement it without a lock; the updater finds the field by its exact name, so
     * renaming the field breaks class initialisation.
     */
    public static final AtomicIntegerFieldUpdater notCompletedUpdater;
    /**
     * The awaited inputs; their order, not the order in which they finish, fixes the order of the
     * result list.
     */
    @NotNull
    public final Deferred<T>[] deferreds;
    // accessed by name through notCompletedUpdater
    private volatile int notCompletedCount$volatile;
    static {
        final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(AwaitAll.class, "notCompletedCount$volatile");
        notCompletedUpdater = updater;
    }

    /**
     * The count starts at the array length, so three Deferreds need three successful completions
     * before the list is built; the caller's array is stored as given.
     */
    public AwaitAll(@NotNull final Deferred<? extends T>[] deferreds) {
        this.deferreds = (Deferred<T>[]) deferreds;
        this.notCompletedCount$volatile = deferreds.length;
    }

    public static final Deferred[] getDeferreds(final AwaitAll instance) {
        return instance.deferreds;
    }

    /**
     * Nodes reach the count of their enclosing instance through this accessor; it returns the same
     * updater as notCompletedUpdater.
     */
    public static final AtomicIntegerFieldUpdater getUpdater() {
        return getNotCompletedUpdater();
    }

    public static final AtomicIntegerFieldUpdater getNotCompletedUpdater() {
        return AwaitAll.notCompletedUpdater;
    }

    @Nullable
    public final Object awaitAll(@NotNull final Continuation<? super List<? extends T>> completion) {
        // Wrapping the caller's continuation in a cancellable one lets cancellation of the caller
        // be observed, so the registered nodes can be removed.
        final CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(CoroutinesKt.intercepted(completion), 1);
        // Must run before any handler is registered, so that cancelling the caller's job cancels
        // this wait.
        cancellableContinuationImpl.initCancellability();
        final int length = getDeferreds(this).length;
        final AwaitAll.AwaitAllNode[] array = new AwaitAll.AwaitAllNode[length];
        for (int index = 0; index < length; ++index) {
            final Job job = getDeferreds(this)[index];
            // Starts Deferreds that were created lazily; without this a lazy one would never
            // complete and the count would never reach zero.
            job.start();
            final AwaitAllNode node = new AwaitAllNode(cancellableContinuationImpl);
            // A Deferred that has already finished may run the node during this call, before its
            // handle and the dispose handler are set; the handle is stored only after the call
            // returns, so nothing may call getHandle until the loop ends.
            node.setHandle(job.invokeOnCompletion(node));
            final Unit unit = Unit.INSTANCE;
            array[index] = node;
        }
        // The dispose handler is given to the nodes only after every node exists and holds its
        // handle, because disposeAll reads every node's handle.
        final DisposeHandlersOnCancel handler = new DisposeHandlersOnCancel(array);
        for (int j = 0; j < length; ++j) {
            array[j].setDisposeHandler(handler);
        }
        // If a node already resumed the wrapper during the loop (a Deferred had failed, or every
        // one had finished), that node saw no dispose handler, so all registrations are removed
        // here instead.
        if (cancellableContinuationImpl.isCompleted()) {
            handler.disposeAll();
        }
        else {
            // Otherwise cancelling the caller runs the handler, which removes every node from its
            // Deferred.
            cancellableContinuationImpl.invokeOnCancellation(handler);
        }
        // Yields the outcome the wrapper already holds, or COROUTINE_SUSPENDED, in which case a
        // node resumes the caller later.
        final Object result = cancellableContinuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbes.probeCoroutineSuspended(completion);
        }
        return result;
    }

    public final int getNotCompletedCount() {
        return this.notCompletedCount$volatile;
    }

    public final void setNotCompletedCount(final int notCompletedCount) {
        this.notCompletedCount$volatile = notCompletedCount;
    }

    /**
     * Completion handler attached to one Deferred. It holds the shared continuation, its own
     * registration handle used for removal, and a volatile reference to the shared dispose
     * handler, which awaitAll sets after all nodes are registered.
     */
    @SourceDebugExtension("SMAP\nAwait.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll$AwaitAllNode\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,119:1\n11065#2:120\n11400#2,3:121\n*S KotlinDebug\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll$AwaitAllNode\n*L\n113#1:120\n113#1:121,3\n*E\n")
    public final class AwaitAllNode extends JobNode {
        /**
         * Reads and writes of the dispose handler go through this updater, so a node completing on
         * another thread sees the handler that awaitAll set.
         */
        public static final AtomicReferenceFieldUpdater disposerUpdater;
        @NotNull
        public final CancellableContinuation<List<? extends T>> continuation;
        /**
         * Set right after registration in awaitAll; disposeAll uses it to detach this node from
         * its Deferred.
         */
        public DisposableHandle handle;
        // accessed by name through disposerUpdater
        private volatile Object _disposer$volatile;

        static {
            final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(AwaitAllNode.class, Object.class, "_disposer$volatile");
            disposerUpdater = updater;
        }

        public AwaitAllNode(@NotNull final CancellableContinuation<? super List<? extends T>> continuation) {
            this.continuation = (CancellableContinuation<List<? extends T>>)(CancellableContinuation)continuation;
        }

        public static final AtomicReferenceFieldUpdater getDisposerUpdater() {
            return AwaitAll.AwaitAllNode.disposerUpdater;
        }

        @Override
        public void onCompletion(@Nullable final Throwable cause) {
            // tryResumeWithException returns a token only to the first attempt that wins the
            // continuation; a later failure, or a continuation that was already resumed or
            // cancelled, gets null and does nothing.
            if (cause != null) {
                final Object token = this.continuation.tryResumeWithException(cause);
                if (token != null) {
                    // The resume claimed by the token only takes effect once completeResume is
                    // called with it.
                    this.continuation.completeResume(token);
                    // The handler is still null when the failure arrives while awaitAll is still
                    // registering nodes; awaitAll then removes the nodes itself.
                    final AwaitAll.DisposeHandlersOnCancel disposeHandler = this.getDisposeHandler();
                    if (disposeHandler != null) {
                        disposeHandler.disposeAll();
                    }
                }
            }
            else if (AwaitAll.getUpdater().decrementAndGet(AwaitAll.this) == 0) {
                final Continuation continuation = this.continuation;
                final Deferred[] deferreds = getDeferreds(AwaitAll.this);
                // Values are collected in array order with getCompleted, which is valid because
                // every Deferred has completed successfully by this point.
                final Collection destination = new ArrayList(deferreds.length);
                for (int length = deferreds.length, i = 0; i < length; ++i) {
                    destination.add(deferreds[i].getCompleted());
                }
                final Result.Companion companion = Result.Companion;
                continuation.resumeWith(Result.constructorImpl(destination));
            }
        }

        @Override
        public Object invoke(final Object o) {
            // A null cause means the Deferred completed successfully.
            this.onCompletion((Throwable)o);
            return Unit.INSTANCE;
        }

        public final void setDisposer(final Object disposer) {
            this._disposer$volatile = disposer;
        }

        /**
         * Writes the same field as setDisposer, but through the updater.
         */
        public final void setDisposeHandler(@Nullable final AwaitAll<T>.DisposeHandlersOnCancel value) {
            getDisposerUpdater().set(this, value);
        }

        public final Object getDisposer() {
            return this._disposer$volatile;
        }

        @Nullable
        public final AwaitAll<T>.DisposeHandlersOnCancel getDisposeHandler() {
            return (AwaitAll.DisposeHandlersOnCancel)getDisposerUpdater().get(this);
        }

        /**
         * Throws if called before setHandle, which is the case for a node that runs while it is
         * still being registered.
         */
        @NotNull
        public final DisposableHandle getHandle() {
            final DisposableHandle handle = this.handle;
            if (handle != null) {
                return handle;
            }
            Intrinsics.throwUninitializedPropertyAccessException("handle");
            return null;
        }

        public final void setHandle(@NotNull final DisposableHandle handle) {
            this.handle = handle;
        }
    }

    /**
     * Shared by all nodes and registered for cancellation of the wrapper; it detaches every node
     * so that a finished or cancelled wait leaves no handlers on Deferreds that are still running.
     */
    @SourceDebugExtension("SMAP\nAwait.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll$DisposeHandlersOnCancel\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,119:1\n13309#2,2:120\n*S KotlinDebug\n*F\n+ 1 Await.kt\nkotlinx/coroutines/AwaitAll$DisposeHandlersOnCancel\n*L\n88#1:120,2\n*E\n")
    public final class DisposeHandlersOnCancel extends CancelHandler
    {
        @NotNull
        public final AwaitAll<T>.AwaitAllNode[] nodes;

        public DisposeHandlersOnCancel(@NotNull final AwaitAll<T>.AwaitAllNode[] nodes) {
            this.nodes = nodes;
        }

        @Override
        public void onCancellation(@Nullable final Throwable t) {
            // The cancellation cause is ignored; every node is removed either way.
            this.disposeAll();
        }

        /**
         * Disposes each node's registration in array order; every handle must already be set,
         * which awaitAll guarantees by making the handler reachable only after its registration
         * loop.
         */
        public final void disposeAll() {
            final AwaitAll<T>.AwaitAllNode[] nodes = this.nodes;
            int i = 0;
            while (i < nodes.length) {
                nodes[i].getHandle().dispose();
                ++i;
            }
        }

        @Override
        public Object invoke(final Object o) {
            this.onCancellation((Throwable)o);
            return Unit.INSTANCE;
        }

        @NotNull
        @Override
        public String toString() {
            return "DisposeHandlersOnCancel[" + this.nodes + "]";
        }
    }
}
