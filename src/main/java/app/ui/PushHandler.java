/*
 * Declares the callbacks a push handler implements: whether to handle or show a message from its
 * data map, building a PushMessage, showing a notification, a message's time-to-live and token
 * updates. Subclasses supply all of the behaviour.
 */
package app.ui;

import android.app.Notification;
import android.content.Context;

import java.util.Map;

public abstract class PushHandler {

    public abstract boolean shouldHandle(Context context, int requestCode, String action, Map<String, String> data);

    public abstract PushMessage createMessage(Context context, int version, String type, Map<String, String> data);

    public abstract void showNotification(PushActionContainer container, Map<String, String> data, int priority, Notification notification);

    public abstract void onTokenUpdate(String token);

    public abstract long getMessageTtl(Context context, PushMessage message, Map<String, String> data);

    public abstract boolean shouldShow(Map<String, String> data, int priority, Notification notification);
}
