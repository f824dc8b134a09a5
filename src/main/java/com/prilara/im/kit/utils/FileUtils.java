package com.prilara.im.kit.utils;

import android.text.TextUtils;

import java.io.File;

import app.ui.MediaFiles;
import cn.wildfirechat.message.Message;

/** Files of the chat's messages. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Whether path names a file that is on this device. */
    public static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Called once a download is in place. */
    public abstract static class FileDownloadCallback implements MediaFiles.DownloadCallback {
        public abstract void onFileReady(File file);

        @Override
        public void onSuccess(File file) {
            onFileReady(file);
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onFailure() {
        }
    }

    /** Where a media message's file is: its local file when here, else where it is downloaded to. */
    public static File getMessageFile(Message message) {
        return MediaFiles.getDownloadFile(message);
    }

    /** Downloads url into dir/name in the background; the callback runs on the UI thread. */
    public static void download(String url, String dir, String name, FileDownloadCallback callback) {
        MediaFiles.download(url, dir, name, callback);
    }

    /** The file at path, or null when there is none. */
    public static File getFile(String path) {
        return isLocalFile(path) ? new File(path) : null;
    }
}
