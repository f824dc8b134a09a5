/*
 * Runnable that calls startService with the stored context and intent, logging only the exception
 * message if the start throws, so an Exception does not leave run().
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.channel.commonutils.logger.Logger;

class StartServiceTask implements Runnable {
    final Context context;
    final Intent intent;

    StartServiceTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            context.startService(intent);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }
}
