/*
 * Platform network callback that discards PushNetworkChecker's cached network snapshot when a
 * network appears or is lost, so the next lookup reads fresh state.
 */
package com.xiaomi.push;

import android.net.ConnectivityManager;
import android.net.Network;

class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public NetworkChangeCallback() {
        super();
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        PushNetworkChecker.resetCache();
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        PushNetworkChecker.resetCache();
    }
}
