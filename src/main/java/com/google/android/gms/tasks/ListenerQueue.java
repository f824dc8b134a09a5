/*
 * Holds completion listeners for one task and delivers the task to each of them once, in the order
 * added. addListener only enqueues. dispatch drains the queue, removing each listener before
 * calling it, so listeners added after a drain finishes wait for the next dispatch call.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

final class ListenerQueue {
    @GuardedBy("mLock")
    private boolean executing;
    private final Object lock = new Object();
    @GuardedBy("mLock")
    private Queue listeners;

    public final void addListener(@NonNull CompletionListener completionListener) {
        synchronized (this.lock) {
            // The queue is created lazily, so dispatch returns at once if no listener was ever
            // added.
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(completionListener);
        }
    }

    // Only one caller drains the queue at a time; listeners are invoked outside the lock.
    public final void dispatch(@NonNull Task task) {
        synchronized (this.lock) {
            // A concurrent or reentrant dispatch returns immediately; the active drain keeps
            // polling and picks up anything added meanwhile.
            if (this.listeners == null || this.executing) {
                return;
            }
            this.executing = true;
        }
        while (true) {
            CompletionListener completionListener;
            synchronized (this.lock) {
                completionListener = (CompletionListener) this.listeners.poll();
                if (completionListener == null) {
                    // The flag is cleared under the same lock that saw the queue empty, so a
                    // listener added afterwards is handled by the next dispatch.
                    this.executing = false;
                    return;
                }
            }
            completionListener.onComplete(task);
        }
    }
}
