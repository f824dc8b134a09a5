/*
 * Runs a Callable that yields an mY result, either at once on the calling thread or on a shared
 * cached thread pool, and stores that single result. Storing it posts a runnable to the main
 * thread: if result.OooO0O0() is non-null it goes to the success listeners, otherwise
 * result.OooO00o() goes to the failure listeners. A listener added after delivery receives the
 * stored value at once on the caller's thread. Listener sets and delivered flags are guarded by
 * the instance monitor, and a second setResult with a non-null result already stored throws.
 */
package app.ui;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class AsyncResultTask<T> {
    /**
     * Shared by every instance; being public and non-final, reassigning it affects only tasks
     * constructed afterwards.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    /**
     * LinkedHashSet keeps registration order for notification and ignores a listener added twice.
     */
    public final Set<gY<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<gY<Throwable>> failureListeners = new LinkedHashSet<>(1);

    /**
     * Bound to the main looper, so dispatchResult callbacks run on the main thread whichever
     * thread stored the result.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Volatile so the main-thread runnable and the add methods see a result written on a pool
     * thread.
     */
    @Nullable
    public volatile mY<T> result = null;

    /**
     * Set on the main thread at the first success notification; from then on addSuccessListener
     * replays the value to new listeners.
     */
    private boolean successDelivered = false;
    private boolean failureDelivered = false;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public AsyncResultTask(Callable<mY<T>> runnable) {
        this(runnable, false);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public AsyncResultTask(Callable<mY<T>> runnable, boolean runNow) {
        // With runNow the Callable runs on the calling thread and any Throwable, errors included,
        // is wrapped as a failure result; listeners are still reached only through the main-thread
        // post.
        if (runNow) {
            try {
                setResult(runnable.call());
            } catch (Throwable e) {
                setResult(new mY<>(e));
            }
        } else {
            // Wrapping in a FutureTask routes both normal completion and a thrown exception to
            // done().
            executor.execute(new ResultFutureTask(runnable));
        }
    }
    public class ResultFutureTask extends FutureTask<mY<T>>
    {
        public ResultFutureTask(Callable<mY<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            if (isCancelled()) {
                // We don't need to use this result as it has been cancelled.
                return;
            }
            try {
                // done() runs after the callable has finished, so get() returns without waiting; a
                // callable exception arrives wrapped in ExecutionException, and that wrapper is
                // what gets stored.
                AsyncResultTask.this.setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                AsyncResultTask.this.setResult(new mY<>(e));
            }
        }
    }

    /** Add a task listener that will be called when a result is computed. */
    public synchronized AsyncResultTask<T> addSuccessListener(gY<T> listener) {
        // If a result has already been delivered, the listener is called at once on the caller's
        // thread and then registered.
        if (successDelivered && result != null && result.OooO0O0() != null) {
            listener.onResult(result.OooO0O0());
        }
        successListeners.add(listener);
        return this;
    }

    /** Remove a task listener. */
    public synchronized AsyncResultTask<T> removeSuccessListener(gY<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    /** Add a task listener that will be called with a failure is encountered. */
    public synchronized AsyncResultTask<T> addFailureListener(gY<Throwable> listener) {
        if (failureDelivered && result != null && result.OooO00o() != null) {
            listener.onResult(result.OooO00o());
        }
        failureListeners.add(listener);
        return this;
    }

    /** Remove a task listener. */
    public synchronized AsyncResultTask<T> removeFailureListener(gY<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    public final void setResult(@Nullable mY<T> result) {
        // A null argument leaves the field null, so a later call is still accepted and the posted
        // runnable returns without notifying anyone.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        dispatchResult();
    }

    public final synchronized void notifySuccessListeners(T value) {
        successDelivered = true;
        // Iterating a copy lets a listener add or remove listeners inside onResult without a
        // ConcurrentModificationException.
        for (gY<T> l : new ArrayList<>(successListeners)) {
            l.onResult(value);
        }
    }

    public final synchronized void notifyFailureListeners(Throwable t) {
        failureDelivered = true;
        List<gY<Throwable>> l = new ArrayList<>(failureListeners);
        // The flag is already set, so a failure listener added after this warning still receives
        // the error.
        if (l.isEmpty()) {
            Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added.", t);
            return;
        }
        for (gY<Throwable> listener : l) {
            listener.onResult(t);
        }
    }

    public final void dispatchResult() {
        // Listeners are called on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    return;
                }
                mY<T> r = result;
                // Success is chosen whenever OooO0O0() is non-null; otherwise OooO00o() is passed
                // on even if it is null.
                if (r.OooO0O0() != null) {
                    notifySuccessListeners(r.OooO0O0());
                } else {
                    notifyFailureListeners(r.OooO00o());
                }
            }
        });
    }
}
