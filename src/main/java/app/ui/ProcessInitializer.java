package app.ui;

import android.content.Context;

public class ProcessInitializer {

    /**
     * 在使用时初始化必要的组件。
     *
     * @param context 上下文对象
     */
    public static void init(Context context) {

        // Uses the config built from the context, plus default event and performance stores.
        initWithDependencies(context, Config.create(context), new EventCache(context), new DefaultPerfQueue(context));
    }

    /**
     * 指定配置时初始化必要的组件。
     *
     * @param context 上下文对象
     * @param config  配置信息
     */
    public static void initWithConfig(Context context, Config config) {
        initWithDependencies(context, config, new EventCache(context), new DefaultPerfQueue(context));
    }

    /**
     * 在手动注入依赖时初始化必要的组件。
     *
     * @param context      上下文对象
     * @param config       配置信息
     * @param eventStore   事件存储
     * @param queueService 队列服务
     */
    public static void initWithDependencies(Context context, Config config, EventStore eventStore, PerfQueue queueService) {
        // Logs the pid and thread because this can run once in each app process.
        ReportLogger.logInfo("init in  pid :" + android.os.Process.myPid() + " threadId: " + Thread.currentThread().getId());
        ReportManager reportManager = ReportManager.getInstance(context);
        reportManager.init(config, eventStore, queueService);
        // Every process initializes the manager, but only the main process schedules uploads, so
        // they are not scheduled once per process.
        if (PackageUtils.isMainProcess(context)) {
            ReportLogger.logInfo("init in process\u3000start scheduleJob");
            ReportManager.getInstance(context).scheduleUploads();
        }
    }

    /**
     * 将事件记录交给上报管理器。
     *
     * @param context     上下文对象
     * @param eventRecord 事件记录
     */
    public static void registerListener(Context context, EventRecord eventRecord) {
        // A null record is ignored.
        if (eventRecord != null) {
            ReportManager.getInstance(context).sendReport(eventRecord);
        }
    }

    /**
     * 添加配置信息以配置上报系统。
     *
     * @param context 上下文对象
     * @param config  配置信息
     */
    public static void scheduleTask(Context context, Config config) {
        // A null config leaves the current upload settings unchanged.
        if (config == null) {
            return;
        }
        ReportManager reportManager = ReportManager.getInstance(context);
        reportManager.updateConfig(config.isEventUploadEnabled(), config.isPerfUploadEnabled(),
                config.getEventUploadFrequency(), config.getPerfUploadFrequency());
    }

    /**
     * 将性能报告交给上报管理器。
     *
     * @param context  上下文对象
     * @param callback 性能报告
     */
    public static void addCallback(Context context, PerfReport callback) {
        // A null report is ignored.
        if (callback != null) {
            ReportManager.getInstance(context).sendEvent(callback);
        }
    }
}
