/*
 * Tracks download tasks by tag in an in-memory concurrent map, alongside tasks persisted through
 * ProviderCache and files reached through DownloadStorage. The singleton is created lazily, and
 * the first construction captures the application context and registers a receiver for the cancel
 * broadcast. Status 1004 marks a task as downloading: lookups and bulk cancels cancel such tasks,
 * notify TaskCanceller and drop them from the map. Methods that read and change the map together
 * are synchronized on the instance, while single reads rely on the concurrent map.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadManager {
    public static final String logTag = "Download-" + DownloadManager.class.getSimpleName();
    /**
     * Set only by the first constructor run and never replaced; the request builders read it, so
     * it is null until a DownloadManager has been constructed.
     */
    public static volatile Context appContext;
    public final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();


    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed instance.
     */
    public static volatile DownloadManager instance;


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing one. The context passed on later
     * calls is ignored.
     */
    public static DownloadManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取下载构造器
     *
     * @return 下载构造器
     */
    public static DownloadBuilder request(@NonNull Context context) {
        return getInstance(context).requestFromContext(context);
    }

    /**
     * Every construction enters here, but only the first across all instances sets appContext and
     * registers the cancel receiver, so the receiver is registered once.
     */
    public DownloadManager(@NonNull Context context) {
        if (appContext == null) {
            synchronized (DownloadManager.class) {
                if (appContext == null) {
                    appContext = context.getApplicationContext();
                    //注册取消下载的广播
                    String actReceiver = DownloadLogger.getInstance().buildAction(context, "com.download.cancelled");
                    appContext.registerReceiver(new CancelReceiver(), new IntentFilter(actReceiver));
                    DownloadLogger.getInstance().logDebug(logTag, "registerReceiver:" + actReceiver);
                }
            }
        }
    }

    /**
     * 任务是否正在下载中
     *
     * @param tag 任务标识
     * @return true 正在下载中
     */
    public boolean isDownloading(@NonNull String tag) {
        DownloadTask item2 = tasks.get(tag);
        // Only the in-memory map is checked; a tag known only to ProviderCache reports false.
        return item2 != null && item2.getStatus() == 1004;
    }

    /**
     * 获取任务的文件，出错时返回 null.
     *
     * @param downloadTask 任务
     * @return 下载的结果文件
     */
    public File getDownloadedFile(@NonNull DownloadTask downloadTask) {
        // Validation errors escape as NullPointerException; only failures from DownloadStorage are
        // printed and turned into null.
        validateTask(downloadTask);
        try {
            return DownloadStorage.getInstance().getFile(downloadTask);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public File fetchFile(@NonNull DownloadTask downloadTask) throws Exception {
        validateTask(downloadTask);
        return DownloadStorage.getInstance().getFile(downloadTask);
    }

    /**
     * 先从 provider 中取任务，
     * 如果缓存中有正在下载的任务，则取消它并优先返回
     * 取完，会从缓存列表中删除
     *
     * @param tag 任务 tag
     */
    public synchronized DownloadTask getTask(@NonNull String tag) {
        DownloadTask item2;
        try {
            // If the provider lookup throws, a downloading in-memory task under the tag is still
            // cancelled and the tag forgotten before the error is rethrown.
            item2 = ProviderCache.getDefault().getItem(tag);
        } catch (Throwable throwable) {
            item2 = tasks.get(tag);
            if (item2 != null && item2.getStatus() == 1004) {
                item2.cancel();
                TaskCanceller.notifyCancelled(item2);
            }
            forgetTask(tag);
            throw throwable;
        }
        //（取到）或  （取不到的话） 兜底方案
        DownloadTask memory = tasks.get(tag);
        // A downloading in-memory task takes precedence: if the provider returns task A and the
        // map holds B with status 1004, B is cancelled and returned.
        if (memory != null && memory.getStatus() == 1004) {
            memory.cancel();
            TaskCanceller.notifyCancelled(memory);
            item2 = memory;
        }

        // The tag leaves the map on every path, whether or not its task was running.
        forgetTask(tag);
        return item2;
    }

    public synchronized List<DownloadTask> cancelAllTasks() {
        List<DownloadTask> taskList = new ArrayList<>();
        try {
            List<DownloadTask> providerItems = ProviderCache.getDefault().getAll();
            if (providerItems != null) {
                taskList.addAll(providerItems);
            }
        } finally {
            // This runs in finally, so downloading tasks are cancelled and the map cleared even
            // when the provider throws. The result lists provider tasks first, then the cancelled
            // in-memory ones.
            if (!tasks.isEmpty()) {
                for (Map.Entry<String, DownloadTask> entry : tasks.entrySet()) {
                    DownloadTask item2 = entry.getValue();
                    if (item2 != null && item2.getStatus() == 1004) {
                        item2.cancel();
                        TaskCanceller.notifyCancelled(item2);
                        taskList.add(item2);
                    }
                }
            }
            clearTasks();
        }
        return taskList;
    }

    /**
     * @param downloadTask 任务
     */
    public boolean deleteTask(@NonNull DownloadTask downloadTask) {
        validateTask(downloadTask);
        DownloadStorage fileStorage = DownloadStorage.getInstance();
        return fileStorage.handle(downloadTask);
    }

    public final synchronized void clearTasks() {
        tasks.clear();
    }

    public boolean hasTask(@NonNull String tag) {
        boolean stored = ProviderCache.getDefault().contains(tag);
        boolean mem = tasks.containsKey(tag);
        return stored || mem;
    }

    public boolean isStored(@NonNull String tag) {
        return ProviderCache.getDefault().contains(tag);
    }

    public synchronized DownloadTask restoreTask(@NonNull String tag) {
        DownloadTask item2 = ProviderCache.getDefault().getFallback(tag);
        if (item2 != null) {
            // Stored under the task's URL, not under the tag argument, so the two must match for
            // later tag lookups to find it.
            tasks.put(item2.getUrl(), item2);
        }
        return item2;
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public synchronized boolean removeTask(@NonNull String tag) {
        //存在队列中的任务
        DownloadTask task = tasks.remove(tag);
        if (task == null || task.getContext() == null || TextUtils.isEmpty(task.getUrl())) {
            DownloadLogger.getInstance().logInfo(logTag, "downloadTask death .");
            return false;
        }
        deleteTask(task);
        return true;
    }

    public final synchronized void forgetTask(@NonNull String tag) {
        tasks.remove(tag);
    }

    public synchronized void deleteAllTasks() {
        if (tasks.size() <= 0) {
            return;
        }
        Set<Map.Entry<String, DownloadTask>> set = tasks.entrySet();
        int size = set.size();
        if (size > 0) {
            for (Map.Entry<String, DownloadTask> entry : set) {
                DownloadTask downloadTask = entry.getValue();
                // Invalid entries are logged and skipped here, but clearTasks below still removes
                // them.
                if (downloadTask == null || downloadTask.getContext() == null || TextUtils.isEmpty(downloadTask.getUrl())) {
                    DownloadLogger.getInstance().logInfo(logTag, "downloadTask death .");
                    continue;
                }
                DownloadLogger.getInstance().logInfo(logTag, "downloadTask:" + downloadTask.getUrl());
                deleteTask(downloadTask);
            }
        }
        clearTasks();
    }

    /**
     * Both checks throw NullPointerException; getDownloadedFile, fetchFile and deleteTask call
     * this first.
     */
    public final void validateTask(@NonNull DownloadTask downloadTask) {
        if (downloadTask.getContext() == null) {
            throw new NullPointerException("context can't be null .");
        }
        if (TextUtils.isEmpty(downloadTask.getUrl())) {
            throw new NullPointerException("url can't be empty .");
        }
    }

    /**
     * Builders start from appContext, not from a passed context, so an earlier construction must
     * have set it.
     */
    public DownloadBuilder requestFor(@NonNull String tag) {
        return DownloadBuilder.create(appContext).setTag(tag);
    }

    public DownloadBuilder requestForUrl(@NonNull String url) {
        return DownloadBuilder.create(appContext).setTag(url);
    }

    public final DownloadBuilder requestFromContext(@NonNull Context context) {
        return DownloadBuilder.create(appContext);
    }
}
