/*
 * Wraps one NetworkInfo and memoizes its getters. Each public accessor passes its own method name
 * to getCachedInfo, which calls the matching NetworkInfo getter once and keeps the boxed result in
 * a concurrent map. Later calls read the map, so a value stays as it was at first access even if
 * the wrapped info changes.
 */
package app.ui;

import android.net.NetworkInfo;

import java.util.concurrent.ConcurrentHashMap;

public class NetworkInfoWrapper {
    /**
     * Keys are getter names and values are boxed results, so the int and boolean accessors unbox
     * on return.
     */
    public final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();
    public final NetworkInfo info;

    public NetworkInfoWrapper(NetworkInfo info) {
        this.info = info;
    }

    public int getType() {
        return getCachedInfo("getType");
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return getCachedInfo("getDetailedState");
    }

    public NetworkInfo.State getState() {
        return getCachedInfo("getState");
    }

    // Caches the result of each NetworkInfo getter under its method name
    @SuppressWarnings("all")
    public final <T> T getCachedInfo(String fun) {
        // Double-checked lookup. The outer test skips locking once a value is cached. The inner
        // test stops a thread that waited on the lock from calling the getter a second time.
        if (!cache.containsKey(fun)) {
            synchronized (fun) {
                if (!cache.containsKey(fun)) {
                    Object result = null;
                    // A name with no matching case leaves result null, so nothing is stored and
                    // the method returns null.
                    switch (fun) {
                        case "isConnected":
                            result = info.isConnected();
                            break;
                        case "getType":
                            result = info.getType();
                            break;
                        case "getTypeName":
                            result = info.getTypeName();
                            break;
                        case "getSubtype":
                            result = info.getSubtype();
                            break;
                        case "getSubtypeName":
                            result = info.getSubtypeName();
                            break;
                        case "getState":
                            result = info.getState();
                            break;
                        case "getDetailedState":
                            result = info.getDetailedState();
                            break;
                    }
                    // ConcurrentHashMap rejects null values, so a null result, such as a null type
                    // name, is not stored and its getter runs again on every access.
                    if (result != null) {
                        cache.put(fun, result);
                    }
                }
            }
        }
        // The cast is unchecked, so the caller's expected type must match the getter's result. For
        // example, getType receives an Integer and unboxes it.
        return (T) cache.get(fun);
    }

    public boolean isConnected() {
        return getCachedInfo("isConnected");
    }

    public String getTypeName() {
        return getCachedInfo("getTypeName");
    }

    public int getSubtype() {
        return getCachedInfo("getSubtype");
    }

    public String getSubtypeName() {
        return getCachedInfo("getSubtypeName");
    }
}
