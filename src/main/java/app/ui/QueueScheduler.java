/*
 * Wraps another Scheduler so that each worker it creates turns its scheduled Runnables into a
 * stream of Completables, handed to a caller-supplied transformer. Each createWorker call pushes
 * one such Flowable into the shared queue. Each Completable, once subscribed, schedules its
 * Runnable on the delegate worker and completes after it runs. The transformer decides how the
 * nested streams are combined and subscribed. Disposing the scheduler disposes the subscription to
 * the transformer's result.
 */
package app.ui;

import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;
import androidx.annotation.NonNull;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class QueueScheduler extends Scheduler implements Disposable {
    /**
     * Identity sentinels for ScheduledTask: INITIAL marks a task not yet scheduled, DISPOSED a
     * cancelled one.
     */
    public static final Disposable DISPOSED;
    public static final Disposable INITIAL;
    public final Scheduler delegateWorker;
    /**
     * Subscription to the transformer's Completable; isDisposed and dispose read only this.
     */
    public Disposable disposable;
    public final Subject<Flowable<Completable>> queue;

    /**
     * isDisposed stays false, so a pending task does not look cancelled, and dispose does nothing.
     */
    public static final class EmptyDisposable implements Disposable {
        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public void dispose() {
        }
    }

    static {
        INITIAL = new EmptyDisposable();
        DISPOSED = Disposables.disposed();
    }

    /**
     * Subscribes at once, so the pipeline is live before any worker exists; a checked exception
     * from apply is rethrown unchecked.
     */
    public QueueScheduler(ThrowingFunction<Flowable<Flowable<Completable>>, Completable> transformer, Scheduler delegateWorker) {
        this.delegateWorker = delegateWorker;
        // Serialized so that onNext calls from threads creating workers at the same time do not
        // overlap.
        Subject<Flowable<Completable>> subject = Subjects.<Flowable<Completable>>create().toSerialized();
        this.queue = subject;
        try {
            this.disposable = transformer.apply(subject).subscribe();
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    @Override
    @NonNull
    public Scheduler.Worker2 createWorker() {
        // Each worker gets its own delegate worker, and WorkerFunction binds its tasks to that
        // delegate.
        final Scheduler.Worker2 worker2 = this.delegateWorker.createWorker();
        Subject subject = Subjects.create().toSerialized();
        Flowable actions = subject.map(new WorkerFunction(worker2));
        QueueWorker queueWorker = new QueueWorker(subject, worker2);
        // Queued before returning, so the transformer receives the stream before any task on it is
        // scheduled.
        this.queue.onNext(actions);
        return queueWorker;
    }

    @Override
    public void dispose() {
        this.disposable.dispose();
    }

    public static final class QueueWorker extends Scheduler.Worker2 {
        public final Scheduler.Worker2 parentWorker;
        public final Subject<ScheduledTask> queue;
        public final AtomicBoolean disposed = new AtomicBoolean();

        public QueueWorker(Subject<ScheduledTask> queue, Scheduler.Worker2 parentWorker) {
            this.queue = queue;
            this.parentWorker = parentWorker;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed.get();
        }

        @Override
        @NonNull
        public Disposable schedule(@NonNull Runnable action) {
            // Returns the task itself, so disposing it cancels the task before or after it is
            // scheduled.
            ImmediateTask immediateTask = new ImmediateTask(action);
            this.queue.onNext(immediateTask);
            return immediateTask;
        }

        @Override
        @NonNull
        public Disposable schedule(@NonNull Runnable action, long delay, @NonNull TimeUnit unit) {
            DelayedTask delayedTask = new DelayedTask(action, delay, unit);
            this.queue.onNext(delayedTask);
            return delayedTask;
        }

        @Override
        public void dispose() {
            if (this.disposed.compareAndSet(false, true)) {
                // Completing the subject ends this worker's Flowable in the transformer before the
                // delegate worker is disposed.
                this.queue.onComplete();
                this.parentWorker.dispose();
            }
        }
    }

    public static class ImmediateTask extends ScheduledTask {
        public final Runnable task;

        public ImmediateTask(Runnable task) {
            this.task = task;
        }

        @Override
        public Disposable scheduleOn(Scheduler.Worker2 worker2, CompletableObserver completableObserver) {
            return worker2.schedule(new CompletingRunnable(this.task, completableObserver));
        }
    }

    public static class DelayedTask extends ScheduledTask {
        public final long delay;
        public final Runnable task;
        public final TimeUnit unit;

        public DelayedTask(Runnable task, long delay, TimeUnit unit) {
            this.task = task;
            this.delay = delay;
            this.unit = unit;
        }

        @Override
        public Disposable scheduleOn(Scheduler.Worker2 worker2, CompletableObserver completableObserver) {
            return worker2.schedule(new CompletingRunnable(this.task, completableObserver), this.delay, this.unit);
        }
    }

    /**
     * Holds its own state: INITIAL before scheduling, the delegate's Disposable after
     * scheduleOnce, DISPOSED after dispose.
     */
    public abstract static class ScheduledTask extends AtomicReference<Disposable> implements Disposable {
        public abstract Disposable scheduleOn(Scheduler.Worker2 worker2, CompletableObserver completableObserver);

        public ScheduledTask() {
            super(INITIAL);
        }

        public void scheduleOnce(Scheduler.Worker2 worker, CompletableObserver observer) {
            Disposable current = get();
            if (current == QueueScheduler.DISPOSED) {
                return;
            }
            if (current == QueueScheduler.INITIAL) {
                Disposable schedulingDisposable = scheduleOn(worker, observer);
                // If dispose ran after get, the CAS fails and the fresh schedule is cancelled; an
                // already scheduled task falls through untouched.
                if (compareAndSet(QueueScheduler.INITIAL, schedulingDisposable)) {
                    return;
                }
                schedulingDisposable.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return get().isDisposed();
        }

        @Override
        public void dispose() {
            Disposable disposable;
            Disposable disposable2;
            // The CAS loop makes concurrent dispose calls act once; only a real schedule is
            // disposed, since INITIAL has nothing to cancel.
            do {
                disposable = get();
                if (disposable == QueueScheduler.DISPOSED) {
                    return;
                }
                disposable2 = QueueScheduler.DISPOSED;
            } while (!compareAndSet(disposable, disposable2));
            if (disposable != QueueScheduler.INITIAL) {
                disposable.dispose();
            }
        }
    }

    public static class CompletingRunnable implements Runnable {
        public final CompletableObserver completion;
        public final Runnable task;

        public CompletingRunnable(Runnable task, CompletableObserver completableObserver) {
            this.task = task;
            this.completion = completableObserver;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } finally {
                this.completion.onComplete();
            }
        }
    }

    public static final class WorkerFunction implements ThrowingFunction<ScheduledTask, Completable> {
        public final Scheduler.Worker2 worker;

        public WorkerFunction(Scheduler.Worker2 worker) {
            this.worker = worker;
        }

        public final class InnerSubscriber extends Completable {
            public final ScheduledTask task;

            public InnerSubscriber(ScheduledTask task) {
                this.task = task;
            }

            @Override
            public void subscribeActual(CompletableObserver completableObserver) {
                // The task is given to the observer as its Disposable, so disposing the
                // subscription cancels it; scheduling starts only on subscribe.
                completableObserver.onSubscribe(this.task);
                this.task.scheduleOnce(WorkerFunction.this.worker, completableObserver);
            }
        }

        @Override
        public Completable apply(ScheduledTask scheduledTask) {
            return new InnerSubscriber(scheduledTask);
        }
    }
}
