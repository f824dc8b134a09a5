package app.ui;

import androidx.annotation.Nullable;
import java.lang.reflect.Type;

/**
 * JSON 序列化与反序列化工具
 */
public class JsonUtils {

    public static final bC gson;
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    static {
        // Built once when the class loads. Later changes to createGsonBuilder affect only
        // converters created afterwards, not this shared one.
        gson = createGson();
    }

    /**
     * 构建 JSON 转换器
     */
    public static bC createGson() {
        return createGsonBuilder().OooO0o0();
    }

    /**
     * 创建并配置构建器，日期格式为 DATE_FORMAT
     */
    public static dC createGsonBuilder() {
        dC gsonBuilder = new dC();
        gsonBuilder.OooOo();
        gsonBuilder.OooOOOo();
        gsonBuilder.OooOo00(DATE_FORMAT);
        return gsonBuilder;
    }

    /**
     * 将 JSON 字符串解析为指定类的对象，失败时返回 null
     */
    public static <T> T fromJson(final String json, final Class<T> clazz) {
        // Any parse failure yields null, so null can mean either bad input or a JSON null.
        try {
           return gson.OooOO0o(json, clazz);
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
            return gson.OooOOO0(json, type);
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * 将 JSON 元素解析为指定类型的对象，失败时返回 null
     */
    public static <T> T fromJsonReader(final fO jsonElement, final Type type) {
        try {
            return gson.OooOOOo(jsonElement, type);
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * 将对象序列化为 JSON 字符串
     */
    public static String toJson(final Object object) {
        // Unlike the readers, this does not catch, so serialization errors reach the caller.
        return gson.OooOoo(object);
    }

    public static bC getGson() {
        return gson;
    }
}
