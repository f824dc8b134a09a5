/*
 * Cancellation outcome for a continuation that records whether it has been resumed in an atomic
 * 0/1 flag, so that only one caller wins the right to resume it.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableResume extends CompletedExceptionally {
    private volatile int _resumed$volatile = 0;
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancellableResume.class, "_resumed$volatile");

    public CancellableResume(@NotNull Continuation<?> continuation, @Nullable Throwable cause, boolean handled) {
        // A null cause is replaced by a CancellationException that names the continuation, so the
        // stored cause is never null.
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
    }

    public final boolean tryResume() {
        // Succeeds only for the first caller while the flag is 0, and later calls return false.
        return getResumedUpdater().compareAndSet(this, 0, 1);
    }

    public static final AtomicIntegerFieldUpdater getResumedUpdater() {
        return resumedUpdater;
    }

    /**
     * Plain volatile write that skips the compare-and-set in tryResume.
     */
    public final void setResumed(int i) {
        this._resumed$volatile = i;
    }

    public final int getResumed() {
        return this._resumed$volatile;
    }
}
