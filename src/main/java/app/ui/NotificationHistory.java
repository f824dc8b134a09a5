/*
 * Keeps a short in-memory history of recent notifications, shared through a static list. record
 * filters its input and builds an Entry from the notification's key, the current elapsed time, the
 * count and the actions. add appends the Entry and prunes at once, dropping entries older than
 * five seconds and trimming the list when it grows past ten.
 */
package app.ui;

import android.app.Notification;
import android.content.Context;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationHistory {
    /**
     * A CopyOnWriteArrayList, so readers can iterate a stable snapshot while other threads add or
     * prune.
     */
    public static List<Entry> entries = new CopyOnWriteArrayList<>();

    /**
     * The loop runs from the end, so a removal never shifts an element that is still unvisited.
     * The age check uses elapsedRealtime, so changes to the wall clock do not affect it. For
     * example, an entry stamped at 1000 is kept until the clock passes 6000. The size check
     * removes only index 0, once per call.
     */
    public static void prune() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.get(i);
            if (SystemClock.elapsedRealtime() - e.timestamp > 5000) {
                entries.remove(e);
            }
        }

        if (entries.size() > 10) {
            entries.remove(0);
        }
    }


    /**
     * Nothing is stored when the feature is disabled, when count is zero or negative, or when sbn
     * is null.
     */
    public static void record(Context cxt, StatusBarNotification sbn, int count) {
        if (!ConfigUtils.isEnabled(cxt)) {
            return;
        }

        if (count <= 0) {
            return;
        }

        if(sbn == null) {
            return;
        }

        add(new NotificationHistory.Entry(
                sbn.getKey(),
                SystemClock.elapsedRealtime(),
                count,
                NotificationUtils.getActions(sbn.getNotification())));
    }

    public static void add(Entry entry) {
        entries.add(entry);
        prune();
    }

    /**
     * Immutable record: timestamp is in elapsedRealtime milliseconds, and prune compares against
     * it.
     */
    public static class Entry {
        public final String key;
        public final long timestamp;
        public final int count;
        public final Notification.Action[] actions;

        public Entry(String key, long timestamp, int count, Notification.Action[] actions) {
            this.key = key;
            this.timestamp = timestamp;
            this.count = count;
            this.actions = actions;
        }
    }

}
