/*
 * Runs background tasks on one single-threaded scheduled executor, shared through a lazily created
 * singleton. Keyed tasks record their future in a map under a shared lock, and a key that already
 * has a recorded future is refused. One-shot tasks drop their key after running, while periodic
 * ones stay recorded until cancel removes them. Unless started as immediate, periodic tasks save
 * their last run time in SharedPreferences, so a later start waits out whatever remains of the
 * period.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built scheduler.
     */
    public static volatile TaskScheduler instance = null;

    public ScheduledThreadPoolExecutor executor;
    public Map<String, ScheduledFuture> futures;
    public Object lock;
    public SharedPreferences prefs;

    public TaskScheduler(Context context) {
        // One worker thread, so scheduled tasks never run concurrently with each other.
        this.executor = new ScheduledThreadPoolExecutor(1);
        this.futures = new HashMap();
        this.lock = new Object();
        // Mode 0 is private mode; this file holds the last run times of periodic tasks.
        this.prefs = context.getSharedPreferences("mipush_extra", 0);
    }

    public static SharedPreferences getPrefs(TaskScheduler scheduler) {
        return scheduler.prefs;
    }

    public static Object getLock(TaskScheduler scheduler) {
        return scheduler.lock;
    }

    public static Map getFutures(TaskScheduler scheduler) {
        return scheduler.futures;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static TaskScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Removes the key under the lock, then cancels outside it without interrupting, so a run
     * already in progress finishes. Returns false for an unknown key.
     */
    public boolean cancel(String key) {
        Future future;
        synchronized (this.lock) {
            future = (ScheduledFuture) this.futures.get(key);
            if (future == null) {
                return false;
            }
            this.futures.remove(key);
        }
        return future.cancel(false);
    }

    public final ScheduledFuture getFuture(KeyedTask task) {
        ScheduledFuture scheduledFuture;
        synchronized (this.lock) {
            scheduledFuture = (ScheduledFuture) this.futures.get(task.getKey());
        }
        return scheduledFuture;
    }

    public void post(Runnable task) {
        postDelayed(task, 0);
    }

    /**
     * Untracked by key, so these tasks cannot be stopped through cancel.
     */
    public void postDelayed(Runnable task, int delaySeconds) {
        this.executor.schedule(task, (long) delaySeconds, TimeUnit.SECONDS);
    }

    public boolean scheduleOnce(KeyedTask task) {
        return scheduleOnceWithDelay(task, 0);
    }

    public boolean schedulePeriodic(KeyedTask task, int periodSeconds) {
        return schedulePeriodicWithDelay(task, periodSeconds, 0);
    }

    public boolean schedulePeriodicWithDelay(KeyedTask task, int periodSeconds, int delaySeconds) {
        return schedulePersistentPeriodic(task, periodSeconds, delaySeconds, false);
    }

    public boolean scheduleOnceWithDelay(KeyedTask task, int delaySeconds) {
        // Refuses a null task or a key that already has a recorded future, returning false.
        if (task == null || getFuture(task) != null) {
            return false;
        }
        WrappedTask wrappedTask = new WrappedTask(task) {
            @Override
            public void afterRun() {
                synchronized (TaskScheduler.this.lock) {
                    TaskScheduler.this.futures.remove(super.task.getKey());
                }
            }

            @Override
            public void run() {
                try {
                    super.run();
                } catch (Throwable t) {
                    afterRun();
                    throw t;
                }
            }
        };
        // Scheduling and recording happen under the lock that afterRun also takes. A zero-delay
        // task that finishes at once therefore cannot remove its key before it has been put.
        synchronized (this.lock) {
            ScheduledFuture future = this.executor.schedule(wrappedTask, (long) delaySeconds, TimeUnit.SECONDS);
            this.futures.put(task.getKey(), future);
        }
        return true;
    }

    /**
     * With immediate true, the run time is neither read nor saved, and the given delay is used
     * unchanged.
     */
    public boolean schedulePersistentPeriodic(KeyedTask task, final int periodSeconds, int delaySeconds, final boolean immediate) {
        if (task == null || getFuture(task) != null) {
            return false;
        }
        final String timeKey = lastJobTimeKey(task.getKey());
        WrappedTask wrappedTask = new WrappedTask(task) {
            @Override
            public void beforeRun() {
                super.beforeRun();
            }

            @Override
            public void afterRun() {
                if (!immediate) {
                    // Saves the finish time synchronously with commit, so the next start reads an
                    // up-to-date value.
                    TaskScheduler.this.prefs.edit().putLong(timeKey, System.currentTimeMillis()).commit();
                }
            }
        };
        if (!immediate) {
            // Wait out the rest of the period since the last recorded run
            long timePre = this.prefs.getLong(timeKey, 0);
            // The stored time defaults to 0, so a task that has never run sees a huge elapsed time
            // and keeps its delay. The absolute value keeps a clock set backwards from producing a
            // negative gap.
            long seconds = Math.abs(System.currentTimeMillis() - timePre) / 1000;
            // For example, with a period of 3600 and a delay of 600, a run 1000 s ago gives 1000 <
            // 3000, so the delay becomes 2600. A run 3200 s ago fails the test and keeps the delay
            // of 600.
            if (seconds < ((long) periodSeconds) - ((long) delaySeconds)) {
                delaySeconds = (int) (((long) periodSeconds) - seconds);
            }
        }
        try {
            // Fixed-rate runs never overlap on the single thread. Per executor rules, a run that
            // throws stops all later runs of this task.
            ScheduledFuture future = this.executor.scheduleAtFixedRate(wrappedTask, (long) delaySeconds, (long) periodSeconds, TimeUnit.SECONDS);
            synchronized (this.lock) {
                this.futures.put(task.getKey(), future);
            }
        } catch (Exception e) {
            // A rejected schedule, such as a non-positive period, is logged rather than
            // propagated.
            Logger2.logError(e);
        }
        return true;
    }

    public static String lastJobTimeKey(String key) {
        // The task key is appended with no separator to form the preference name for its last run
        // time.
        return "last_job_time" + key;
    }

    /**
     * Wraps a keyed task with beforeRun and afterRun hooks for subclasses. If the task throws,
     * afterRun is skipped.
     */
    public static class WrappedTask implements Runnable {
        public KeyedTask task;

        public WrappedTask(KeyedTask task) {
            this.task = task;
        }

        public void beforeRun() {
        }

        public void afterRun() {
        }

        @Override
        public void run() {
            beforeRun();
            this.task.run();
            afterRun();
        }
    }

    /**
     * Its key identifies the task both in the futures map and in the stored last-run preference.
     */
    public static abstract class KeyedTask implements Runnable {
        public abstract String getKey();
    }
}
