/*
 * Schedules and cancels delayed runnables through one Handler, bound to the main Looper by the
 * no-argument constructor or supplied by the caller. cancel removes pending posts by Runnable
 * identity, so callers must pass the same instance they scheduled.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import android.os.Handler;
import android.os.Looper;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class MainThreadScheduler implements RunnableScheduler {

    public final Handler handler;

    public MainThreadScheduler() {
        this.handler = HandlerFactory.create(Looper.getMainLooper());
    }

    @Override
    public void cancel(@NonNull Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }

    @Override
    public void scheduleWithDelay(long delayInMillis, @NonNull Runnable runnable) {
        this.handler.postDelayed(runnable, delayInMillis);
    }

    @NonNull
    public Handler getHandler() {
        return this.handler;
    }

    @ScaleLevel
    public MainThreadScheduler(@NonNull Handler handler) {
        this.handler = handler;
    }
}
