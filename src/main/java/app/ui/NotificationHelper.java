/*
 * Builds a notification from the caller's text and channel id, titled with the application's label
 * and marked ongoing.
 */
package app.ui;

import android.app.Notification;
import android.content.Context;

import com.prilara.im.kit.R;

/**
 * The ongoing notification that keeps PersistentService in the foreground.
 */
public final class NotificationHelper {

    /**
     * setOngoing(true) stops the user from swiping it away; on Android 8 and later the channel
     * must already exist for the notification to show.
     */
    public static Notification buildNotification(Context context, String text, String channelId) {
        return NotificationBuilders.createNotificationBuilder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setOngoing(true)
                .build();
    }
}
