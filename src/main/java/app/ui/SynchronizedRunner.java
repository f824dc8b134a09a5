/*
 * Runs a caller's block while holding a lock's monitor and returns the block's result, with trace
 * markers around the finally steps.
 */
package app.ui;


import android.os.Trace;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.InlineOnly;
public class SynchronizedRunner extends ToolBase {

    /** Runs the block while holding the monitor of the lock. */
    @InlineOnly
    public static final <R> R runSynchronized(Object lock, Function0<? extends R> block) {
        R r;
        // Both null checks throw before the monitor is taken, so a null argument never enters the
        // lock.
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            synchronized (lock) {
                try {
                    r = block.invoke();
                } finally {
                    // Runs after the block returns or throws, while the monitor is still held;
                    // markFinallyEnd runs only after the monitor is released.
                    Trace.markFinallyStart(1);
                }
            }
        } finally {
            Trace.markFinallyEnd(1);
        }
        return r;
    }
}
