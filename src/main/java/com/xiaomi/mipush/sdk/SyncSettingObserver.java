/*
 * Watches for device provisioning for the push client. On each change it stores the current
 * provisioning value in the client's cache. When the value is nonzero, it unregisters itself and
 * resends the pending registration if the network is connected.
 */
package com.xiaomi.mipush.sdk;

import android.database.ContentObserver;
import android.os.Handler;

import com.xiaomi.push.PushNetworkChecker;
import com.xiaomi.push.service.ProvisionHelper;

class SyncSettingObserver extends ContentObserver {
    final PushServiceClient pushManager;

    SyncSettingObserver(PushServiceClient pushServiceClient, Handler handler) {
        super(handler);
        this.pushManager = pushServiceClient;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z) {
        // The value is stored even when it is zero, so the client's cache always holds the latest
        // reading.
        this.pushManager.mCachedNotificationState = ProvisionHelper.getInstance(this.pushManager.mContext).getDeviceProvisioned();
        if (this.pushManager.mCachedNotificationState.intValue() != 0) {
            // Unregistering first means the resend is attempted at most once; if the network is
            // down at that moment, this observer does not try again.
            this.pushManager.mContext.getContentResolver().unregisterContentObserver(this);
            if (PushNetworkChecker.isNetworkConnected(this.pushManager.mContext)) {
                this.pushManager.resendPendingRegister();
            }
        }
    }
}
