// Stand-in for OPPO's push client (com.heytap.msp.push, not served): no OPPO push service runs here.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static boolean isSupportPush(Context context) {
        return false;
    }
}
