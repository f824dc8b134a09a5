/*
 * Implements the push callback by forwarding outgoing commands to the PushServiceClient singleton
 * and reading the app id from the PushSettings singleton, both looked up with the context given at
 * construction.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.MessageMeta;
import com.xiaomi.push.MessageType;
import com.xiaomi.push.MiPushCommand;
import com.xiaomi.push.PushCallback;

public class PushCallbackImpl implements PushCallback {
    private Context context;

    public PushCallbackImpl(Context context) {
        this.context = context;
    }

    @Override
    public void send(MiPushCommand mCommand, MessageType type, MessageMeta msgId) {
        PushServiceClient.getInstance(context).sendMessage(mCommand, type, msgId);
    }

    @Override
    public String getAppId() {
        return PushSettings.getInstance(context).getAppId();
    }
}
