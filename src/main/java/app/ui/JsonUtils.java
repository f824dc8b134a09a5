/*
 * Provides one shared Gson, configured once in a static initializer, plus static helpers that
 * convert between JSON and objects. The parse helpers turn any exception into a null result, while
 * toJson lets exceptions through.
 */
package app.ui;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * JSON 序列化与反序列化工具
 */
public class JsonUtils {

    public static final Gson gson;
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    static {
        // This runs at class load, so every helper shares the same configuration, and a change to
        // createGsonBuilder affects all of them.
        gson = createGson();
    }

    /**
     * 构建 JSON 转换器
     */
    public static Gson createGson() {
        return createGsonBuilder().create();
    }

    /**
     * 创建并配置构建器，日期格式为 DATE_FORMAT
     */
    public static GsonBuilder createGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Null fields are written as JSON null instead of being left out, and HTML-sensitive
        // characters such as < and > are not escaped.
        gsonBuilder.serializeNulls();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.setDateFormat(DATE_FORMAT);
        return gsonBuilder;
    }

    /**
     * 将 JSON 字符串解析为指定类的对象，失败时返回 null
     */
    public static <T> T fromJson(final String json, final Class<T> clazz) {
        try {
           // A null return covers both a parse failure and JSON that decodes to null, so callers
           // cannot tell the two apart.
           return gson.fromJson(json, clazz);
        } catch (final Exception e) {
            return null;
        }

    }

    /**
     * 将 JSON 字符串解析为指定类型的对象，失败时返回 null
     */
    @Nullable
    public static <T> T fromJsonType(final String json, final Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * 将 JSON 元素解析为指定类型的对象，失败时返回 null
     */
    public static <T> T fromJsonReader(final JsonElement jsonElement, final Type type) {
        try {
            return gson.fromJson(jsonElement, type);
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * 将对象序列化为 JSON 字符串
     */
    public static String toJson(final Object object) {
        return gson.toJson(object);
    }

    public static Gson getGson() {
        return gson;
    }
}
