package app.ui;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {

    /**
     * Creates a {@link Notification.Builder} for the given channel id.
     *
     * @param context A Context.
     */
    public static Notification.Builder createNotificationBuilder(
            Context context, String geForegroundNotificationChannelId) {
        // This two-argument Notification.Builder constructor needs API 26 or later.
        return new Notification.Builder(context, geForegroundNotificationChannelId);
    }



}
