/*
 * Holds the settings for one download as public mutable fields with getters: cache and persistence
 * flags, notification icons, file metadata, request headers, size limit, timeouts and retry count.
 * The class is abstract, so a subclass supplies the concrete type. copyTo transfers every field
 * declared here onto another instance, so a subclass that adds fields must copy those itself.
 */
package app.ui;

import androidx.annotation.DrawableRes;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public  abstract class DownloadConfig implements Serializable,Cloneable {
    /**
     * 是否忽略缓存
     */
    public boolean ignoreCache = false;

    public boolean persistent = true;

    /**下载中通知栏图标*/
     public @DrawableRes
    int progressIcon = android.R.drawable.stat_sys_download;

    /**下载完成通知栏图标*/
    public @DrawableRes

    int doneIcon = android.R.drawable.stat_sys_download_done;

    /** 是否自动打开文件？ */
    public boolean autoOpen = true;

    /**下载过程是否允许取消*/
    public boolean allowCancel = true;


    /**
     * Only description starts as an empty string; mimeType, title and savePath start as null.
     */
    public String mimeType, title, description = "", savePath;

    public long totalBytes;

    /**
     * Null until assigned; copyTo gives the target its own HashMap clone instead of sharing this
     * one.
     */
    public HashMap<String, String> headers;

    public boolean wifiOnly = false;
    public boolean finished;
    public long maxSize = Long.MAX_VALUE;
    /**
     * Both timeouts are products: 1000 * 10 gives 10,000 and 1000 * 60 * 10 gives 600,000, in
     * whatever unit the caller applies.
     */
    public long connectTimeout = 1000 * 10;
    public long readTimeout = 1000 * 60 * 10;
    public boolean forceOverwrite = false;
    public String category = "";
    public String authToken = "";
    public int retryCount = 3;

    public long getMaxSize() {
        return maxSize;
    }

    /**
     * Copies each field onto the given target and returns that same target, so a call can be
     * chained, as in copyTo(other).getTitle().
     */
    public DownloadConfig copyTo(DownloadConfig to) {
        to.ignoreCache = this.ignoreCache;
        to.persistent = this.persistent;
        to.progressIcon = this.progressIcon;
        to.doneIcon = this.doneIcon;
        to.autoOpen = this.autoOpen;
        to.allowCancel = this.allowCancel;
        to.mimeType = this.mimeType;
        to.title = this.title;
        to.totalBytes = this.totalBytes;
        to.savePath = this.savePath;
        to.description = this.description;
        if (this.headers != null) {
            // The clone is shallow, so the target gets a new map holding the same key and value
            // strings; if cloning throws, the trace is printed and the target keeps its previous
            // headers.
            try {
                to.headers = (HashMap<String, String>) this.headers.clone();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else to.headers = null;
        to.wifiOnly = this.wifiOnly;
        to.maxSize = this.maxSize;
        to.connectTimeout = this.connectTimeout;
        to.readTimeout = this.readTimeout;
        to.forceOverwrite = this.forceOverwrite;
        to.category = this.category;
        to.authToken = this.authToken;
        to.retryCount = this.retryCount;
        to.finished = this.finished;
        return to;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getTitle() {
        return title;
    }

    public int getDoneIcon() {
        return doneIcon;
    }

    public int getProgressIcon() {
        return progressIcon;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this config; the result
     * may be null.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * Maps a null category to an empty string, so callers never get null here even though the
     * field itself may be set to null.
     */
    public String getCategory() {
        return category == null ? "" : category;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAllowCancel() {
        return allowCancel;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isIgnoreCache() {
        return ignoreCache;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    public boolean isForceOverwrite() {
        return forceOverwrite;
    }
}
