package app.ui;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler that runs on the main (UI) thread. */
public final class MainScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler SCHEDULER = Schedulers.from(MAIN::post);

    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return SCHEDULER;
    }
}
