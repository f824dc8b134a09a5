/*
 * Persists a server address and a value as one JSON object in a fixed file under the app's private
 * files directory, and reads it back. Each write replaces the whole file. A read returns null when
 * the file is absent, cannot be read or does not parse as JSON. Each conversion builds a fresh
 * Gson instance.
 */
package app.ui;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import android.content.Context;
import android.text.TextUtils;

import cn.wildfirechat.model.XXCacheInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;

public class CacheInfoStore {

    public static final String CACHE_FILE_NAME = ".xx_yy_zz";

    public static XXCacheInfo readCacheInfo(Context context) {
        File file = new File(context.getFilesDir(), CACHE_FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // Bytes are turned into text with the platform default charset, which is the same
            // charset getBytes uses when writing.
            byte[] bytes = new byte[(int) file.length()];
            fileInputStream.read(bytes);
            XXCacheInfo cacheInfo = fromJson(new String(bytes), XXCacheInfo.class);
            if (cacheInfo != null) {
                return cacheInfo;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void writeCacheInfo(Context context, String server, String value) {
        XXCacheInfo cacheInfo = new XXCacheInfo();
        cacheInfo.appServer = server;
        cacheInfo.value = value;
        File file = new File(context.getFilesDir(), CACHE_FILE_NAME);
        // FileOutputStream truncates an existing file, so each write replaces the previous entry
        // entirely. An IOException is printed and otherwise ignored.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(toJson(cacheInfo).getBytes());
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String toJson(Object obj) {
        // Null input and any serialization failure both give an empty string, which fromJson in
        // turn maps back to null.
        if (obj == null) {
            return "";
        }
        try {
            return new GsonBuilder().create().toJson(obj);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Empty input yields null. Only JsonParseException is caught.
     */
    public static <T> T fromJson(String str, Type type) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return (T) new GsonBuilder().create().fromJson(str, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
