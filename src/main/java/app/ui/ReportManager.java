/*
 * Collects event records and performance reports, buffers them in queues that write into this
 * manager's two maps, and uploads them either in batches or on timers. init must run first: it
 * hands taskLists to the event queue and taskGroups to the perf queue, and the counting methods
 * here read those maps to decide when to flush. sendReport and sendEvent check the config flags,
 * then pass the item to a single-thread executor. There the item is enqueued and either flushed
 * once ten are pending or covered by a delayed, keyed flush task. Periodic upload jobs use a
 * period of at least 1800 seconds, and updateConfig rebuilds the config, then cancels or
 * reschedules those jobs when a flag or period changes.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared instance is reached through getInstance, though the public constructor also allows
 * separate instances.
 */
public class ReportManager {
    public Context context;
    /**
     * Filled by the perf queue after init; countEventItems sums the perfCounts of the PerfReport
     * values across both map levels.
     */
    public HashMap<String, HashMap<String, ReportData>> taskGroups;
    /**
     * Filled by the event queue after init; countTaskLists sums the sizes of these lists.
     */
    public HashMap<String, ArrayList<ReportData>> taskLists;
    public EventStore eventQueue;
    public PerfQueue perfQueue;

    /**
     * One worker thread runs enqueues, delayed flushes and snapshots in the order they are
     * submitted, so tasks sent here never overlap one another.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();


    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile ReportManager instance;
    public Config config;

    public ReportManager(Context context) {
        taskGroups = new HashMap<>();
        taskLists = new HashMap<>();
        this.context = context;

    }

    /**
     * The context is used only by the call that creates the instance; every later call returns
     * that instance and ignores its argument.
     */
    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Until this runs, both queues are null: enqueueReport and enqueueEvent then drop their item,
     * and a flush throws a NullPointerException that the upload methods catch and log.
     */
    public void init(Config config, EventStore eventQueue, PerfQueue perfQueue) {
        this.config = config;
        this.eventQueue = eventQueue;
        this.eventQueue.attachTaskLists(taskLists);

        this.perfQueue = perfQueue;
        this.perfQueue.attachTaskGroups(taskGroups);

    }




    /**
     * synchronized so that concurrent first calls create only one Config from the context.
     */
    public synchronized Config getConfig() {
        if (config == null) {
            config = Config.create(context);
        }

        return config;
    }


    /**
     * Each record gets fixed category 1000, subType 1001 and a fixed code, plus a fresh random
     * trace id. Its SDK version comes from appKey, which stays null until setAppKey is called.
     */
    public EventRecord buildReport(int type, String msg) {
        EventRecord report = new EventRecord();
        report.message = msg;
        report.timestamp = System.currentTimeMillis();
        report.type = type;
        report.traceId = ByteStrings.randomId(6);

        report.category = 1000;
        report.subType = 1001;
        report.code = "E100004";
        report.setPkgName(context.getPackageName());
        report.setSdkVersion(appKey);
        return report;
    }

    /**
     * Each scheduling method returns early when its upload flag is off, so this may schedule one
     * job, both or neither.
     */
    public void scheduleUploads() {
        getInstance(context).scheduleEventUpload();
        getInstance(context).schedulePerfUpload();
    }

