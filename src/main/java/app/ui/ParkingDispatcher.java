/*
 * Event loop base whose thread is supplied by subclasses. Delayed resumptions are handed to a
 * shared executor, and unparkThread wakes the loop's thread when called from another thread, going
 * through the installed time source when one exists.
 */
package app.ui;

import kotlin.Unit;
import kotlin.time.TimeSource;
import org.jetbrains.annotations.NotNull;
import java.util.concurrent.locks.LockSupport;

public abstract class ParkingDispatcher extends BaseEventLoop {
    @NotNull
    public abstract Thread getThread();

    public void scheduleResume(long timeMillis, @NotNull TaskEventLoop.DelayedTask continuation) {
        SharedExecutor.INSTANCE.schedule(timeMillis, continuation);
    }

    public final void unparkThread() {
        Unit unparked;
        Thread thread = getThread();
        // Called from the loop's own thread, nothing is done, since a running thread is not
        // parked.
        if (Thread.currentThread() != thread) {
            TimeSource timeSource = TimeSources.current();
            if (timeSource != null) {
                timeSource.unpark(thread);
                unparked = Unit.INSTANCE;
            } else {
                unparked = null;
            }
            // Falls back to the plain unpark when no time source is installed
            if (unparked == null) {
                LockSupport.unpark(thread);
            }
        }
    }
}
