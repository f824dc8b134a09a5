/*
 * Fluent builder that configures one DownloadTask obtained from DownloadRuntime and passes it to
 * the DownloadExecutor for that task's context. Use create as the entry point: it is the only
 * place that assigns request and its context, so a builder made with new has a null request. Each
 * setter writes straight onto the task and returns the builder for chaining. A chain ends in a
 * start method, which enqueues the task, or in getFile, which hands it to callSync and returns the
 * File.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class DownloadBuilder<T extends DownloadTask> {

    public static final String TAG = "Download-" + DownloadBuilder.class.getSimpleName();

    /**
     * The task that every setter changes. It stays null until create assigns it.
     */
    public DownloadTask request;

    public static DownloadBuilder create(Context context) {
        DownloadBuilder downloadBuilder = new DownloadBuilder();
        // The task must exist before setContext runs, because every later
        // DownloadExecutor.getInstance call reads request.context.
        downloadBuilder.request = DownloadRuntime.getInstance().createTask();
        downloadBuilder.request.setContext(context);
        return downloadBuilder;
    }

    public File getFile() {
        // Hands the configured task to the executor's callSync and returns the File it yields,
        // instead of enqueueing the task.
        return DownloadExecutor.getInstance(request.context).callSync(request);
    }


    public DownloadBuilder addHeader(String key, String value) {
        // The header map is created on the first addHeader call. Because it is a HashMap, adding
        // the same key twice keeps only the later value.
        if (request.headers == null) {
            request.headers = new HashMap<>();
        }
        request.headers.put(key, value);
        return this;
    }

    public DownloadBuilder resetState() {
        this.request.reset();
        return this;
    }

    public DownloadBuilder setUrl(String url) {
        this.request.setUrl(url);
        return this;
    }

    public DownloadBuilder pause() {
        this.request.pause();
        return this;
    }

    public void startWithCallback(DownloadCallback callback) {
        // The callback is attached before enqueue so the task carries it when the executor first
        // sees it.
        this.request.setCallback(callback);
        DownloadExecutor.getInstance(this.request.context).enqueue(request);
    }


    public void startDownload() {
        DownloadExecutor.getInstance(this.request.context).enqueue(request);
    }

    public void startWithListener(DownloadListener listener) {
        // Order matters: the listener is set on the task before startDownload enqueues it.
        setListener(listener);
        startDownload();
    }

    public void startWithHandler(DownloadHandler handler) {
        this.request.setHandler(handler);
        DownloadExecutor.getInstance(this.request.context).enqueue(request);
    }

    public DownloadTask getRequest() {
        return request;
    }


    public DownloadBuilder allowDuplicateTasks() {
        this.request.setAllowDuplicate(true);
        return this;
    }

    public DownloadBuilder setConnectTimeout(long timeout) {
        this.request.connectTimeout = timeout;
        return this;
    }

    public DownloadBuilder setDownloadTimeout(long timeout) {
        this.request.downloadTimeout = timeout;
        return this;
    }

    public DownloadBuilder setAutoRetry(boolean enabled) {
        this.request.setAutoRetry(enabled);
        return this;
    }

    public DownloadBuilder setWriteTimeout(long timeout) {
        this.request.writeTimeout = timeout;
        return this;
    }

    public DownloadBuilder setCallback(DownloadCallback callback) {
        this.request.setCallback(callback);
        return this;
    }

    public DownloadBuilder setLimit(long value) {
        this.request.limit = value;
        return this;
    }

    public DownloadBuilder setListener(DownloadListener listener) {
        this.request.setListener(listener);
        return this;
    }

    public DownloadBuilder setHandler(DownloadHandler handler) {
        request.setHandler(handler);
        return this;
    }

    public DownloadBuilder setCheckAbsolutePath(boolean enabled) {
        this.request.checkAbsolutePath = enabled;
        return this;
    }

    public DownloadBuilder setUseSubPath(boolean isUseSubPath) {
        this.request.useSubPath = isUseSubPath;
        return this;
    }

    public DownloadBuilder setPreferSmallFiles(boolean enabled) {
        this.request.preferSmallFiles = enabled;
        return this;
    }

    public DownloadBuilder setPriority(@DownloadPriority int priority) {
        this.request.priority = priority;
        return this;
    }

    public DownloadBuilder setAutoOpen(boolean enabled) {
        this.request.autoOpen = enabled;
        return this;
    }

    public DownloadBuilder setRetryCount(int retryCount) {
        this.request.setRetryCount(retryCount);
        return this;
    }

    public DownloadBuilder setSilent(boolean enabled) {
        this.request.silent = enabled;
        return this;
    }

    public DownloadBuilder setName(String name) {
        this.request.name = name;
        return this;
    }

    public DownloadBuilder setFile(@Nullable File file) {
        // A null file is ignored, and any file set earlier stays in place.
        if (file == null) {
            return this;
        }
        // A missing file is created as an empty file after its parent directories. For example,
        // "dl/a/x.apk" creates dl/a and then x.apk.
        if (!file.exists()) {
            try {
                File parentDir = file.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                DownloadRuntime.getInstance().log(TAG, "create file error .");
                return this;
            }
        }
        this.request.setFile(file);
        return this;
    }


    public DownloadBuilder setUseRetryAfter(boolean enabled) {
        this.request.setUseRetryAfter(enabled);
        return this;
    }

    public DownloadBuilder setFileWithName(@NonNull File file, @NonNull String fileName) {
        this.request.setFileAndName(file, fileName);
        return this;
    }

    public DownloadBuilder setFilePath(@NonNull String path) {
        // An empty or null path is ignored. Any other path goes through setFile, so the target is
        // created on disk as a file.
        if (TextUtils.isEmpty(path)) {
            return this;
        }
        return setFile(new File(path));
    }

    /**
     * Unlike setFile, this creates the File as a directory tree with mkdirs instead of an empty
     * file. It still stores it through the task's setFile, so the task receives the directory as
     * its file.
     */
    public DownloadBuilder setDirectory(@Nullable File directory) {
        if (directory == null) {
            return this;
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        this.request.setFile(directory);
        return this;
    }

    public DownloadBuilder setDirectoryPath(@NonNull String path) {
        // Same as setDirectory but takes a path string. Empty or null strings are ignored.
        if (TextUtils.isEmpty(path)) {
            return this;
        }
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        this.request.setFile(directory);
        return this;
    }

    public DownloadBuilder setTag(@NonNull String tag) {
        this.request.setTag(tag);
        return this;
    }
}
