/*
 * Reference-counted base class: acquire raises an atomic count and release lowers it. When the
 * count reaches zero, release runs the optional completion action and then onFinished. onCleared
 * performs one release.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CountedTask extends ClearableViewModel {
    public Runnable completionAction;
    public AtomicInteger pendingCount;

    @Override
    public final void onCleared() {
        release();
    }

    public abstract void onFinished();

    public CountedTask() {
        this.pendingCount = new AtomicInteger(0);
    }

    public CountedTask(Runnable actionOnCompletion) {
        this();
        completionAction = actionOnCompletion;
    }

    public final int release() {
        int newCount = pendingCount.decrementAndGet();
        if (newCount == 0) {
            if (completionAction != null) {
                completionAction.run();
            }
            onFinished();
        } else if (newCount < 0) {
            newCount = 0;
            pendingCount.set(0);
        }
        return newCount;
    }

    public final int acquire() {
        return pendingCount.incrementAndGet();
    }
}
