/*
 * Runs a coroutine job while blocking the calling thread until the job completes, draining an
 * optional event loop in between. joinBlocking parks the blocked thread and pumps the loop, while
 * unpark, called when the job's state changes, wakes that thread from another one. Both try
 * TimeSources.current() first and fall back to LockSupport when it returns null. The loop's use
 * count and the time-source registration bracket the whole wait and are undone in finally blocks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.time.TimeSource;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.EventLoop;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.concurrent.locks.LockSupport;

@SourceDebugExtension({"SMAP\nBuilders.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Builders.kt\nkotlinx/coroutines/BlockingCoroutine\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,112:1\n1#2:113\n*E\n"})
public final class BlockingJob<T> extends AbstractCoroutine<T> {
    // Thread parked inside joinBlocking; unpark only ever targets this thread.
    @NotNull
    public final Thread blockingThread;
    // Loop whose pending events are processed on the blocked thread while it waits; when null the
    // thread only parks.
    @Nullable
    public final EventLoop eventLoop;

    public BlockingJob(@NotNull CoroutineContext parentContext, @NotNull Thread blockedThread, @Nullable EventLoop eventLoop) {
        // Starts active and attached to the parent job found in parentContext.
        super(parentContext, true, true);
        this.blockingThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    public void unpark(@Nullable Object state) {
        // A wake-up requested from the blocked thread itself is skipped, because that thread is
        // running and not parked.
        if (!Intrinsics.areEqual(Thread.currentThread(), this.blockingThread)) {
            Thread thread = this.blockingThread;
            TimeSource timeSource = TimeSources.current();
            Unit value;
            // value records whether the time source took the wake-up; null means LockSupport does
            // it instead.
            if (timeSource != null) {
                timeSource.unpark(thread);
                value = Unit.INSTANCE;
            } else {
                value = null;
            }
            if (value == null) {
                LockSupport.unpark(thread);
            }
        }
    }

    @Override
    public boolean isScopedCoroutine() {
        return true;
    }

    public final T joinBlocking() {
        try {
            long parkNanos;
            TimeSource timeSource = TimeSources.current();
            if (timeSource != null) {
                timeSource.registerTimeLoopThread();
            }
            try {
                // Counts this wait as a user of the event loop; the matching decrement sits in the
                // inner finally.
                EventLoop loop = this.eventLoop;
                if (loop != null) {
                    EventLoop.incrementUseCount$default(loop, false, 1, (Object) null);
                }
                completed:
                {
                    try {
                        // Thread.interrupted clears the interrupt flag, so an interrupt ends the
                        // loop once and becomes the InterruptedException below.
                        while (!Thread.interrupted()) {
                            EventLoop loop2 = this.eventLoop;
                            if (loop2 != null) {
                                // processNextEvent returns how long the thread may park before the
                                // loop has more work. Without a loop the park is unbounded
                                // (Long.MAX_VALUE), and only unpark or an interrupt ends it.
                                parkNanos = loop2.processNextEvent();
                            } else {
                                parkNanos = Long.MAX_VALUE;
                            }
                            // Checked after events run and before parking, so completion caused by
                            // an event is seen without another sleep.
                            if (isCompleted()) {
                                break completed;
                            }
                            TimeSource timeSource2 = TimeSources.current();
                            Unit value = null;
                            if (timeSource2 != null) {
                                timeSource2.parkNanos(this, parkNanos);
                                value = Unit.INSTANCE;
                            }
                            if (value == null) {
                                LockSupport.parkNanos(this, parkNanos);
                            }
                        }
                        // The job is cancelled with the same exception that is then thrown, so
                        // both report one cause.
                        InterruptedException interrupted = new InterruptedException();
                        cancelCoroutine(interrupted);
                        throw interrupted;
                    } finally {
                        EventLoop loop3 = this.eventLoop;
                        if (loop3 != null) {
                            EventLoop.decrementUseCount$default(loop3, false, 1, (Object) null);
                        }
                    }
                }
            } finally {
                TimeSource timeSource3 = TimeSources.current();
                if (timeSource3 != null) {
                    timeSource3.unregisterTimeLoopThread();
                }
            }
            // The final state is either the result itself or a CompletedExceptionally wrapper,
            // whose cause is thrown instead of returned.
            Object state = JobStates.unboxState(getState());
            CompletedExceptionally result = state instanceof CompletedExceptionally ? (CompletedExceptionally) state : null;
            if (result != null) {
                throw result.cause;
            }
            return (T) state;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked throwables without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
