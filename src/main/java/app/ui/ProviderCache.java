/*
 * Keeps a process-wide map from position strings to Provider objects, reached through getDefault,
 * with register and unregister adding and removing entries. Lookups ask the provider at read time
 * (provide, getPrimary, getFallback) rather than storing items, so each call reflects the
 * provider's current state. ConcurrentHashMap lets registration and reads come from different
 * threads, and the bulk getters iterate a weakly consistent view of the entries.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存管理器，按定位持有所有缓存
 */
public final class ProviderCache {

    /**
     * 缓存信息
     */
    public ConcurrentHashMap<String, Provider> entries = new ConcurrentHashMap<>();

    /**
     * Public, so separate caches can be created beside the shared default instance.
     */
    public ProviderCache() {
    }

    /**
     * Holder idiom: the JVM creates the instance when this class is first initialized, and class
     * initialization is thread-safe.
     */
    public static class SingletonHolder {
        public static final ProviderCache instance = new ProviderCache();

        public static ProviderCache get() {
            return instance;
        }
    }

    /**
     * 获取默认的 {@link ProviderCache}。
     *
     * @return 默认的 {@link ProviderCache}。
     */
    public static ProviderCache getDefault() {
        return SingletonHolder.get();
    }

    /**
     * 注册一个缓存项
     *
     * @param position 定位
     * @param provider 数据
     */
    public void register(@NonNull String position, @NonNull Provider provider) {
        // ConcurrentHashMap rejects null keys and values, so those calls are ignored; registering
        // an existing position replaces its provider.
        if (null != position && null != provider) {
            entries.put(position, provider);
        }
    }

    /**
     * 按定位获取一个缓存
     *
     * @param position 定位
     * @return CacheItem
     */
    public CacheItem getItem(String position) {
        // A null position throws from ConcurrentHashMap.get, an unknown one returns null, and
        // whatever provide() returns is passed through unchecked.
        Provider provider = entries.get(position);
        if (null != provider) {
            return provider.provide();
        } else {
            return null;
        }
    }

    /**
     * 获取所有缓存
     *
     * @return List，没有缓存时为 null
     */
    public List<CacheItem> getAll() {
        Set<Map.Entry<String, Provider>> set = entries.entrySet();
        // count only presizes the list. Null items are dropped, so the list can be shorter or even
        // empty, and null is returned only when no providers are registered.
        int count = set.size();
        if (count > 0) {
            List<CacheItem> result = new ArrayList<>(count);
            CacheItem model;
            for (Map.Entry<String, Provider> entry : set) {
                model = entry.getValue().provide();
                if (null != model) {
                    result.add(model);
                }
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * 查询当前缓存中是否包含对应定位的缓存
     *
     * @param position 定位
     * @return {@code true} : 包含
     */
    public boolean contains(@NonNull String position) {
        // Null or empty positions return false before the lookup, which would otherwise throw on
        // null.
        return !TextUtils.isEmpty(position) && entries.get(position) != null;
    }

    /**
     * 按定位获取一个备用缓存
     *
     * @param position 定位
     * @return 仅当定位对应的主缓存状态为 1002 时返回备用缓存，否则为 null
     */
    public CacheItem getFallback(String position) {
        Provider provider = entries.get(position);
        if (null != provider) {
            CacheItem entry = provider.getPrimary();
            // The fallback is served only while the primary item reports state 1002. A missing
            // provider, a missing primary or any other state yields null.
            if (null != entry && entry.getState() == 1002) {
                return provider.getFallback();
            }
        }
        return null;
    }

    /**
     * 获取所有备用缓存
     *
     * @return List，没有缓存时为 null
     */
    public List<CacheItem> getAllFallbacks() {
        Set<Map.Entry<String, Provider>> set = entries.entrySet();
        int count = set.size();
        if (count > 0) {
            List<CacheItem> result = new ArrayList<>(count);
            CacheItem model;
            for (Map.Entry<String, Provider> entry : set) {
                // Unlike getFallback, this collects every non-null fallback without checking the
                // primary's state.
                model = entry.getValue().getFallback();
                if (null != model) {
                    result.add(model);
                }
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * 注销对应定位的缓存
     *
     * @param position 定位
     */
    public void unregister(@NonNull String position) {
        // Null is ignored because ConcurrentHashMap.remove throws on null keys, and removing an
        // unknown position does nothing.
        if (null != position) {
            entries.remove(position);
        }
    }
}
