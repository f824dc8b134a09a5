/*
 * Keeps one process-wide set of battery, storage, network and work trackers, all built from the
 * application context and the same TaskExecutor. getInstance creates the set on its first call
 * under the class lock. Later calls return the same object and ignore their arguments, and
 * setInstance can swap it for a test double.
 */
package app.ui;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import android.content.Context;

/**
 * Holds a shared set of trackers created from the application context.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Trackers {
    public static Trackers instance;
    public BatteryTracker batteryTracker;
    public StorageTracker storageTracker;
    public NetworkTracker networkTracker;
    public WorkTracker workTracker;

    public Trackers(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        // The application context outlives any Activity or Service passed in, so the shared
        // trackers do not keep that component alive.
        Context appContext = context.getApplicationContext();
        batteryTracker = new BatteryTracker(appContext, taskExecutor);
        storageTracker = new StorageTracker(appContext, taskExecutor);
        networkTracker = new NetworkTracker(appContext, taskExecutor);
        workTracker = new WorkTracker(appContext, taskExecutor);
    }

    /**
     * @param context a context
     * @param taskExecutor The {@link TaskExecutor} to use
     * @return A singleton instance of {@link Trackers}
     */
    @NonNull
    public synchronized static Trackers getInstance(Context context,
                                                    TaskExecutor taskExecutor) {
        // Both static methods are synchronized on the class, so creation here cannot race a
        // replacement made through setInstance.
        if (instance == null) {
            instance = new Trackers(context, taskExecutor);
        }
        return instance;
    }

    @VisibleForTesting
    public synchronized static void setInstance(@NonNull Trackers instance) {
        Trackers.instance = instance;
    }

    @NonNull
    public BatteryTracker getBatteryTracker() {
        return batteryTracker;
    }

    @NonNull
    public StorageTracker getStorageTracker() {
        return storageTracker;
    }

    @NonNull
    public NetworkTracker getNetworkTracker() {
        return networkTracker;
    }

    @NonNull
    public WorkTracker getWorkTracker() {
        return workTracker;
    }
}
