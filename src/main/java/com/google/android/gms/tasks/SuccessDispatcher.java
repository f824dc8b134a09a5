/*
 * Completion listener that reacts only to successful tasks, handing the result to one
 * OnSuccessListener on the given executor. cancel nulls the listener under the lock, and
 * SuccessNotifier rechecks it under that lock. A cancel after posting therefore still suppresses
 * the call.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class SuccessDispatcher implements CompletionListener {
    private final Executor executor;
    private final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    private OnSuccessListener listener;

    public SuccessDispatcher(@NonNull Executor executor, @NonNull OnSuccessListener onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    static OnSuccessListener getListener(SuccessDispatcher successDispatcher) {
        return successDispatcher.listener;
    }

    static Object getLock(SuccessDispatcher successDispatcher) {
        return successDispatcher.lock;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Failed and canceled tasks are ignored by this dispatcher.
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                // Skips posting once canceled; the notifier repeats the check because cancel may
                // still race the post.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessNotifier(this, task));
        }
    }
}
