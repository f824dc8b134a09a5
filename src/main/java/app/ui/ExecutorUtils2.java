/*
 * Executor helpers for background work and for handing results back. createThreadPool builds a
 * pool that runs at most one thread; NamedThreadFactory names that thread and sets its priority,
 * and the thread ends when idle. execute2 wraps a Callable in a CallbackTask, which runs on the
 * given executor and posts the result to a Handler from Handlers.obtain. submitWithTimeout blocks
 * on a task with a deadline, and HandlerExecutor turns a Handler into an Executor.
 */
package app.ui;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import android.os.Handler;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ExecutorUtils2 {
    public static ThreadPoolExecutor createThreadPool(@NonNull String name, int priority, @IntRange(from = 0L) int timeOut) {
        NamedThreadFactory factory = new NamedThreadFactory(name, priority);
        // Core size 0 and maximum 1 with an unbounded deque, so the pool never grows past one
        // thread and queued tasks run one at a time in submission order.
        ThreadPoolExecutor result = new ThreadPoolExecutor(0, 1, timeOut, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), factory);
        // Lets the single thread end after timeOut milliseconds without work, so an idle pool
        // holds no thread.
        result.allowCoreThreadTimeOut(true);
        return result;
    }

    public static Executor createHandlerExecutor(@NonNull Handler handler) {
        return new HandlerExecutor(handler);
    }

    /**
     * The Handler is fetched once here, on the calling thread, before the task is queued; the
     * callback is always posted to that Handler.
     */
    public static <T> void execute2(@NonNull Executor executor, @NonNull Callable<T> task, @NonNull Acceptor<T> callback) {
        Handler handler = Handlers.obtain();
        executor.execute(new CallbackTask<>(handler, task, callback));
    }

    /**
     * Blocks the caller for up to timeoutInMilli. A task failure is rethrown wrapped in
     * RuntimeException, and a timeout becomes an InterruptedException with the message "timeout",
     * so by type it looks like a real interrupt. The future is not cancelled, so the task may keep
     * running after a timeout.
     */
    public static <T> T submitWithTimeout(@NonNull ExecutorService executorService, @NonNull Callable<T> task, @IntRange(from = 0L) int timeoutInMilli) throws InterruptedException {
        Future<T> future = executorService.submit(task);
        try {
            return future.get(timeoutInMilli, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public String name;
        public int priority;

        public NamedThreadFactory(@NonNull String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(final Runnable r) {
            return new PriorityThread(r, this.name, this.priority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;

            public PriorityThread(final Runnable target, final String name,
                                  final int priority) {
                super(target, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // The priority is set inside run because Process.setThreadPriority acts on the
                // calling thread, so the new thread itself must make the call.
                Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    public static class CallbackTask<T> implements Runnable {
        public @NonNull
        Callable<T> callable;
        public @NonNull
        Handler handler;
        public @NonNull
        Acceptor<T> callback;

        public CallbackTask(@NonNull Handler handler, @NonNull Callable<T> task, @NonNull Acceptor<T> callback) {
            this.callable = task;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                // a failed call delivers null to the callback
            }
            // These final copies are needed so the anonymous Runnable can capture them. It runs
            // the callback on the handler's thread rather than on the executor's thread.
            final Acceptor<T> _callback = callback;
            final T _result = result;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    _callback.accept(_result);
                }
            });

        }
    }

    public static class HandlerExecutor implements Executor {
        public final Handler handler;

        public HandlerExecutor(@NonNull Handler handler) {
            this.handler = Preconditions3.checkNotNull(handler);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Handler.post returns false when its looper is quitting. That case becomes the
            // RejectedExecutionException that Executor callers expect.
            if (!handler.post(Preconditions3.checkNotNull(command))) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }

}