    public String appKey;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }


    /**
     * Returns without queuing when event upload is disabled; otherwise the enqueue runs on the
     * executor thread, not the caller's.
     */
    public void sendReport(final EventRecord report) {
        if (!getConfig().isEventUploadEnabled()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                enqueueReport(report);
            }
        });
    }

    public void sendEvent(final PerfReport reportBody) {

        if (!getConfig().isPerfUploadEnabled()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                enqueueEvent(reportBody);
            }
        });
    }

    /**
     * The delay is in seconds; the task's getKey value identifies it to the scheduler.
     */
    public final void scheduleTask(final TaskScheduler.KeyedTask task, int delaySeconds) {
        TaskScheduler.getInstance(context).scheduleOnceWithDelay(task, delaySeconds);
    }

    /**
     * Delay in seconds before a pending batch is flushed; it is fixed once, when the class loads.
     */
    public static final int retryDelay = ConfigUtils.isDebugBuild() ? 30 : 10;

    /**
     * Does nothing if no config exists yet or all four values already match. Example: event upload
     * on at 3600 changed to on at 7200 reschedules only the event job, and the perf job is left as
     * is.
     */
    public void updateConfig(boolean eventUpload, boolean perfUpload, long eventUploadFrequency, long perfUploadFrequency) {

        if (config == null) return;
        if (eventUpload == config.isEventUploadEnabled()
                && perfUpload == config.isPerfUploadEnabled()
                && eventUploadFrequency == config.getEventUploadFrequency()
                && perfUploadFrequency == config.getPerfUploadFrequency()
        ) {
            return;
        }

        // The old values are captured first because the comparisons below read the rebuilt config.
        final long prevEventFreq = config.getEventUploadFrequency();
        final long prevPerfFreq = config.getPerfUploadFrequency();
        final boolean prevEventEnabled = config.isEventUploadEnabled();
        final boolean prevPerfEnabled = config.isPerfUploadEnabled();

        // The AES key is read again through ReportUtils, and the encryption flag carries over from
        // the old config.
        this.config = Config.builder()
                .setAesKey(ReportUtils.getReportKey(context))
                .setEncrypted(config.isEventEncrypted())
                .setEventUploadEnabled(eventUpload)
                .setEventUploadFrequency(eventUploadFrequency)
                .setPerfUploadEnabled(perfUpload)
                .setPerfUploadFrequency(perfUploadFrequency)
                .build(context);

        // Turning event upload off cancels the periodic job held under key 100886.
        if (!config.isEventUploadEnabled()) {
            TaskScheduler.getInstance(context).cancel("100886");

        } else {
            // An enabled job is rescheduled when it was off before or its period changed.
            if (!prevEventEnabled || prevEventFreq != config.getEventUploadFrequency()) {
                Logger2.logInfo(context.getPackageName() + "reset event job " + config.getEventUploadFrequency());
                scheduleEventUpload();
            }
        }

        if (!config.isPerfUploadEnabled()) {
            TaskScheduler.getInstance(context).cancel("100887");

        } else {
            // Same rule as the event job: reschedule only when the job was off before or its
            // period changed.
            if (!prevPerfEnabled || prevPerfFreq != config.getPerfUploadFrequency()) {
                Logger2.logInfo(context.getPackageName() + " reset perf job " + config.getPerfUploadFrequency());

                schedulePerfUpload();
            }
        }

    }


    /**
     * A null map gives 0 and null lists count as empty; the result is the total number of queued
     * event items.
     */
    public final int countTaskLists() {
        int count = 0;
        if (taskLists != null) {
            Set<String> keySet = taskLists.keySet();
            for (String key : keySet) {
                ArrayList<ReportData> data = taskLists.get(key);
                count += data == null ? 0 : data.size();
            }
        }
        return count;
    }


    /**
     * Counts perfCounts, not entries: two PerfReport values holding 3 and 4 give 7. Values of any
     * other type add nothing.
     */
    public final int countEventItems() {
        int count = 0;
        if (taskGroups != null) {
            Set<String> keySet = taskGroups.keySet();
            for (String dingbizid : keySet) {
                HashMap<String, ReportData> bizInfoList = taskGroups.get(dingbizid);
                if (bizInfoList != null) {
                    Set<String> bizSubTypes = bizInfoList.keySet();
                    for (String bizSubType : bizSubTypes) {
                        ReportData reportData = bizInfoList.get(bizSubType);
                        if (reportData instanceof PerfReport) {
                            count += ((PerfReport) reportData).perfCounts;
                        }
                    }
                }
            }
        }

        return count;

    }

    /**
     * The snapshot task runs on the executor with the event queue, after any enqueues submitted
     * before it.
     */
    public void sendEventSnapshot() {
        if (!getConfig().isEventUploadEnabled()) {
            return;
        }

        SnapshotTask<ReportData, EventRecord> snapshot = new SnapshotTask();

        snapshot.setContext(context);
        snapshot.setQueue(eventQueue);
        executor.execute(snapshot);
    }

    /**
     * Any exception from onFinish is logged and swallowed, so a failed flush does not propagate to
     * the executor or the timer.
     */
    public final void uploadEventQueue() {

        try {
            eventQueue.onFinish();
        } catch (Exception e) {
            Logger2.logError("we: " + e.getMessage());

        }

    }


    /**
     * Called on the executor thread from sendReport; with no queue attached the report is dropped.
     */
    public final void enqueueReport(final EventRecord report) {
        EventStore queue = eventQueue;


        if (queue != null) {
            queue.onEvent(report);
            // flush right away once 10 items are pending, otherwise schedule a delayed flush
            if (countTaskLists() >= 10) {
                uploadEventQueue();
                // The batch was just flushed, so the pending delayed flush under key 100888 is
                // cancelled.
                TaskScheduler.getInstance(context).cancel("100888");
            } else {
                // Example: with 3 items pending, a task keyed 100888 runs retryDelay seconds later
                // and flushes if anything is still queued.
                scheduleTask(new TaskScheduler.KeyedTask() {
                    @Override
                    public String getKey() {
                        return "100888";
                    }

                    @Override
                    public void run() {

                        // The count is checked again at fire time because an immediate flush may
                        // already have emptied the lists.
                        if (getPendingCount(ReportManager.this) > 0) {

                            // The flush goes back onto the executor so it does not run at the same
                            // time as enqueues.
                            getExecutor(ReportManager.this).execute(new Runnable() {
                                @Override
                                public void run() {
                                    uploadEventQueueTask(ReportManager.this);
                                }
                            });
                        }

                    }
                }, retryDelay);
            }
        }

    }


    public void sendPerfSnapshot() {
        if (!getConfig().isPerfUploadEnabled()) {
            return;
        }

        SnapshotTask<ReportData, PerfReport> snapshot = new SnapshotTask();

        snapshot.setQueue(perfQueue);
        snapshot.setContext(context);

        executor.execute(snapshot);
    }

    /**
     * The configured period is raised to at least 1800 seconds, so 600 becomes 1800. If the stored
     * last upload time is older than one period, or is missing and read as 0, one upload is also
     * posted with delay 10.
     */
    public final void scheduleEventUpload() {
        if (!getInstance(context).getConfig().isEventUploadEnabled()) {
            return;
        }

        final EventUploadTask uploadHelper = new EventUploadTask(context);

        int eventUploadFrequency = (int) getInstance(context).getConfig().getEventUploadFrequency();
        if (eventUploadFrequency < 1800) eventUploadFrequency = 1800;


        long lastEventUploadTime = PrefsHelper.getInstance(context).getLong("sp_client_report_status", "event_last_upload_time", 0L);

        if (System.currentTimeMillis() - lastEventUploadTime > eventUploadFrequency * 1000) {

            TaskScheduler.getInstance(context).postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadHelper.run();

                }
            }, 10);
        }

        // If schedulePeriodic reports no new job was added, the job under key 100886 is cancelled
        // and scheduled again, so the new period takes effect. The class lock keeps concurrent
        // calls from interleaving this sequence.
        synchronized (ReportManager.class) {
            boolean newAdded = TaskScheduler.getInstance(context).schedulePeriodic(uploadHelper, eventUploadFrequency);

            if (!newAdded) {
                TaskScheduler.getInstance(context).cancel("100886");
                TaskScheduler.getInstance(context).schedulePeriodic(uploadHelper, eventUploadFrequency);
            }
        }
    }

    /**
     * Perf counterpart of uploadEventQueue; failures are logged with the "wp:" prefix and
     * swallowed.
     */
    public final void uploadPerfQueue() {
        try {
            perfQueue.onFinish();

        } catch (Exception e) {
            Logger2.logError("wp: " + e.getMessage());

        }
    }


    /**
     * The flush threshold counts summed perfCounts rather than entries, so one report whose count
     * is 10 or more triggers an immediate flush.
     */
    public final void enqueueEvent(final PerfReport report) {
        PushEventListener<PerfReport> queue = perfQueue;

        if (queue != null) {
            queue.onEvent(report);
            // flush right away once 10 items are pending, otherwise schedule a delayed flush
            if (countEventItems() >= 10) {
                uploadPerfQueue();
                TaskScheduler.getInstance(context).cancel("100889");
            } else {
                scheduleTask(new TaskScheduler.KeyedTask() {
                    @Override
                    public String getKey() {
                        return "100889";
                    }

                    @Override
                    public void run() {
                        if (countEvents(ReportManager.this) > 0) {

                            getExecutor(ReportManager.this).execute(new Runnable() {
                                @Override
                                public void run() {
                                    uploadPerfQueueTask(ReportManager.this);
                                }
                            });
                        }

                    }
                }, retryDelay);
            }

        }
    }

    /**
     * Same flow as scheduleEventUpload, using the perf period, the perf last-upload time, delay 15
     * and key 100887.
     */
    public final void schedulePerfUpload() {
        if (!getInstance(context).getConfig().isPerfUploadEnabled()) {
            return;
        }

        final PerfUploadJob uploadHelper = new PerfUploadJob(context);

        int perfUploadFrequency = (int) getInstance(context).getConfig().getPerfUploadFrequency();
        if (perfUploadFrequency < 1800) perfUploadFrequency = 1800;

        long lastPerfUploadTime = PrefsHelper.getInstance(context).getLong("sp_client_report_status", "perf_last_upload_time", 0L);

        if (System.currentTimeMillis() - lastPerfUploadTime > perfUploadFrequency * 1000) {

            TaskScheduler.getInstance(context).postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadHelper.run();

                }
            }, 15);
        }

        synchronized (ReportManager.class) {
            boolean newAdded = TaskScheduler.getInstance(context).schedulePeriodic(uploadHelper, perfUploadFrequency);
            if (!newAdded) {
                TaskScheduler.getInstance(context).cancel("100887");
                TaskScheduler.getInstance(context).schedulePeriodic(uploadHelper, perfUploadFrequency);
            }

        }
    }

    /**
     * These static helpers let the anonymous tasks above reach this manager's methods and
     * executor.
     */
    public static void uploadEventQueueTask(ReportManager reportManager) {
        reportManager.uploadEventQueue();
    }

    public static void uploadPerfQueueTask(ReportManager reportManager) {
        reportManager.uploadPerfQueue();
    }

    public static int countEvents(ReportManager reportManager) {
        return reportManager.countEventItems();
    }

    public static int getPendingCount(ReportManager reportManager) {
        return reportManager.countTaskLists();
    }

    public static ExecutorService getExecutor(ReportManager reportManager) {
        return reportManager.executor;
    }
}
