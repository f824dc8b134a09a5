/*
 * Runs a Runnable again and again on an ExecutorService: each call() runs the task once, then
 * submits itself and stores that new Future as downstream. upstream holds a Future handed in from
 * outside. dispose() swaps both for the shared DISPOSED sentinel and cancels what they held, and
 * any Future offered after that is cancelled instead of stored, which ends the cycle. runner
 * records the executing thread, so a cancel issued from that thread never interrupts it.
 */
package app.ui;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableTask implements Callable<Void>, DisposableResource {
    /**
     * Compared by identity only; this class never submits or runs it.
     */
    public static final FutureTask<Void> DISPOSED;
    public final Runnable task;
    public final AtomicReference<Future<?>> upstream;
    public final AtomicReference<Future<?>> downstream;
    public final ExecutorService executor;
    public Thread runner;

    static {
        DISPOSED = new FutureTask<Void>(TaskFunctions.EMPTY_RUNNABLE, null);
    }

    public DisposableTask(Runnable runnable, ExecutorService executorService) {
        task = runnable;
        upstream = new AtomicReference<>();
        downstream = new AtomicReference<>();
        executor = executorService;
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            task.run();
            // 运行任务后把自身重新提交给执行器
            setDownstream(executor.submit(this));
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            // A throwing task or a rejected submit ends up here, so no next run is scheduled and
            // the cycle stops.
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    @Override
    public boolean isDisposed() {
        return upstream.get() == DISPOSED;
    }

    public void setUpstream(Future<?> future) {
        Future<?> a;
        do {
            a = upstream.get();
            if (a == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
        } while (!upstream.compareAndSet(a, future));
    }

    public void setDownstream(Future<?> future) {
        Future<?> a;
        do {
            a = downstream.get();
            if (a == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
        } while (!downstream.compareAndSet(a, future));
    }

    @Override
    public void dispose() {
        Future<?> a = upstream.getAndSet(DISPOSED);
        if (a != null && a != DISPOSED) {
            a.cancel(runner != Thread.currentThread());
        }
        a = downstream.getAndSet(DISPOSED);
        if (a != null && a != DISPOSED) {
            a.cancel(runner != Thread.currentThread());
        }
    }
}
