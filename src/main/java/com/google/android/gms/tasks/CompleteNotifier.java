/*
 * Runnable posted by CompleteDispatcher; on the executor thread it takes the dispatcher's lock and
 * calls the listener only if cancel has not cleared it.
 */
package com.google.android.gms.tasks;

final class CompleteNotifier implements Runnable {
    final CompleteDispatcher dispatcher;
    final Task task;

    CompleteNotifier(CompleteDispatcher completeDispatcher, Task task) {
        this.dispatcher = completeDispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // The listener runs while this lock is held, so a concurrent cancel blocks until it
        // returns.
        synchronized (CompleteDispatcher.getLock(this.dispatcher)) {
            if (CompleteDispatcher.getListener(this.dispatcher) != null) {
                CompleteDispatcher.getListener(this.dispatcher).onComplete(this.task);
            }
        }
    }
}
