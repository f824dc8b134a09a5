/*
 * Wraps a NetworkInfo and remembers each getter's result by name, so a repeat query for a non-null
 * value is served from a concurrent map instead of the platform object. Every public getter goes
 * through one private lookup keyed by the getter's name, and the caller casts the result.
 */
package com.xiaomi.push;

import android.net.NetworkInfo;

import java.util.concurrent.ConcurrentHashMap;

public class ListenerQueue {

    public ListenerQueue(NetworkInfo info) {
        this.info = info;
    }

    /**
     * Read only on a cache miss, so once a value is stored, later changes to this object are not
     * seen through the wrapper.
     */
    private final NetworkInfo info;
    /**
     * Maps a getter name to its first non-null result. A null result is never stored, so that
     * getter is asked again on every call.
     */
    private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    public String getExtraInfo() {
        return (String) get("getExtraInfo");
    }

    public int getType() {
        return (int) get("getType");
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return (NetworkInfo.DetailedState) get("getDetailedState");
    }

    public NetworkInfo.State getState() {
        return (NetworkInfo.State) get("getState");
    }

    public boolean isConnected() {
        return (boolean) get("isConnected");
    }

    public String getTypeName() {
        return (String) get("getTypeName");
    }

    public int getSubtype() {
        return (int) get("getSubtype");
    }

    public String getSubtypeName() {
        return (String) get("getSubtypeName");
    }

    public String toString() {
        return (String) get("toString");
    }

    /**
     * Returns the cached value when present. Otherwise it dispatches on the key to the matching
     * NetworkInfo getter. An unknown key leaves the value null. The cast to T is unchecked, so
     * each caller's cast must match the real type the getter returns.
     */
    private <T> T get(String key) {
        Object value = null;
        if (cache.containsKey(key)) {
            value = cache.get(key);
        } else {
            // Keys arrive as string literals, which are interned, so all threads asking for the
            // same name lock the same object and compute that entry one at a time.
            synchronized (key) {
                if (!cache.contains(key)) {
                    switch (key) {
                        case "isAvailable":
                            value = info.isAvailable();
                            break;
                        case "isConnectedOrConnecting":
                            value = info.isConnectedOrConnecting();
                            break;
                        case "isConnected":
                            value = info.isConnected();
                            break;
                        case "isRoaming":
                            value = info.isRoaming();
                            break;
                        case "isFailover":
                            value = info.isFailover();
                            break;
                        case "getState":
                            value = info.getState();
                            break;
                        case "getDetailedState":
                            value = info.getDetailedState();
                            break;
                        case "getType":
                            value = info.getType();
                            break;
                        case "getTypeName":
                            value = info.getTypeName();
                            break;
                        case "getSubtype":
                            value = info.getSubtype();
                            break;
                        case "getSubtypeName":
                            value = info.getSubtypeName();
                            break;
                        case "getExtraInfo":
                            value = info.getExtraInfo();
                            break;
                        case "getReason":
                            value = info.getReason();
                            break;
                        case "toString":
                            value = info.toString();
                            break;
                    }
                    // ConcurrentHashMap rejects null values, so nulls are skipped. For example, a
                    // null getExtraInfo is fetched again from NetworkInfo on every call.
                    if (value != null) {
                        cache.put(key, value);
                    }
                }
            }
        }
        return (T) value;
    }
}
