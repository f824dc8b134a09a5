package app.ui;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for network and disk work. */
public final class IoScheduler {
    private IoScheduler() {
    }

    public static Scheduler ioThread() {
        return Schedulers.io();
    }
}
