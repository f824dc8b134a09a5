package app.ui;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler that runs on the main (UI) thread. */
public final class MainScheduler {
    private static final Scheduler SCHEDULER = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return SCHEDULER;
    }
}
