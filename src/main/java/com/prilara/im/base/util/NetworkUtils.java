/*
 * Classifies the active network. No manager, no active network, or one not connected gives
 * NETWORK_NO. Otherwise the legacy type picks WIFI or MOBILE, and any other type, such as
 * ethernet, gives NETWORK_UNKNOWN.
 */
package com.prilara.im.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.BaseContextHelper;

/**
 * The network the device is on now, as the app's Application sees it (NETWORK_NO when none is connected).
 */
public final class NetworkUtils {
    public enum NetworkType { NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN, NETWORK_NO }

    private NetworkUtils() {
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager manager =
                (ConnectivityManager) BaseContextHelper.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as none.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
