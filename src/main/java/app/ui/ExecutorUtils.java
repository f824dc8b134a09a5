/*
 * Provides two shared executors, one posting tasks to the Android main looper and one running them
 * at once on the caller's thread, plus a helper that stops an ExecutorService and waits for it.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils {

    public static final Executor mainThreadExecutor =
            new Executor() {
                public final Handler mainHandler = new Handler(Looper.getMainLooper());

                @Override
                public void execute(@NonNull Runnable command) {
                    // Tasks run later on the main thread in posting order, never inline, even when
                    // execute is called from the main thread.
                    mainHandler.post(command);
                }
            };

    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public static final Executor directExecutor =
            new Executor() {
                @Override
                public void execute(@NonNull Runnable command) {
                    command.run();
                }
            };

    public static Executor getDirectExecutor() {
        return directExecutor;
    }

    @AnnotatedConstructor
    public static void shutdownAndAwait(ExecutorService executorService) {
        // Running tasks are interrupted at once; after 5 seconds a second shutdownNow gets 5 more,
        // so the call can block about 10 seconds before throwing.
        executorService.shutdownNow();
        try {
            if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                executorService.shutdownNow();
                if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                    throw new RuntimeException("Failed to shutdown");
                }
            }
        } catch (InterruptedException ie) {
            // The interrupt flag is restored before wrapping, so callers up the stack can still
            // see it.
            executorService.shutdownNow();
            Thread.currentThread().interrupt();
            throw new RuntimeException(ie);
        }
    }
}
