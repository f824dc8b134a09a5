/*
 * Keeps online config values in two SharedPreferences files, normal ones replaced wholesale on
 * each update and custom ones patched key by key, and runs registered callbacks after changes.
 * Readers look up a numeric key as "oc_" plus the key in the custom file first and then the normal
 * file, so a custom value overrides a normal one. Normal updates also store one version per
 * ConfigType under its own key. The single instance opens its files from the context given on the
 * first call; contexts passed later are ignored.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.CollectionUtils;
import com.xiaomi.push.ConfigKeys;
import com.xiaomi.push.ConfigType;
import com.xiaomi.push.ValueEncryptor;

import java.util.HashSet;
import java.util.List;

public class OnlineConfigStore {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile OnlineConfigStore instance;
    protected SharedPreferences normalPrefs;
    protected SharedPreferences customPrefs;
    /**
     * Guarded by this; set membership uses callbackId alone, through the callback's equals and
     * hashCode.
     */
    private HashSet<OnlineConfigCallback> callbacks = new HashSet<>();

    private OnlineConfigStore(Context context) {
        normalPrefs = context.getSharedPreferences("mipush_oc_normal", Context.MODE_PRIVATE);
        customPrefs = context.getSharedPreferences("mipush_oc_custom", Context.MODE_PRIVATE);
    }

    public static OnlineConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (OnlineConfigStore.class) {
                if (instance == null) {
                    instance = new OnlineConfigStore(context);
                }
            }
        }
        return instance;
    }

    private String buildKey(int key) {
        // OnlineConfigStore key前缀
        return "oc_" + key;
    }

    private String buildVersionKey(ConfigType type) {
        return "oc_version_" + type.getValue();
    }

    /**
     * Picks the editor method from the value's runtime type; a value of any other type is not
     * written at all. The AppIsInstalledList value is stored encrypted, and getString returns it
     * in that stored, encrypted form.
     */
    private void putValue(SharedPreferences.Editor editor, Pair<Integer, Object> pair, String sharedKey) {
        Object item = pair.second;
        if (item instanceof Integer) {
            editor.putInt(sharedKey, (int) item);
        } else if (item instanceof Long) {
            editor.putLong(sharedKey, (long) item);
        } else if (item instanceof String) {
            String value = (String) item;
            if (sharedKey.equals(buildKey(ConfigKeys.AppIsInstalledList.getValue()))) {
                editor.putString(sharedKey, ValueEncryptor.encrypt(value));
                return;
            }
            editor.putString(sharedKey, value);
        } else if (item instanceof Boolean) {
            editor.putBoolean(sharedKey, (boolean) item);
        }
    }

    /**
     * Once the key exists in either file its stored value wins and defaultValue is ignored. If the
     * key was stored as another type, SharedPreferences throws ClassCastException, which is logged
     * and turns into defaultValue.
     */
    public int getInt(int key, int defaultValue) {
        try {
            String prefsKey = buildKey(key);
            if (customPrefs.contains(prefsKey)) {
                return customPrefs.getInt(prefsKey, 0);
            }
            if (normalPrefs.contains(prefsKey)) {
                return normalPrefs.getInt(prefsKey, 0);
            }
            return defaultValue;
        } catch (Exception e) {
            Logger.warn(key + " oc int error " + e);
        }
        return defaultValue;
    }

    /**
     * Same lookup order and fallback as getInt.
     */
    public long getLong(int key, long defaultValue) {
        try {
            String prefsKey = buildKey(key);
            if (customPrefs.contains(prefsKey)) {
                return customPrefs.getLong(prefsKey, 0);
            }
            if (normalPrefs.contains(prefsKey)) {
                return normalPrefs.getLong(prefsKey, 0);
            }
            return defaultValue;
        } catch (Exception e) {
            Logger.warn(key + " oc long error " + e);
        }
        return defaultValue;
    }

    /**
     * Same lookup order and fallback as getInt.
     */
    public boolean getBoolean(int key, boolean defaultValue) {
        try {
            String prefsKey = buildKey(key);
            if (customPrefs.contains(prefsKey)) {
                return customPrefs.getBoolean(prefsKey, false);
            }
            if (normalPrefs.contains(prefsKey)) {
                return normalPrefs.getBoolean(prefsKey, false);
            }
            return defaultValue;
        } catch (Exception e) {
            Logger.warn(key + " oc boolean error " + e);
        }
        return defaultValue;
    }

    /**
     * Same lookup order and fallback as getInt.
     */
    public String getString(int key, String defaultValue) {
        try {
            String prefsKey = buildKey(key);
            if (customPrefs.contains(prefsKey)) {
                return customPrefs.getString(prefsKey, null);
            }
            if (normalPrefs.contains(prefsKey)) {
                return normalPrefs.getString(prefsKey, null);
            }
            return defaultValue;
        } catch (Exception e) {
            Logger.warn(key + " oc string error " + e);
        }
        return defaultValue;
    }

    /**
     * Versions live only in normalPrefs, so replaceNormalConfigs wipes and rewrites them along
     * with the normal values.
     */
    public int getConfigVersion(ConfigType type, int defaultValue) {
        try {
            return normalPrefs.getInt(buildVersionKey(type), defaultValue);
        } catch (Exception e) {
            Logger.warn(type + " version error " + e);
        }
        return defaultValue;
    }

    public synchronized void clearCallbacks() {
        callbacks.clear();
    }

    /**
     * Callbacks with the same callbackId are equal, so adding a second one with an id already
     * present keeps the first and drops the new one.
     */
    public synchronized void addCallback(OnlineConfigCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * A pair with a null value removes its key and a pair with a null key is skipped; every change
     * goes through one editor and is applied together.
     */
    public void saveCustomConfigs(List<Pair<Integer, Object>> customConfigs) {
        if (CollectionUtils.isEmpty(customConfigs)) return;

        SharedPreferences.Editor editor = customPrefs.edit();
        for (Pair<Integer, Object> pair : customConfigs) {
            if (pair.first == null) continue;
            String sharedKey = buildKey(pair.first);
            if (pair.second == null) {
                editor.remove(sharedKey);
            } else {
                putValue(editor, pair, sharedKey);
            }
        }
        editor.apply();
    }

    /**
     * When either list is empty, nothing changes and the old normal configs stay. Otherwise the
     * editor's clear drops every existing normal key, and the versions and values written here are
     * kept, because SharedPreferences applies clear before the puts of the same edit.
     */
    public void replaceNormalConfigs(List<Pair<ConfigType, Integer>> configsVersions, List<Pair<Integer, Object>> normalConfigs) {
        if (CollectionUtils.isEmpty(configsVersions) || CollectionUtils.isEmpty(normalConfigs)) {
            Logger.warn("not update oc, because versions or configs are empty");
            return;
        }

        SharedPreferences.Editor editor = normalPrefs.edit();
        editor.clear();
        for (Pair<ConfigType, Integer> pair : configsVersions) {
            if (pair.first == null || pair.second == null) continue;
            editor.putInt(buildVersionKey(pair.first), pair.second);
        }
        for (Pair<Integer, Object> pair : normalConfigs) {
            if (pair.first == null || pair.second == null) continue;
            putValue(editor, pair, buildKey(pair.first));
        }
        editor.apply();
    }

    /**
     * Copies the set under the lock and runs callbacks outside it on the calling thread, so a
     * callback may call addCallback or clearCallbacks without deadlock or
     * ConcurrentModificationException.
     */
    void notifyCallbacks() {
        Logger.info("OC_Callback : receive new oc data");
        final HashSet<OnlineConfigCallback> tmpCallbacks = new HashSet<>();
        synchronized (this) {
            tmpCallbacks.addAll(callbacks);
        }
        for (final OnlineConfigCallback callback : tmpCallbacks) {
            if (null != callback) {
                callback.run();
            }
        }
        tmpCallbacks.clear();
    }

    /**
     * callbackName takes no part in equality or hashing; only callbackId does.
     */
    public static abstract class OnlineConfigCallback implements Runnable {

        private int callbackId;
        private String callbackName;

        public OnlineConfigCallback(int callbackId, String callbackName) {
            this.callbackId = callbackId;
            this.callbackName = callbackName;
        }

        protected abstract void onConfigChanged();

        @Override
        public boolean equals(Object o) {
            return o instanceof OnlineConfigCallback && callbackId == ((OnlineConfigCallback) o).callbackId;
        }

        public int hashCode() {
            return this.callbackId;
        }

        /**
         * Final so that every run goes to onConfigChanged.
         */
        public final void run() {
            onConfigChanged();
        }
    }
}
