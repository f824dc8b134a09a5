/*
 * Completion listener that forwards any finished task, whatever its outcome, to one
 * OnCompleteListener on the given executor. cancel clears the listener under the lock, and
 * CompleteNotifier rechecks it under the same lock before calling. A cancel that lands after the
 * runnable is posted therefore still suppresses the callback.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CompleteDispatcher implements CompletionListener {
    private final Executor executor;
    private final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    private OnCompleteListener listener;

    public CompleteDispatcher(@NonNull Executor executor, @NonNull OnCompleteListener onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    static OnCompleteListener getListener(CompleteDispatcher completeDispatcher) {
        return completeDispatcher.listener;
    }

    static Object getLock(CompleteDispatcher completeDispatcher) {
        return completeDispatcher.lock;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        synchronized (this.lock) {
            // This early check avoids posting work once canceled; the notifier must still recheck,
            // because cancel may run after the post.
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteNotifier(this, task));
    }
}
