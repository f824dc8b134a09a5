/*
 * Reads the app's notification channels from NotificationManager and checks whether one with a
 * given id exists, comparing ids through FlagNameUtil.isEqual.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannels {

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static List<NotificationChannel> getChannels(Context context) {
        // Any exception from the service lookup or the query, including one from a null manager,
        // falls through to the empty list below.
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return nm.getNotificationChannels();
        } catch (Exception e) {
            // Falls back to an empty list.
        }
        return new ArrayList<>();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean hasChannel(Context context, String channelId) {
        // Channels only exist from API 26, so below that every id is reported as present.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationChannel channel;
        for ( NotificationChannel notificationChannel : getChannels(context)) {
            channel = notificationChannel;
            // Null entries are skipped, and an empty channel list gives false.
            if (channel != null && FlagNameUtil.isEqual(channelId, channel.getId())) {
                return true;
            }
        }
        return false;
    }
}
