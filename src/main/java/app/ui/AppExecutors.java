/*
 * One instance, built at class load, whose disk executor runs submitted tasks on a single thread,
 * one at a time in submission order.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's background executors: one thread for disk work. */
public final class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
