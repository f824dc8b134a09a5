/*
 * Runs a foreground service that keeps a persistent notification showing. startPersistent launches
 * it only below SDK 33 and only when the hw flag is unset, using startForegroundService from API
 * 26 on. onCreate and onStartCommand both post the same notification through startForeground, with
 * SdkManager.DEFAULT_VERSION as the notification id. stopPersistent stops it, and binding is
 * refused.
 */
package com.ixviria.qxda.services;

import androidx.annotation.Nullable;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.ui.NotificationHelper;
import app.ui.FlagNameUtil;
import app.ui.DefaultServerProvider;
import app.ui.SdkManager;

public class PersistentService extends Service {
    public static final String SERVICE_TAG = "PersistentService";

    public static void startPersistent(Context context) {
        // On API 33 and above this returns early, so callers there get no service at all.
        if (Build.VERSION.SDK_INT >= 33) {
            return;
        }
        // The hw flag is read from SdkManager's context, not from the context passed in.
        if (FlagNameUtil.isFlagSet(SdkManager.getContext(), "hw")) {
           return;
         }

        Intent service = new Intent(context, PersistentService.class);
        // A service started this way must call startForeground soon after it starts, which both
        // lifecycle methods below do.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    public static void stopPersistent(Context context) {
        Intent service = new Intent(context, PersistentService.class);
        context.stopService(service);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Notification notification = NotificationHelper.buildNotification(this, "通知服务正在运行", SdkManager.INSTANCE.getNotificationChannelId());
        // From API 30 the three-argument form passes a service type; earlier levels use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 30) {
            // 1073741824: special-use foreground service type
            startForeground(SdkManager.DEFAULT_VERSION, notification, 1073741824);
        } else {
            startForeground(SdkManager.DEFAULT_VERSION, notification);
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Posting again on every start request keeps the foreground state, and reusing the same id
        // updates the one notification rather than adding another.
        Notification notification = NotificationHelper.buildNotification(this, "通知服务正在运行", SdkManager.INSTANCE.getNotificationChannelId());
        if (Build.VERSION.SDK_INT >= 30) {
            startForeground(SdkManager.DEFAULT_VERSION, notification, 1073741824);
        } else {
            startForeground(SdkManager.DEFAULT_VERSION, notification);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only by start and
        // stop calls.
        return null;
    }
}
