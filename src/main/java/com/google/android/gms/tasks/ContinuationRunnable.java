/*
 * Runs a success continuation on the chained task's executor and wires the task it returns back
 * into the chain.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    final ChainedTask chainedTask;
    final Task task;

    ContinuationRunnable(ChainedTask chainedTask, Task task) {
        this.chainedTask = chainedTask;
        this.task = task;
    }

    @Override
    public final void run() {
        Task nextTask;
        try {
            // Any exception thrown while reading the source result or running the continuation
            // lands in the catches below instead of escaping the executor.
            nextTask = ChainedTask.getTarget(this.chainedTask).then(this.task.getResult());
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause so the chain fails with the original exception; a cause that is
            // not an Exception, such as an Error, keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                this.chainedTask.onFailure((Exception) e.getCause());
            } else {
                this.chainedTask.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.chainedTask.onCanceled();
            return;
        } catch (Exception e) {
            this.chainedTask.onFailure(e);
            return;
        }
        // A continuation must return a task; null fails the chain rather than leaving resultSink
        // pending forever.
        if (nextTask == null) {
            this.chainedTask.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Outcomes of the returned task are delivered on the main thread, whichever executor ran
        // the continuation.
        Executor executor = TaskExecutors.MAIN_THREAD;
        nextTask.addOnSuccessListener(executor, this.chainedTask);
        nextTask.addOnFailureListener(executor, this.chainedTask);
        nextTask.addOnCanceledListener(executor, this.chainedTask);
    }
}
