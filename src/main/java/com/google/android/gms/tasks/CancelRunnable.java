/*
 * Cancellation-token callback that asks the owning completion source's task to become canceled
 * through trySetCanceled when the token fires.
 */
package com.google.android.gms.tasks;

final class CancelRunnable implements OnTokenCanceledListener {
    final TaskCompletionSource owner;

    CancelRunnable(TaskCompletionSource taskCompletionSource) {
        this.owner = taskCompletionSource;
    }

    @Override
    public final void onCanceled() {
        TaskCompletionSource.getTask(this.owner).trySetCanceled();
    }
}
