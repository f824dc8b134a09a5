/*
 * Completion listener that reacts only to failed tasks, meaning those neither successful nor
 * canceled. It hands the exception to one OnFailureListener on the given executor. cancel clears
 * the listener under the lock, and FailureNotifier rechecks it under that lock, so a listener
 * removed before the runnable runs is not called.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class FailureDispatcher implements CompletionListener {
    private final Executor executor;
    private final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    private OnFailureListener listener;

    public FailureDispatcher(@NonNull Executor executor, @NonNull OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    static OnFailureListener getListener(FailureDispatcher failureDispatcher) {
        return failureDispatcher.listener;
    }

    static Object getLock(FailureDispatcher failureDispatcher) {
        return failureDispatcher.lock;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Canceled tasks are excluded here, so only a real failure, one that should carry an
        // exception, reaches the notifier.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifier(this, task));
        }
    }
}
