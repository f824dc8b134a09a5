package app.ui;

import androidx.annotation.RequiresApi;
import android.os.Looper;

@RequiresApi(21)
public final class MainThread {

    /**
     * Checks that the current thread is not the application's main thread.
     */
    public static void checkMainThread() {
        StateChecks.checkState(isNotMainThread(), "In application's main thread");
    }

    /**
     * Checks that the current thread is the application's main thread.
     */
    public static void checkNotMainThread() {
        StateChecks.checkState(isMainThread(), "Not in application's main thread");
    }

    /**
     * Returns {@code true} if the current thread is not the application's main thread, {@code false}
     * otherwise.
     */
    public static boolean isNotMainThread() {
        return !isMainThread();
    }

    /**
     * Returns {@code true} if the current thread is the application's main thread, {@code false}
     * otherwise.
     */
    public static boolean isMainThread() {
        // Compares thread identity, so it can be called from any thread, even one without its own
        // Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
