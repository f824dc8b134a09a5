/*
 * For work marked important, fetches foreground info from the worker and registers it through a
 * PushRegistrar, reporting the outcome through the future that getFuture returns. run either
 * finishes that future at once or chains two asynchronous steps on the task executor. The first
 * step asks the worker for its info. The second runs once that future is done, validates the info
 * and hands registration over.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.ListenableWorker;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkForegroundRunnable implements Runnable {

    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");

    public final ValueFuture<Void> future = ValueFuture.create();
    public final Context appContext;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final PushRegistrar foregroundUpdater;
    public final TaskExecutor taskExecutor;

    @SuppressLint("LambdaLast")
    public WorkForegroundRunnable(
            @NonNull Context context,
            @NonNull WorkSpec workSpec,
            @NonNull ListenableWorker worker,
            @NonNull PushRegistrar foregroundUpdater,
            @NonNull TaskExecutor taskExecutor) {
        this.appContext = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @NonNull
    public ListenableFuture<Void> getFuture() {
        return future;
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    @Override
    public void run() {
        // Makes no worker calls when the spec is not important or PowerManagerUtils reports power
        // save mode, completing with null so that waiters proceed.
        if (!workSpec.important || PowerManagerUtils.isPowerSaveMode()) {
            future.set(null);
            return;
        }

        final ValueFuture foregroundInfoFuture = ValueFuture.create();
        taskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The worker call runs on the task executor rather than the caller's thread, and
                // the future it returns is passed to foregroundInfoFuture through setFuture.
                foregroundInfoFuture.setFuture(worker.OooO0Oo());
            }
        });

        foregroundInfoFuture.addListener(new Runnable() {
            @Override
            public void run() {

                try {
                    // Await the result
                    RegisterParams foregroundInfo = (RegisterParams) foregroundInfoFuture.get();
                    if (foregroundInfo == null) {
                        String message = String.format("Worker was marked important (%s) but did not "
                                + "provide ForegroundInfo", workSpec.workerClassName);
                        throw new IllegalStateException(message);
                    }

                    Logger.get().debug(TAG, String.format("Updating notification for %s", workSpec.workerClassName));

                    worker.OooOo0(true);
                    future.setFuture(foregroundUpdater.register(appContext, worker.OooO0o0(), foregroundInfo));

                } catch (Throwable throwable) {
                    // Every failure, including the missing-info check above, is recorded on future
                    // instead of escaping on the executor thread.
                    future.setException(throwable);
                }
            }
        }, taskExecutor.getExecutor());
    }
}
