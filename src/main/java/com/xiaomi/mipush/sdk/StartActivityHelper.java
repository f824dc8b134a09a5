/*
 * Sends a result code for a received push message back to the push service as a notification
 * command of type SDK_START_ACTIVITY. The public static entry points differ only in the code they
 * pass (0 onClick, 1 onClickWithFlag, 2 alias, 3 command, 4 topic, 5 to 7 registration status) to
 * reportResult. They call it on a lazily created singleton that holds the application context.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.MessageType;
import com.xiaomi.push.MiPushCommand;
import com.xiaomi.push.NotificationType;
import com.xiaomi.push.PushContainer;
import com.xiaomi.push.SystemUtils;

import java.util.HashMap;

public class StartActivityHelper {
    private volatile static StartActivityHelper sInstance;
    private final Context appContext;

    /**
     * Keeps the application context, so the singleton does not hold on to the caller's context.
     */
    private StartActivityHelper(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Double-checked lazy creation; the volatile field ensures that a published instance is fully
     * constructed.
     */
    private static StartActivityHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StartActivityHelper.class) {
                if (sInstance == null) {
                    sInstance = new StartActivityHelper(context);
                }
            }
        }
        return sInstance;
    }

    public static void onClick(Context context, PushContainer message) {
        // Always passes true, so only the system and message checks in reportResult can stop the
        // report.
        StartActivityHelper.getInstance(context).reportResult(message, 0, true);
    }

    public static void onClickWithFlag(Context context, PushContainer message, boolean startServiceFlag) {
        StartActivityHelper.getInstance(context).reportResult(message, 1, startServiceFlag);
    }

    /**
     * Sends nothing unless the system is not restricted and is supported, the message is a
     * non-null SendMessage with meta info, and startServiceFlag is true; otherwise the call is a
     * silent no-op. The command reuses the message's meta id and carries the code as a string
     * under the extra key result.
     */
    private void reportResult(PushContainer message, int command, boolean startServiceFlag) {
        if (!SystemUtils.isRestricted(appContext)
                && SystemUtils.isSupported()
                && message != null && message.messageType == MessageType.SendMessage
                && message.getMetaInfo() != null && startServiceFlag) {
            Logger.log("click to start activity result:"
                    + String.valueOf(command));
            MiPushCommand notify = new MiPushCommand(message.getMetaInfo().getId(),
                    false);
            notify.setType(NotificationType.SDK_START_ACTIVITY
                    .value);
            notify.setAppId(message.getAppId());
            notify.setPackageName(message.packageName);
            notify.extra = new HashMap<>();
            notify.extra.put("result", String.valueOf(command));

            PushServiceClient.getInstance(appContext).sendMessageCore(notify, MessageType.Notification, false, false, null, true, message.packageName, message.targetPackage, true, false);
        }
    }

    public static void onCommandClick(Context context, PushContainer message, boolean startServiceFlag) {
        StartActivityHelper.getInstance(context).reportResult(message, 3, startServiceFlag);
    }

    public static void onAliasClick(Context context, PushContainer message, boolean startServiceFlag) {
        StartActivityHelper.getInstance(context).reportResult(message, 2, startServiceFlag);
    }

    public static void onTopicClick(Context context, PushContainer message, boolean startServiceFlag) {
        StartActivityHelper.getInstance(context).reportResult(message, 4, startServiceFlag);
    }

    /**
     * Code 6 when the reg id or secret is missing, 7 when both are present but marked invalid, 5
     * otherwise; missing values are tested first, so an invalid registration with no reg id still
     * reports 6.
     */
    public static void notifyRegisterStatus(Context context, PushContainer message, boolean startServiceFlag) {
        PushSettings instance = PushSettings.getInstance(context);
        if (TextUtils.isEmpty(instance.getRegId()) || TextUtils.isEmpty(instance.getRegSecret())) {
            StartActivityHelper.getInstance(context).reportResult(message, 6, startServiceFlag);
        } else if (instance.isInvalid()) {
            StartActivityHelper.getInstance(context).reportResult(message, 7, startServiceFlag);
        } else {
            StartActivityHelper.getInstance(context).reportResult(message, 5, startServiceFlag);
        }
    }
}
