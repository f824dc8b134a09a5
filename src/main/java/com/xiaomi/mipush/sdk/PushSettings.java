/*
 * Keeps the app's push registration state in one process-wide PushSettings backed by the
 * SharedPreferences file named mipush. The constructor loads the primary AppInfo once from flat
 * preference keys, and the PushSettings setters then update those fields and commit the matching
 * keys. AppInfo records for other ids are stored separately as JSON strings under keys prefixed
 * hybrid_app_info_ and are cached in a HashMap after their first read or write. A registration
 * counts as valid only when the app id, token, reg id, secret and device id all check out.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.DeviceInfo;
import com.xiaomi.push.PackageUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PushSettings {
    /**
     * Volatile so that the double-checked locking in getInstance cannot hand out a partly
     * constructed instance.
     */
    private volatile static PushSettings sInstance = null;
    private Context context;
    private AppInfo appInfo;
    /**
     * Per-id records read or written through getAppInfo and saveAppInfo; a cached null from a
     * failed parse also counts as a hit.
     */
    private Map<String/*id*/, AppInfo> appInfoCache;
    String regSecret;

    private PushSettings(Context context) {
        this.context = context;
        loadAppInfo();
    }

    /**
     * Every key used by this class, the hybrid JSON records included, lives in this one file,
     * opened with mode 0 (private).
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("mipush", 0);
    }

    /**
     * Double-checked lazy creation; the context from the first call is kept for every later
     * preference access, and contexts passed afterwards are ignored.
     */
    public static PushSettings getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushSettings.class) {
                if (sInstance == null) {
                    sInstance = new PushSettings(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Missing keys fall back to valid=true, paused=false and envType=1, matching the AppInfo field
     * defaults; strings default to null.
     */
    private void loadAppInfo() {
        appInfo = new AppInfo(context);
        appInfoCache = new HashMap<>();

        SharedPreferences prefs = getPrefs(context);
        appInfo.appId = prefs.getString("appId", null);
        appInfo.appToken = prefs.getString("appToken", null);
        appInfo.regId = prefs.getString("regId", null);
        appInfo.regSec = prefs.getString("regSec", null);
        appInfo.devId = prefs.getString("devId", null);
        // a stored device id in an outdated form is replaced by a fresh one
        if (!TextUtils.isEmpty(appInfo.devId) && DeviceInfo.isOutdatedDeviceId(appInfo.devId)) {
            appInfo.devId = DeviceInfo.getDeviceId(context);
            // Committed at once so later loads read the replacement instead of converting again.
            prefs.edit().putString("devId", appInfo.devId).commit();
        }
        appInfo.vName = prefs.getString("vName", null);
        appInfo.valid = prefs.getBoolean("valid", true);
        appInfo.paused = prefs.getBoolean("paused", false);
        appInfo.envType = prefs.getInt("envType", 1);
        appInfo.regResource = prefs.getString("regResource", null);
        appInfo.appRegion = prefs.getString("appRegion", null);
    }

    /**
     * Updates the cache before committing, so getAppInfo returns this object right away; appRegion
     * is not one of the JSON fields, so it is lost when the record is reloaded from preferences.
     */
    public void saveAppInfo(String appId, AppInfo info) {
        appInfoCache.put(appId, info);
        String key = "hybrid_app_info_" + appId;
        String val = AppInfo.toJson(info);
        getPrefs(context).edit().putString(key, val).commit();
    }

    public int getEnvType() {
        return appInfo.envType;
    }

    /**
     * Cache first, then the preference key. Example: a stored string that fails to parse makes
     * fromJson return null, that null is cached, and later calls return null from the cache until
     * saveAppInfo or removeAppInfo replaces the entry.
     */
    public AppInfo getAppInfo(String appId) {
        if (appInfoCache.containsKey(appId)) {
            return appInfoCache.get(appId);
        }
        String key = "hybrid_app_info_" + appId;
        SharedPreferences prefs = getPrefs(context);
        // An absent key returns null without caching anything for that id.
        if (!prefs.contains(key)) {
            return null;
        }
        String str = prefs.getString(key, "");
        AppInfo info = AppInfo.fromJson(context, str);
        appInfoCache.put(appId, info);
        return info;
    }

    /**
     * AppInfo.clear commits an emptied preference file, so the primary keys and every
     * hybrid_app_info_ record are removed together.
     */
    public void clear() {
        appInfo.clear();
    }

    public String getAppId() {
        return appInfo.appId;
    }

    /**
     * Memory is updated before the commit; setVName does the reverse and commits first.
     */
    public void setEnvType(int envType) {
        appInfo.setEnvType(envType);
        // save it
        getPrefs(context).edit().putInt("envType", envType).commit();
    }

    public void setVName(String vName) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString("vName", vName);
        editor.commit();
        appInfo.vName = vName;
    }

    /**
     * setAppAccount both sets the fields and commits appId, appToken and regResource.
     */
    public void updateAppInfo(String appId, String appToken, String regResource) {
        appInfo.setAppAccount(appId, appToken, regResource);
    }

    public void setPaused(boolean paused) {
        appInfo.setPaused(paused);
        // save it
        getPrefs(context).edit().putBoolean("paused", paused).commit();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a missing stored vName counts as changed
     * unless the current version name is also null.
     */
    public boolean isVersionChanged() {
        return !TextUtils.equals(PackageUtils.getVersionName(context, context.getPackageName()), appInfo.vName);
    }

    /**
     * Looks the record up under hybridId, not appId, then requires both appId and token to match
     * it; an unknown or unparsable record gives false.
     */
    public boolean isSameApp(String appId, String encryptedToken, String hybridId) {
        AppInfo info = getAppInfo(hybridId);
        if (info != null) {
            return TextUtils.equals(appId, info.appId)
                    && TextUtils.equals(encryptedToken, info.appToken);
        }
        return false;
    }

    public boolean isRegisterValid(String mAppID, String mAppToken) {
        return appInfo.isRegisterValid(mAppID, mAppToken);
    }

    public String getAppToken() {
        return appInfo.appToken;
    }

    /**
     * After this, isInvalid returns true until updateRegInfo sets valid back to true.
     */
    public void setInvalid() {
        appInfo.invalidate();
    }

    public void updateRegInfo(String mRegId, String encryptedRegSec, String region) {
        appInfo.updateRegInfo(mRegId, encryptedRegSec, region);
    }

    public void removeAppInfo(String appId) {
        appInfoCache.remove(appId);
        String key = "hybrid_app_info_" + appId;
        getPrefs(context).edit().remove(key).commit();
    }

    /**
     * Same test as isRegistered, plus a log line when it fails.
     */
    public boolean isReady() {
        if (appInfo.isRegistered()) {
            return true;
        }
        Logger.log("Don't send message before initialization succeeded!");
        return false;
    }

    /**
     * Checks only that the four values are present; unlike isRegistered, it compares neither the
     * device id nor any given id and token.
     */
    public boolean isAppInfoComplete() {
        return !TextUtils.isEmpty(appInfo.appId)
                && !TextUtils.isEmpty(appInfo.appToken)
                && !TextUtils.isEmpty(appInfo.regId)
                && !TextUtils.isEmpty(appInfo.regSec);
    }

    public String getRegId() {
        return appInfo.regId;
    }

    public boolean isRegistered() {
        return appInfo.isRegistered();
    }

    public String getRegSecret() {
        return appInfo.regSec;
    }

    public boolean isPaused() {
        return appInfo.paused;
    }

    public String getRegResource() {
        return appInfo.regResource;
    }

    public String getAppRegion() {
        return appInfo.appRegion;
    }

    public boolean isInvalid() {
        return !appInfo.valid;
    }

    /**
     * Registration and account values for one app; the primary instance mirrors the flat mipush
     * keys, and hybrid instances are stored as JSON.
     */
    public static class AppInfo {
        public String appId;
        public String appToken;
        public String regId;
        public String regSec;
        public String devId;
        public String vName;
        public String regResource;
        public String appRegion;
        public boolean valid = true;
        public boolean paused = false;
        public int envType = 1;
        private Context context;

        public AppInfo(Context context) {
            this.context = context;
        }

        /**
         * Uses the throwing getters, so any missing key or malformed string is caught, logged and
         * turned into null; appRegion is never read and stays null.
         */
        public static AppInfo fromJson(Context context, String jsonStr) {
            try {
                JSONObject o = new JSONObject(jsonStr);
                AppInfo info = new AppInfo(context);
                info.appId = o.getString("appId");
                info.appToken = o.getString("appToken");
                info.regId = o.getString("regId");
                info.regSec = o.getString("regSec");
                info.devId = o.getString("devId");
                info.vName = o.getString("vName");
                info.valid = o.getBoolean("valid");
                info.paused = o.getBoolean("paused");
                info.envType = o.getInt("envType");
                info.regResource = o.getString("regResource");
                return info;
            } catch (Throwable t) {
                Logger.logException(t);
            }
            return null;
        }

        private String getVersionName() {
            return PackageUtils.getVersionName(context, context.getPackageName());
        }

        /**
         * A null string field is left out of the JSON, because JSONObject.put with a null value
         * removes the mapping, and fromJson then fails on that key. Returns null if serialization
         * throws.
         */
        public static String toJson(AppInfo info) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("appId", info.appId);
                obj.put("appToken", info.appToken);
                obj.put("regId", info.regId);
                obj.put("regSec", info.regSec);
                obj.put("devId", info.devId);
                obj.put("vName", info.vName);
                obj.put("valid", info.valid);
                obj.put("paused", info.paused);
                obj.put("envType", info.envType);
                obj.put("regResource", info.regResource);
                return obj.toString();
            } catch (Throwable t) {
                Logger.logException(t);
            }
            return null;
        }

        /**
         * Passing its own appId and appToken makes those two checks pass, nulls included, so the
         * result rests on regId, regSec and the device id test.
         */
        public boolean isRegistered() {
            return isRegisterValid(appId, appToken);
        }

        /**
         * Clears the whole mipush file, not only this app's keys, then resets the fields; valid
         * becomes false and envType goes back to 1.
         */
        public void clear() {
            getPrefs(context).edit().clear().commit();
            appId = null;
            appToken = null;
            regId = null;
            regSec = null;
            devId = null;
            vName = null;
            valid = false;
            paused = false;
            appRegion = null;
            envType = 1;
        }

        /**
         * Sets the same fields as updateRegInfo except appRegion, but only in memory; nothing is
         * committed.
         */
        public void setRegIdAndSecret(String regId, String regSec) {
            this.regId = regId;
            this.regSec = regSec;
            this.devId = DeviceInfo.getDeviceId(context);
            this.vName = getVersionName();
            this.valid = true;
        }

        public void setEnvType(int envType) {
            this.envType = envType;
        }

        public void setAppAccount(String appId, String appToken, String regResource) {
            this.appId = appId;
            this.appToken = appToken;
            this.regResource = regResource;
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("appId", this.appId);
            editor.putString("appToken", appToken);
            editor.putString("regResource", regResource);
            editor.commit();
        }

        /**
         * Memory-only counterpart of setAppAccount.
         */
        public void setAppAccountLocal(String appId, String appToken, String regResource) {
            this.appId = appId;
            this.appToken = appToken;
            this.regResource = regResource;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        /**
         * The device check passes when DeviceInfo.getIdentifier is empty, or when the stored devId
         * equals either the current or the alternate device id. Example: with an identifier
         * present and a stored devId that matches neither id, the result is false even when the
         * app id and token match.
         */
        public boolean isRegisterValid(String mAppID, String mAppToken) {
            boolean appIdMatch = TextUtils.equals(appId, mAppID);
            boolean appTokenMatch = TextUtils.equals(appToken, mAppToken);
            boolean hasRegId = !TextUtils.isEmpty(regId);
            boolean hasRegSec = !TextUtils.isEmpty(regSec);
            boolean devIdMatch = TextUtils.isEmpty(DeviceInfo.getIdentifier(context))
                    || TextUtils.equals(devId, DeviceInfo.getDeviceId(context))
                    || TextUtils.equals(devId, DeviceInfo.getAlternateDeviceId(context));
            boolean ret = appIdMatch && appTokenMatch && hasRegId && hasRegSec && devIdMatch;
            if (!ret) {
                // Only the five booleans are logged, not the compared values.
                Logger.warn(String.format("register invalid, aid=%s;atn=%s;rid=%s;rse=%s;did=%s",
                        appIdMatch,
                        appTokenMatch,
                        hasRegId,
                        hasRegSec,
                        devIdMatch
                ));
            }
            return ret;
        }

        public void invalidate() {
            valid = false;
            getPrefs(context).edit().putBoolean("valid", false).commit();
        }

        /**
         * Refreshes devId and vName from the current device and package and commits them together
         * with the registration values and region, so the stored copy matches memory.
         */
        public void updateRegInfo(String mRegId, String encryptedRegSec, String region) {
            this.regId = mRegId;
            this.regSec = encryptedRegSec;
            this.devId = DeviceInfo.getDeviceId(context);
            this.vName = getVersionName();
            this.valid = true;
            this.appRegion = region;

            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("regId", regId);
            editor.putString("regSec", regSec);
            editor.putString("devId", devId);
            editor.putString("vName", getVersionName());
            editor.putBoolean("valid", true);
            editor.putString("appRegion", region);
            editor.commit();
        }
    }
}
