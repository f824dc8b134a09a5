/*
 * Process-wide singleton that wraps the global device_provisioned setting and a check of the build
 * channel string. The first getInstance call fixes the context; later calls ignore their argument
 * and return the same object.
 */
package com.xiaomi.push.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.xiaomi.push.BuildInfo;

/**
 * 读取并缓存设备的device_provisioned设置。
 */
public class ProvisionHelper {
    private static ProvisionHelper instance;
    private Context context;
    private int provisionedValue = 0;

    private ProvisionHelper(Context context) {
        // Keeps the application context rather than the caller's, so the static instance holds no
        // shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public static ProvisionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ProvisionHelper(context);
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public int getDeviceProvisioned() {
        int i = this.provisionedValue;
        // Zero doubles as "not read yet", so a stored 0 or a failed read is not cached and the
        // resolver is queried again on the next call; the first nonzero value is kept for the
        // process.
        if (i != 0) {
            return i;
        }
        try {
            this.provisionedValue = Settings.Global.getInt(this.context.getContentResolver(), "device_provisioned", 0);
        } catch (Exception unused) {
        }
        return this.provisionedValue;
    }

    @SuppressLint("NewApi")
    public Uri getDeviceProvisionedUri() {
        return Settings.Global.getUriFor("device_provisioned");
    }

    public boolean isMiuiRom() {
        String str = BuildInfo.channel;
        // Case-sensitive substring test on BuildInfo.channel; a match on any of the three markers
        // returns true.
        return str.contains("xmsf") || str.contains("xiaomi") || str.contains("miui");
    }
}
