package com.ixviria.qxda;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.ui.BaseApplication;

/**
 * The app's Application (registered in the manifest): the values BaseApplication asks of the
 * build it runs in.
 */
public class QxdaApplication extends BaseApplication {
    /** The distribution channel of this build; "yyb" and "google" builds differ in small ways. */
    public static final String CHANNEL = "official";
    /** Phone numbers without a country code are taken as this one's. */
    public static final String DEFAULT_TEL_ZONE = "86";

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    @Override
    public String getAppKey() {
        return getPackageName();
    }

    @Override
    public String getAppName() {
        return getString(getApplicationInfo().labelRes);
    }

    @Override
    public String getAppChannel() {
        return CHANNEL;
    }

    @Override
    public String getAppVersion() {
        return getVersionName();
    }

    @Override
    public int getVersionCode() {
        return (int) packageInfo().getLongVersionCode();
    }

    @Override
    public String getVersionName() {
        String name = packageInfo().versionName;
        return name == null ? "" : name;
    }

    @Override
    public boolean isReleaseBuild() {
        return !isDebugMode();
    }

    @Override
    public boolean isDebugMode() {
        return (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isPrivacyEnabled() {
        return true;
    }

    @Override
    public String getPushAppId() {
        return DEFAULT_TEL_ZONE;
    }

    /** The company code the trial button falls back to when the app config names none. */
    @Override
    public String getLogDir() {
        return "";
    }

    @Override
    public String getAppFlavor() {
        return CHANNEL;
    }

    @Override
    public String getPackageName() {
        return getBaseContext().getPackageName();
    }

    @Override
    public String getAppPackage() {
        return getPackageName();
    }

    @Override
    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** After a login: the background service keeps the account's IM connection up. */
    @Override
    public void openAutoLogin() {
        setPersistentService(true);
    }

    /** The query of a DNS-over-HTTPS lookup: the name, and the record type when one is given. */
    @Override
    public String formatUrl(String uri, String type) {
        String query = "name=" + Uri.encode(uri);
        return TextUtils.isEmpty(type) ? query : query + "&type=" + type;
    }

    /** The string resource of that name, or the name itself when there is none. */
    @Override
    public String getLocalizedString(String stringName) {
        int id = getResources().getIdentifier(stringName, "string", getPackageName());
        try {
            return id == 0 ? stringName : getString(id);
        } catch (android.content.res.Resources.NotFoundException e) {
            // A name that is a number is read as a resource id, which may name no string.
            return stringName;
        }
    }
}
