/*
 * Tracks connectivity in one shared observable flag. The flag starts from the network type read
 * when the companion initializes. Each receiver instance registered on the application context
 * updates the flag on every connectivity-change broadcast.
 */
package com.prilara.im.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.databinding.ObservableBoolean

import app.ui.BaseApplication
import app.ui.ErrorLogger as LogUtils
import com.prilara.im.base.util.NetworkUtils
import com.prilara.im.base.util.NetworkUtils.NetworkType

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // Null intents and other actions leave the flag unchanged.
            if (it.action != null && "android.net.conn.CONNECTIVITY_CHANGE" == it.action) {
                val networkType = NetworkUtils.getNetworkType()
                networkConnected.set(networkType != NetworkType.NETWORK_NO)
                LogUtils.log("suolong", (networkType != NetworkType.NETWORK_NO).toString())
            }
        }
    }


    companion object {
        /**
         * Shared by all receiver instances, so bindings observe a single flag.
         */
        var networkConnected = ObservableBoolean(NetworkUtils.getNetworkType() != NetworkType.NETWORK_NO)


        /**
         * Each call registers a new receiver instance, so repeated calls add more receivers that
         * update the same flag.
         */
        fun registerReceiver2() {
            BaseApplication.getInstance().registerReceiver(NetworkChangeReceiver(), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }


}
