package com.prilara.im.kit.utils;

import android.text.TextUtils;

import java.io.File;

/** Files of the chat's messages. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Whether path names a file that is on this device. */
    public static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The file at path, or null when there is none. */
    public static File getFile(String path) {
        return isLocalFile(path) ? new File(path) : null;
    }
}
