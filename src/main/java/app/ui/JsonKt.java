/*
 * Reads values from org.json objects and converts between JSON text and Java objects through one
 * shared Gson instance. The int and string getters go through $default bridges, which swap in -1
 * or an empty string when bit 2 of the mask marks the default as omitted. The getters then fall
 * back to that default when the lookup throws. The Gson readers catch failures, print the trace
 * and return null or a partly filled list instead of throwing.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmOverloads;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsonKt {
    /**
     * Built once, on the first getValue call, by GsonProvider.INSTANCE; Kotlin's default lazy mode
     * synchronizes that first build.
     */
    @NotNull
    public static final Lazy gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);

    /**
     * Bit 2 of mask means the caller omitted defaultValue, so an empty string replaces whatever
     * was passed; marker is not read.
     */
    public static String getStringOrDefault$default(JSONObject jsonObject, String key, String defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = "";
        }
        return getStringOrDefault(jsonObject, key, defaultValue);
    }

    @NotNull
    public static final Gson getGson() {
        Object value = gsonLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Gson) value;
    }

    @JvmOverloads
    public static final int getInt(@NotNull JSONObject jsonObject, @NotNull String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The mask selects the default of -1, not the 0 passed here.
        return getIntOrDefault$default(jsonObject, key, 0, 2, null);
    }

    /**
     * Same rule as the string bridge, but bit 2 substitutes -1; marker is not read.
     */
    public static int getIntOrDefault$default(JSONObject jsonObject, String key, int defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = -1;
        }
        return getIntOrDefault(jsonObject, key, defaultValue);
    }

    /**
     * Returns jsonObject.getInt(key), or i when that throws JSONException, for example on a
     * missing key; the trace is printed, not rethrown.
     */
    @JvmOverloads
    public static final int getIntOrDefault(@NotNull JSONObject jsonObject, @NotNull String key, int i) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return i;
        }
    }

    /**
     * The null default is never used, because mask 2 makes the bridge substitute an empty string,
     * so a missing key yields "" and the NotNull return holds.
     */
    @NotNull
    @JvmOverloads
    public static final String getString2(@NotNull JSONObject jsonObject, @NotNull String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        return getStringOrDefault$default(jsonObject, key, null, 2, null);
    }

    /**
     * Parses str on every call; any exception, whether str is not a JSON object or key is absent,
     * returns defaultValue without printing a trace.
     */
    @NotNull
    public static final String getStringFromJson(@NotNull String str, @NotNull String key, @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        try {
            String string = new JSONObject(str).getString(key);
            Intrinsics.checkNotNull(string);
            return string;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A JSONException from getString, such as a missing key, prints the trace and returns
     * defaultValue.
     */
    @NotNull
    @JvmOverloads
    public static final String getStringOrDefault(@NotNull JSONObject jsonObject, @NotNull String key, @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        try {
            String string = jsonObject.getString(key);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } catch (JSONException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getStringFromJson$default(String str, String key, String defaultValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            defaultValue = "";
        }
        return getStringFromJson(str, key, defaultValue);
    }

    /**
     * Deserializes against Object.class, so Gson builds its own generic maps, lists and
     * primitives; the cast to T is unchecked and a mismatched T fails only where the caller uses
     * the value.
     */
    public static final <T> T fromJson(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return (T) fromJsonClass(str, Object.class);
    }

    /**
     * Returns null instead of throwing when Gson fails, for example on malformed JSON or a value
     * that does not fit cls.
     */
    @Nullable
    public static final <T> T fromJsonClass(@NotNull String str, @NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(cls, "cls");
        try {
            return (T) getGson().fromJson(str, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes a full Type so generic targets keep their type arguments; failures also return null.
     */
    @Nullable
    public static final <T> T fromJsonType(@NotNull String str, @NotNull Type type) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        try {
            return (T) getGson().fromJson(str, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Not guarded, so an exception from Gson reaches the caller.
     */
    @Nullable
    public static final String toJson(@Nullable Object obj) {
        return getGson().toJson(obj);
    }

    /**
     * Parses str into raw JSON nodes, then converts each node with a second Gson call. Example:
     * "[1,2]" with int.class takes the primitive branch and yields boxed 1 and 2. An exception
     * stops the loop and returns what was converted so far; a null parse counts as empty.
     */
    @NotNull
    public static final <T> ArrayList<T> fromJsonList(@NotNull String str, @NotNull Class<T> classOfT) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        ArrayList<T> arrayList = new ArrayList<>();
        try {
            if (classOfT.isPrimitive()) {
                // The anonymous TypeToken keeps the element type, so Gson yields JsonPrimitive
                // nodes; a non-primitive element makes the cast throw.
                Type type = new TypeToken<ArrayList<JsonPrimitive>>() {
                }.getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                Iterable iterable = (List) getGson().fromJson(str, type);
                if (iterable == null) {
                    iterable = java.util.Collections.emptyList();
                }
                Iterator<T> it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(getGson().fromJson((JsonPrimitive) it.next(), classOfT));
                }
            } else {
                Type type2 = new TypeToken<ArrayList<JsonElement>>() {
                }.getType();
                Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
                Iterable iterable2 = (List) getGson().fromJson(str, type2);
                if (iterable2 == null) {
                    iterable2 = java.util.Collections.emptyList();
                }
                Iterator<T> it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    arrayList.add(getGson().fromJson((JsonElement) it2.next(), classOfT));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Zero-argument function used as the initializer of gsonLazy.
     */
    public static final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
        public static final GsonProvider INSTANCE = new GsonProvider();

        public GsonProvider() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapterFactory(new NullTypeAdapterFactory()).create();
        }

        public static final class NullTypeAdapterFactory implements TypeAdapterFactory {
            /**
             * Returning null for every type tells Gson this factory handles none, so each lookup
             * falls through to Gson's other adapters.
             */
            @Override
            @Nullable
            public <T> TypeAdapter<T> create(@NotNull Gson gson, @NotNull TypeToken<T> type) {
                Intrinsics.checkNotNullParameter(gson, "gson");
                Intrinsics.checkNotNullParameter(type, "type");
                return null;
            }
        }
    }
}
