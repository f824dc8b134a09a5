/*
 * Links a source task to a SuccessContinuation. When the source completes, onComplete posts a
 * ContinuationRunnable to the executor, which calls the continuation and then subscribes this
 * object to the task the continuation returns. That task's success, failure and cancel callbacks
 * forward its outcome into resultSink. cancel is not supported, so this listener cannot be
 * detached once registered.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class ChainedTask<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnCanceledListener, OnFailureListener, CompletionListener {
    private final Executor executor;
    private final SuccessContinuation target;
    private final CompletableTask resultSink;

    public ChainedTask(@NonNull Executor executor, @NonNull SuccessContinuation successContinuation, @NonNull CompletableTask completableTask) {
        this.executor = executor;
        this.target = successContinuation;
        this.resultSink = completableTask;
    }

    /**
     * Static accessor that ContinuationRunnable uses to reach the continuation.
     */
    static SuccessContinuation getTarget(ChainedTask chainedTask) {
        return chainedTask.target;
    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        this.resultSink.trySetCanceled();
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(@NonNull Exception exc) {
        this.resultSink.setException(exc);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.resultSink.setResult(result);
    }
}
