/*
 * Wraps a string-keyed map of tag values, built empty, from one key-value pair, or as a copy of
 * another instance. The constructor stores the given map itself, so anyone still holding that map
 * sees the same entries. copyOf instead builds a fresh ArrayMap by reading each key through keys()
 * and get().
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.ArrayMap;
import android.util.Pair;

import java.util.Map;
import java.util.Set;

@RequiresApi(21)
public class CaptureTags {

    public static final String KEY_PREFIX =
            "android.hardware.camera2.CaptureRequest.setTag.";

    public static final String KEY_CX = KEY_PREFIX + "CX";

    /**
     * One shared instance handed out by empty(), so repeated calls return the same object.
     */
    public static final CaptureTags EMPTY =
            new CaptureTags(new ArrayMap<>());

    public final Map<String, Object> values;

    public CaptureTags(@NonNull Map<String, Object> values) {
        this.values = values;
    }

    /**
     * 创建包含单个自定义标签的 CaptureTags
     */
    @NonNull
    public static CaptureTags of(@NonNull Pair<String, Object> kv) {

        Map<String, Object> map = new ArrayMap<>();
        map.put(kv.first, kv.second);

        return new CaptureTags(map);
    }

    /**
     * 返回空 CaptureTags
     */
    @NonNull
    public static CaptureTags empty() {
        return EMPTY;
    }

    /**
     * 复制所有标签到新的 CaptureTags
     */
    @NonNull
    public static CaptureTags copyOf(@NonNull CaptureTags tags) {

        Map<String, Object> map = new ArrayMap<>();

        // Copies entries one by one, so the new instance owns its own map; the tag objects
        // themselves are the same references in both.
        for (String key : tags.keys()) {
            map.put(key, tags.get(key));
        }

        return new CaptureTags(map);
    }

    /**
     * 获取标签值
     */
    @Nullable
    public Object get(@NonNull String key) {
        return values.get(key);
    }

    /**
     * 获取所有 key
     */
    @NonNull
    public Set<String> keys() {
        return values.keySet();
    }

    /**
     * 返回 CX 标签键
     */
    @NonNull
    @Override
    public final String toString() {
        // Always returns the constant KEY_CX string, whatever tags are stored.
        return KEY_CX;
    }
}
