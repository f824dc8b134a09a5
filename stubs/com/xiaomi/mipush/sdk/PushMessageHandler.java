// Stand-in for the Xiaomi push SDK's message dispatcher (not served; the SDK copy in com/xiaomi lacks it): no Xiaomi
// push service delivers here, so what PushReceiver hands on is only logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushMessageHandler {
    public static void dispatch(Context context, Intent intent) {
        Log.d("MiPush", "push intent " + intent.getAction() + " " + intent.getExtras());
    }
}
