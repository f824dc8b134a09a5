/*
 * Retries pending sync commands on the given looper. Only messages with what 19 are handled: obj
 * is the sync key, arg1 a SyncType ordinal and the data bundle may carry "third_sync_reason".
 * While holding the PushSyncStateStore class lock, it checks that the key is still pending,
 * resends the command when that type's status is still "syncing", and counts the attempt. Once the
 * count reaches 10, the count is removed instead. Because dispatchMessage itself is overridden,
 * runnables or Handler callbacks attached to messages are never run here.
 */
package com.xiaomi.mipush.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

class SyncMessageHandler extends Handler {
    final PushServiceClient pushManager;

    SyncMessageHandler(PushServiceClient pushServiceClient, Looper looper) {
        super(looper);
        this.pushManager = pushServiceClient;
    }

    @Override // android.os.Handler
    public void dispatchMessage(Message message) {
        // Message 19 retries a pending sync; obj is the sync key, arg1 the SyncType ordinal
        if (message.what != 19) {
            return;
        }
        String str = (String) message.obj;
        int i = message.arg1;
        // Locking on the store class keeps the pending check, the send and the count update
        // together against other code that takes the same lock.
        synchronized (PushSyncStateStore.class) {
            // A key that is no longer in the store is dropped without any action.
            if (PushSyncStateStore.getInstance(this.pushManager.mContext).contains(str)) {
                // A count below 10 sends and increments; at 10 the next message removes the count
                // without sending.
                if (PushSyncStateStore.getInstance(this.pushManager.mContext).getRetryCount(str) < 10) {
                    String str2 = "";
                    if (message.getData() != null) {
                        // Bundle.getString returns null when the key is absent, and that null is
                        // then put into the token extras.
                        str2 = message.getData().getString("third_sync_reason");
                    }
                    // The type must match and its stored status must still be "syncing"; otherwise
                    // nothing is sent.
                    if (SyncType.DISABLE_PUSH.ordinal() == i && "syncing".equals(PushSyncStateStore.getInstance(this.pushManager.mContext).getSyncStatus(SyncType.DISABLE_PUSH))) {
                        // Enable and disable send true with no extras, while the token uploads
                        // send false with extras from PushExtraBuilder.
                        this.pushManager.sendPushCommand(str, SyncType.DISABLE_PUSH, true, null);
                    } else if (SyncType.ENABLE_PUSH.ordinal() == i && "syncing".equals(PushSyncStateStore.getInstance(this.pushManager.mContext).getSyncStatus(SyncType.ENABLE_PUSH))) {
                        this.pushManager.sendPushCommand(str, SyncType.ENABLE_PUSH, true, null);
                    } else if (SyncType.UPLOAD_HUAWEI_TOKEN.ordinal() == i && "syncing".equals(PushSyncStateStore.getInstance(this.pushManager.mContext).getSyncStatus(SyncType.UPLOAD_HUAWEI_TOKEN))) {
                        HashMap<String, String> huaweiExtras = PushExtraBuilder.buildAssemblePushExtras(this.pushManager.mContext, AssemblePushType.ASSEMBLE_PUSH_HUAWEI);
                        huaweiExtras.put("third_sync_reason", str2);
                        this.pushManager.sendPushCommand(str, SyncType.UPLOAD_HUAWEI_TOKEN, false, huaweiExtras);
                    } else if (SyncType.UPLOAD_FCM_TOKEN.ordinal() == i && "syncing".equals(PushSyncStateStore.getInstance(this.pushManager.mContext).getSyncStatus(SyncType.UPLOAD_FCM_TOKEN))) {
                        // Unlike the other token uploads, this one does not add the sync reason to
                        // its extras.
                        this.pushManager.sendPushCommand(str, SyncType.UPLOAD_FCM_TOKEN, false, PushExtraBuilder.buildAssemblePushExtras(this.pushManager.mContext, AssemblePushType.ASSEMBLE_PUSH_FCM));
                    } else if (SyncType.UPLOAD_COS_TOKEN.ordinal() == i && "syncing".equals(PushSyncStateStore.getInstance(this.pushManager.mContext).getSyncStatus(SyncType.UPLOAD_COS_TOKEN))) {
                        HashMap<String, String> cosExtras = PushExtraBuilder.buildAssemblePushExtras(this.pushManager.mContext, AssemblePushType.ASSEMBLE_PUSH_COS);
                        cosExtras.put("third_sync_reason", str2);
                        this.pushManager.sendPushCommand(str, SyncType.UPLOAD_COS_TOKEN, false, cosExtras);
                    } else if (SyncType.UPLOAD_FTOS_TOKEN.ordinal() == i && "syncing".equals(PushSyncStateStore.getInstance(this.pushManager.mContext).getSyncStatus(SyncType.UPLOAD_FTOS_TOKEN))) {
                        HashMap<String, String> ftosExtras = PushExtraBuilder.buildAssemblePushExtras(this.pushManager.mContext, AssemblePushType.ASSEMBLE_PUSH_FTOS);
                        ftosExtras.put("third_sync_reason", str2);
                        this.pushManager.sendPushCommand(str, SyncType.UPLOAD_FTOS_TOKEN, false, ftosExtras);
                    }
                    // The count grows even when no branch sent anything, so a stale key still
                    // reaches the limit of 10 and is removed.
                    PushSyncStateStore.getInstance(this.pushManager.mContext).increaseRetryCount(str);
                } else {
                    PushSyncStateStore.getInstance(this.pushManager.mContext).removeRetryCount(str);
                }
            }
        }
    }
}
