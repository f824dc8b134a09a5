/*
 * Runnable posted by FailureDispatcher that, under the dispatcher's lock, passes the task's
 * exception to the listener if cancel has not cleared it.
 */
package com.google.android.gms.tasks;

final class FailureNotifier implements Runnable {
    final FailureDispatcher dispatcher;
    final Task task;

    FailureNotifier(FailureDispatcher failureDispatcher, Task task) {
        this.dispatcher = failureDispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureDispatcher.getLock(this.dispatcher)) {
            if (FailureDispatcher.getListener(this.dispatcher) != null) {
                // checkNotNull asserts that a failed task carries an exception.
                FailureDispatcher.getListener(this.dispatcher).onFailure(com.google.android.gms.common.internal.Preconditions.checkNotNull(this.task.getException()));
            }
        }
    }
}
