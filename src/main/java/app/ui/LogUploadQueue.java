/*
 * Runs log maintenance and upload work one task at a time from a shared queue, with one instance
 * per process reached through getInstance. scheduleNext posts a runner that removes the head only
 * when it can run, executes it and forwards onFinished, and finished tasks call runHeadTask to
 * start the next. enqueueLogUpload adds a packing task whose finish queues an UploadTask; uploads
 * retry with growing delays, are capped per day and delete their file when done.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUploadQueue {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile LogUploadQueue sInstance;

    public final ConcurrentLinkedQueue<ExpirableTask> taskQueue = new ConcurrentLinkedQueue<>();

    public Context context;

    public LogUploadQueue(Context context) {
        this.context = context;
        // Every new instance starts by clearing leftover cached log files.
        taskQueue.add(new ClearCacheTask());
        scheduleNext(0);
    }

    public static LogUploadQueue getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LogUploadQueue.class) {
                if (sInstance == null) {
                    sInstance = new LogUploadQueue(context);
                }
            }
        }
        // Runs on every call, so the latest caller's context replaces the one the instance was
        // built with.
        sInstance.context = context;
        return sInstance;
    }

    public final void clearLogCache() {
        try {
            File file = new File(context.getFilesDir() + "/.logcache");
            if (!file.exists() || !file.isDirectory()) {
                return;
            }
            // listFiles returns null on an I/O error, and the catch below turns that into a silent
            // return. Only direct children are deleted, and File.delete fails on non-empty
            // subdirectories.
            File[] subFiles = file.listFiles();
            for (File subFile : subFiles) {
                //noinspection ResultOfMethodCallIgnored
                subFile.delete();
            }
        } catch (NullPointerException ignored) {
        }
    }

    public void refresh() {
        removeExpiredTasks();
        runHeadTask(0);
    }

    public void enqueueLogUpload(final String url, final String token, final Date startTime, final Date endTime,
                                 final int logLevel, final boolean waitUntilWifi) {
        taskQueue.add(new ExpirableTask() {
            // Set in run and read in onFinished of the same task instance.
            private File logFile;

            @Override
            public void run() {
                try {
                    File logcache = new File(LogUploadQueue.this.context.getFilesDir() + "/.logcache");
                    // When FileChecker.isAvailable rejects the directory, logFile stays null and
                    // onFinished queues no upload.
                    if (!FileChecker.isAvailable(logcache)) {
                        return;
                    }
                    //noinspection ResultOfMethodCallIgnored
                    logcache.mkdirs();
                    if (logcache.isDirectory()) {
                        LogPacker packer = new LogPacker();
                        packer.setLevel(logLevel);
                        logFile = packer.pack(LogUploadQueue.this.context, startTime, endTime, logcache);
                    }
                } catch (NullPointerException ignored) {
                }
            }

            @Override
            public void onFinished() {
                if (logFile != null && logFile.exists()) {
                    taskQueue.add(new UploadTask(url, token, logFile, waitUntilWifi));
                }
                runHeadTask(0);
            }
        });
        scheduleNext(0);
    }

    /**
     * Unlike scheduleNext this checks canRun first, so a blocked head leaves the queue idle until
     * a later refresh, enqueue or finished task.
     */
    public final void runHeadTask(long delay) {
        ExpirableTask fetchTask = taskQueue.peek();
        if (fetchTask != null && fetchTask.canRun()) {
            scheduleNext(delay);
        }
    }

    public final void scheduleNext(long delay) {
        if (taskQueue.isEmpty()) {
            return;
        }
        TaskExecutor2.executeDelayed(new DelayedExecutor.FetchTask() {

            private DelayedExecutor.FetchTask nextTask;

            @Override
            public void run() {
                ExpirableTask headTask = taskQueue.peek();
                if (headTask != null && headTask.canRun()) {
                    // remove returns false if another runner already took the head; nextTask then
                    // stays null and nothing runs.
                    if (taskQueue.remove(headTask)) {
                        nextTask = headTask;
                    }
                    if (nextTask != null) {
                        nextTask.run();
                    }
                }
            }

            @Override
            public void onFinished() {
                if (nextTask != null) {
                    nextTask.onFinished();
                }
            }
        }, delay);
    }

    // Drops head tasks while they are expired or more than six tasks are queued
    public final void removeExpiredTasks() {
        while (true) {
            if (taskQueue.isEmpty()) {
                break;
            }
            ExpirableTask task = taskQueue.peek();
            if (null == task) {
                continue;
            }
            // With nine fresh tasks queued, the three at the head are dropped until the size is
            // six; an expired head is dropped regardless of size.
            if (task.isExpired() || taskQueue.size() > 6) {
                Logger2.logInfo("remove Expired task");
                taskQueue.remove(task);
                continue;
            }
            break;
        }
    }

    public class ExpirableTask extends DelayedExecutor.FetchTask {

        public long createdTime = System.currentTimeMillis();

        @Override
        public void run() {
        }

        public boolean canRun() {
            return true;
        }

        public final boolean isExpired() {
            // Two days is 172,800,000 ms, which still fits in an int.
            return System.currentTimeMillis() - createdTime > 2 * 24 * 60 * 60 * 1000;
        }
    }

    public class ClearCacheTask extends ExpirableTask {

        @Override
        public void run() {
            clearLogCache();
        }
    }

    public class UploadTask extends ExpirableTask {
        public String url;
        public String token;
        public File file;
        public boolean wifiOnly;

        /**
         * Kept on the instance so they survive re-queueing after a failed attempt.
         */
        public int retryCount;
        public boolean uploaded;

        public UploadTask(String url, String token, File file, boolean wifiOnly) {
            this.url = url;
            this.token = token;
            this.file = file;
            this.wifiOnly = wifiOnly;
        }

        @Override
        public void run() {
            try {
                if (canUploadToday()) {
                    HashMap<String, String> paramters = new HashMap<>();
                    paramters.put("uid", CloudConfigManager.getDeviceUuid());
                    paramters.put("token", token);
                    paramters.put("net", HttpUtils.getNetworkTypeName(LogUploadQueue.this.context));
                    HttpUtils.upload(url, paramters, file, "file");
                }
                // Reached both after a successful upload and when the daily limit is hit, so a
                // capped task counts as uploaded and its file is deleted; only an IOException
                // leaves it false.
                uploaded = true;
            } catch (IOException ignored) {
            }
        }

        @Override
        public void onFinished() {
            // Failed attempts go back to the tail until the third failure: retryCount 1 and 2
            // re-queue, 3 does not and the file is deleted. The next head then starts after 1000
            // << retryCount ms, e.g. 2000, 4000, then 8000.
            if ((!uploaded) && ++retryCount < 3) {
                taskQueue.add(this);
            }
            if (uploaded || retryCount >= 3) {
                file.delete();
            }
            runHeadTask(1000 * (1 << retryCount));
        }

        @Override
        public boolean canRun() {
            // Wi-Fi always allows the upload; other networks only when the task is not Wi-Fi only.
            boolean runnable = HttpUtils.isWifi(LogUploadQueue.this.context) || (!wifiOnly && HttpUtils.isNetworkAvailable(LogUploadQueue.this.context));
            return runnable;
        }

        // Limits the number of uploads per 24 hours; the count is kept in shared preferences
        public final boolean canUploadToday() {
            SharedPreferences pref = LogUploadQueue.this.context.getSharedPreferences("log.timestamp", 0);
            String jsonString = pref.getString("log.requst", "");
            long timestamp = System.currentTimeMillis();
            int timeupload = 0;
            try {
                JSONObject dataObject = new JSONObject(jsonString);
                timestamp = dataObject.getLong("time");
                timeupload = dataObject.getInt("times");
            } catch (JSONException ignored) {
            }

            // Within 24 hours of the stored start, counts 0 through 10 pass, so 11 uploads go
            // through per window; after 24 hours the window restarts at now with count 0. Missing
            // or unparsable JSON keeps the defaults, which also starts a fresh window.
            if (System.currentTimeMillis() - timestamp < 24 * 60 * 60 * 1000) {
                if (timeupload > 10) {
                    return false;
                }
            } else {
                timestamp = System.currentTimeMillis();
                timeupload = 0;
            }
            JSONObject object = new JSONObject();
            try {
                object.put("time", timestamp);
                object.put("times", timeupload + 1);
                pref.edit().putString("log.requst", object.toString()).commit();
            } catch (JSONException e) {
                Logger2.logInfo("JSONException on put " + e.getMessage());
            }
            return true;
        }
    }
}
