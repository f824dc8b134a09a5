/*
 * Runnable whose run() only calls MessageHandleService.start with the context given at
 * construction.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

class ServiceStarterTask implements Runnable {
    final Context context;

    ServiceStarterTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        MessageHandleService.start(context);
    }
}
