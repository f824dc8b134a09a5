/*
 * Serializes delivery to a downstream observer through the inherited wip counter. The caller that
 * moves the counter from 0 to 1 may pass a value straight to accept; any other caller queues its
 * value and raises the count so that the current owner drains it. Draining is handed to
 * QueueDrainHelper.drainLoop with this object as its QueueDrain, and the ordered variant emits
 * directly only while the queue is empty.
 */
package app.ui;


import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.QueueDrain;
/**
 * Observer base that emits directly when uncontended and otherwise queues values for a drain loop.
 */
public abstract class QueueDrainSubscriber<T, U, V> extends WipCounter implements Observer<T>, QueueDrain<U,V> {

    public final Observer<? super V> actual;
    public final PollableQueue<U> queue;

    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public QueueDrainSubscriber(Observer<? super V> actual, PollableQueue<U> queue) {
        this.actual = actual;
        this.queue = queue;
    }

    @Override
    public final Throwable getError() {
        return error;
    }

    /**
     * Returns the count after adding the delta; the fast paths pass -1, and a nonzero result means
     * other callers queued work in the meantime.
     */
    @Override
    public final int leave(int addAndGet) {
        return wip.addAndGet(addAndGet);
    }

    @Override
    public final boolean enter() {
        // Returns true only for the caller that raised the count from 0, and that caller then owns
        // the drain.
        return wip.getAndIncrement() == 0;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    /**
     * Reading first means a busy counter costs a plain read instead of a failing compareAndSet;
     * unlike enter, a false result leaves the count unchanged.
     */
    public final boolean tryEnter() {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            return true;
        }
        return false;
    }

    public final void fastPathEmit(U value, boolean delayError, Disposable dispose) {
        final Observer<? super V> s = actual;
        final PollableQueue<U> q = queue;

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            accept(s, value);
            // Example: wip goes from 0 to 1, accept runs, and leave(-1) returns 0, so the method
            // returns; if another caller queued a value and raised wip to 2 meanwhile, leave(-1)
            // returns 1 and this caller drains instead.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            // The value is offered before enter, so it is already queued when the owner sees the
            // raised count.
            q.offer(value);
            if (!enter()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, s, delayError, dispose, this);
    }

    /**
     * The default drops the value, so emission does nothing unless a subclass overrides this
     * method.
     */
    @Override
    public void accept(Observer<? super V> s, U v) {
        return;
    }

    public final void fastPathOrderedEmit(U value, boolean delayError, Disposable dispose) {
        final Observer<? super V> s = actual;
        final PollableQueue<U> q = queue;

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            // keep ordering: only emit directly when nothing is queued yet
            if (q.isEmpty()) {
                accept(s, value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // The value goes behind the ones already queued; wip stays at 1, so this caller
                // falls through and drains them all in order.
                q.offer(value);
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, s, delayError, dispose, this);
    }
}
