/*
 * Builds a short flag summary of an app's notification status, and converts Streamable objects to
 * and from bytes. getPushFlags adds the app-op state (0 to 2) to flags 4, 8 and 16 and to the
 * channel importance value of 32 or 64. Since no two summands share a bit, the sum works like a
 * bitwise OR. getMessagePushFlags first takes the channel id from the message's extras.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class PushUtils {

    /**
     * Returns 0 below Android O, for missing inputs, or when no helper or channel is found.
     * Otherwise it returns 32 if the channel's importance is not IMPORTANCE_NONE and 64 if it is.
     */
    public static int getChannelImportance(Context context, String packageName, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context == null || android.text.TextUtils.isEmpty(packageName)) {
            return 0;
        }
        NotificationHelper2 notificationHelper = NotificationHelper2.getInstance(context, packageName);
        if (notificationHelper != null) {
            NotificationChannel notificationChannel = notificationHelper.getNotificationChannel2(notificationHelper.getChannelId(channelId));
            if (notificationChannel != null) {
                return notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE ? 32 : 64;
            }
        }
        return 0;
    }

    public static short getPushFlags(Context context, String packageName) {
        return getPushFlags(context, packageName, null);
    }

    public static short getPushFlags(Context context, String packageName, String channelId) {
        // Example: app-op ALLOWED (1), primary state only (4), helper enabled (16) and a blocked
        // channel (64) give 1+4+16+64 = 85.
        return (short) (PackageUtils.getAppOpState(context, packageName, false).getValue()
                + (DeviceUtils.hasPrimaryState(context) ? 4 : 0) + (DeviceUtils.hasSecondaryState(context) ? 8 : 0)
                + (NotificationHelper2.isEnabled(context) ? 16 : 0) + getChannelImportance(context, packageName, channelId));
    }

    public static short getMessagePushFlags(Context context, PushActionContainer container) {
        String channelId = null;
        MessageInfo messageInfo = container.getMetaInfo();
        if (messageInfo != null && messageInfo.getExtras() != null) {
            // Without meta info or extras, channelId stays null and is passed on as such.
            channelId = messageInfo.getExtras().get("channel_id");
        }
        return getPushFlags(context, container.packageName, channelId);
    }

    public static <T extends Streamable<T, ?>> byte[] toBytes(T base) {
        // Returns null both for a null input and after a ProtocolException, which is also logged.
        if (base == null) {
            return null;
        }
        try {
            BinarySerializer serializer = new BinarySerializer(new BinaryProtocol.Factory());
            return serializer.serialize(base);
        } catch (ProtocolException e) {
            Logger2.logError("convertThriftObjectToBytes catch TException.", e);
            return null;
        }
    }

    public static <T extends Streamable<T, ?>> void fromBytes(T target, byte[] bytes) throws ProtocolException {
        // Unlike toBytes, null input throws a ProtocolException instead of returning quietly.
        if (bytes == null) {
            throw new ProtocolException("the message byte is empty.");
        }
        BinaryDeserializer deserializer = new BinaryDeserializer(new BoundedProtocol.Factory(true, true, bytes.length));
        deserializer.deserialize(target, bytes);
    }
}
