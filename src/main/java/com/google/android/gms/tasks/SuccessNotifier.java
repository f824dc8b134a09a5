/*
 * Runnable posted by SuccessDispatcher that, holding the dispatcher's lock, delivers the task's
 * result to the listener unless cancel has cleared it.
 */
package com.google.android.gms.tasks;

final class SuccessNotifier implements Runnable {
    final SuccessDispatcher dispatcher;
    final Task task;

    SuccessNotifier(SuccessDispatcher successDispatcher, Task task) {
        this.dispatcher = successDispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // The callback runs under the lock, so cancel waits for it to finish.
        synchronized (SuccessDispatcher.getLock(this.dispatcher)) {
            if (SuccessDispatcher.getListener(this.dispatcher) != null) {
                SuccessDispatcher.getListener(this.dispatcher).onSuccess(this.task.getResult());
            }
        }
    }
}
