// Stand-in for OPPO's push statistics (com.heytap.msp.push, not served): events go to the log only.
package com.heytap.msp.push.statis;

import android.content.Context;
import android.util.Log;

public class StatisticUtils {
    public static void statisticEvent(Context context, String event) {
        Log.d("HeytapPush", "event " + event);
    }
}
