/*
 * Static helper that registers, unregisters and acknowledges push messages for hybrid app
 * packages. register sends a new HybridRegister report when AppConfig's isRegistered returns
 * false, at most once per 5 seconds per package. When it returns true, register replays the stored
 * regId to the command callback and may pull offline messages, at most every 5 minutes. The
 * pending RegistrationInfo put into registrationInfos is persisted only when handleRegisterResult
 * later sees error code 0, and the static maps and the single commandCallback are shared by every
 * caller in the process.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HybridPushClient {

    /**
     * Hook with empty default bodies, so a subclass overrides only the events it needs; in this
     * class, onRegister and onUnregister are called, while onCommand is not.
     */
    public static class CommandCallback {
        public void onCommand(String packageName, MiPushCommandMessage command) {
        }

        public void onRegister(String packageName, MiPushCommandMessage command) {
        }

        public void onUnregister(String packageName, MiPushCommandMessage command) {
        }
    }

    /**
     * Keyed by package. It holds the info created in register until handleRegisterResult copies
     * the server's regId and secret into it and persists it; a later register for the same package
     * overwrites the entry, and nothing here removes it.
     */
    public static Map<String, AppConfig.RegistrationInfo> registrationInfos = new HashMap<String, AppConfig.RegistrationInfo>();
    /**
     * Time in milliseconds of the last register request sent per package, which drives the 5
     * second throttle; unregister(Context, String) clears the entry.
     */
    public static Map<String, Long> lastRegisterTimes = new HashMap<String, Long>();

    /**
     * A single global callback; while it is null, register and unregister results are dropped
     * without notice.
     */
    public static CommandCallback commandCallback;

    public static void onJobMessage(Context context, MiPushMessage message) {
        // Uses the jobkey extra and falls back to the message id when the extra map is missing or
        // the key is empty.
        String jobKey = null;
        if (message.getExtra() != null) {
            jobKey = message.getExtra().get("jobkey");
        }
        if (TextUtils.isEmpty(jobKey)) {
            jobKey = message.getMessageId();
        }
        com.xiaomi.mipush.sdk.OooO0OO.OooO0oo(context, jobKey);
    }

    public static void forwardToService(Context context, LinkedList<? extends Object> actions) {
        com.xiaomi.push.service.OooOo00.OooOooo(context, actions);
    }

    public static void setCommandCallback(CommandCallback callback) {
        commandCallback = callback;
    }

    public static boolean hasRegistration(Context context, String packageName) {
        return AppConfig.getInstance(context).getRegistration(packageName) != null;
    }

    public static boolean isPullNotificationDue(Context context, String appPackage) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharePrefs = context.getSharedPreferences("mipush_extra", 0);
        long lastPullNotificationTs = sharePrefs.getLong("last_pull_notification_" + appPackage, -1);
        // A missing timestamp reads as -1, which puts the difference far over the limit, so a pull
        // is due. abs also makes a timestamp in the future count as due once it is more than 5
        // minutes away. Example: a last pull 200000 ms ago gives 200000, which is not over 300000,
        // so no pull is due.
        return java.lang.Math.abs(System.currentTimeMillis() - lastPullNotificationTs) > 5 * 60 * 1000;
    }

    public static void savePullNotificationTime(Context context, String appPackage) {
        SharedPreferences sharePrefs = context.getSharedPreferences("mipush_extra", 0);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        sharePrefs.edit().putLong("last_pull_notification_" + appPackage, System.currentTimeMillis()).commit();
    }

    public static void register(Context context, String appPackage, String appId, String appToken) {
        // A true result sends control to the else branch, which reuses the stored registration
        // instead of sending a new request.
        boolean shouldRegister = AppConfig.getInstance(context).isRegistered(appId, appToken, appPackage);
        if (!shouldRegister) {
            long now = System.currentTimeMillis();
            long lastRegisterTime = 0;
            if (lastRegisterTimes.get(appPackage) != null) {
                lastRegisterTime = lastRegisterTimes.get(appPackage);
            }
            // With no earlier time the base is 0, so the first call passes; a second call 3000 ms
            // later gives 3000 < 5000, and the method returns without sending.
            if (java.lang.Math.abs(now - lastRegisterTime) < 5 * 1000) {
                Logger2.warn("MiPushClient4Hybrid  Could not send register message within 5s repeatedly.");
                return;
            }
            // The time is recorded before the send, so even a send that fails holds back further
            // attempts for the next 5 seconds.
            lastRegisterTimes.put(appPackage, now);


            // The stored registration and the outgoing request share this random 6-character id.
            final String miid = ByteStrings.randomString(6);

            AppConfig.RegistrationInfo registration = new AppConfig.RegistrationInfo(context);
            registration.setCredentials(appId, appToken, miid);
            // Kept in memory only until handleRegisterResult reports success; a second register
            // call for the same package replaces it.
            registrationInfos.put(appPackage, registration);


            PushActionRegistration recon = new PushActionRegistration();
            recon.setId(IdGenerator2.nextId());
            recon.setAppId(appId);
            recon.setToken(appToken);
            recon.setPackageName(appPackage);
            recon.setMiid(miid);
            recon.setAppVersion(PackageUtils.getVersionName(context, context.getPackageName()));
            recon.setAppVersionCode(PackageUtils.getVersionCode(context, context.getPackageName()));
            recon.setSdkVersion("6_0_1-C");
            recon.setSdkVersionCode(60001);
            recon.setReason(InitState.Init);

            // The hashed device id is added only when ConfigUtils reports no restriction and a
            // non-empty id is available.
            if (!ConfigUtils.isRestricted()) {
                String hmdid = DeviceInfo.getDeviceId(context);
                if (!TextUtils.isEmpty(hmdid)) {
                    recon.setHashedDeviceId(ByteStrings.hash(hmdid));
                }
            }
            int space = DeviceInfo.getSpaceId();
            // A negative space id is left out of the request.
            if (space >= 0) {
                recon.setSpaceId(space);
            }


            ClientReport clientReport = new ClientReport();
            clientReport.setType(ActionType.HybridRegister.value);
            clientReport.setAppId(AppConfig.getInstance(context).getAppId());
            clientReport.setPackageName(context.getPackageName());
            // The registration request travels serialized as the payload of a HybridRegister
            // report, which carries the host app's own package name and app id.
            clientReport.setPayload(PushUtils.toBytes(recon));
            clientReport.setId(IdGenerator2.nextId());

            PushClient.getInstance(context).send(clientReport, MessageType.Notification, null);
        } else {
            List<String> topics = new ArrayList<String>();
            AppConfig.RegistrationInfo info = AppConfig.getInstance(context).getRegistration(appPackage);
            if (info != null) {
                // Only the stored regId goes to the callback, sent as a register command with
                // error code 0.
                topics.add(info.regId);
                MiPushCommandMessage cmd = PushMessageUtils.buildCommandMessage(
                        CommandType.COMMAND_REGISTER.value, topics, 0, null, null, null);
                if (commandCallback != null) {
                    commandCallback.onRegister(appPackage, cmd);
                }
            }
            // Pulls offline messages only when the last pull for this package is more than 5
            // minutes old, then stores the current time as the new last pull.
            if (isPullNotificationDue(context, appPackage)) {
                ClientReport disPullNotificationReport = new ClientReport();
                disPullNotificationReport.setAppId(appId);
                disPullNotificationReport.setType(ActionType.PullOfflineMessage.value);
                disPullNotificationReport.setId(IdGenerator2.nextId());
                disPullNotificationReport.setRequireAck(false);
                PushClient.getInstance(context).sendWithOptions(disPullNotificationReport,
                        MessageType.Notification, false, true, null, false, appPackage, appId);
                Logger2.info("MiPushClient4Hybrid pull offline pass through message");
                savePullNotificationTime(context, appPackage);
            }
        }
    }

    public static void ackMessage(Context context, MiPushMessage message, boolean isClicked) {
        // Nothing is acked without the extra map, because the timestamp and the device status are
        // read from it.
        if (message == null || message.getExtra() == null) {
            Logger2.warn("do not ack message, message is null");
            return;
        }

        try {
            AckMessageData data = new AckMessageData();
            data.setAppId(AppConfig.getInstance(context).getAppId());
            data.setMessageId(message.getMessageId());
            // Long.valueOf throws NumberFormatException when the timestamp extra is missing or not
            // a number; the catch then logs the error, and no ack is sent.
            data.setMessageTs(Long.valueOf(message.getExtra().get("__hybrid_message_ts")));
            data.setDeviceStatus(getDeviceStatus(message, isClicked));
            if (!TextUtils.isEmpty(message.getTopic())) {
                data.setTopic(message.getTopic());
            }

            // Score info is stripped from the legacy form of the message and sent as metadata
            // together with the ack.
            MessageInfo score = ScoreInfoCleaner.removeScoreInfo(PushMessageUtils.toLegacyMessage(message));
            PushClient.getInstance(context).sendWithMeta(data, MessageType.AckMessage, false, score);

            Logger2.info("MiPushClient4Hybrid ack mina message, messageId is " + message.getMessageId());
        } catch (Throwable t) {
            Logger2.error(t);
        } finally {
            // The finally block drops both hybrid extras whether or not the ack went out, so a
            // second ackMessage for the same message finds no timestamp and ends in the catch.
            message.getExtra().remove("__hybrid_message_ts");
            message.getExtra().remove("__hybrid_device_status");
        }
    }

    public static short getDeviceStatus(MiPushMessage message, boolean isClicked) {
        // With no extra map, the string is empty and the status starts at 0.
        String deviceStatusStr = message.getExtra() == null ? "" :
                message.getExtra().get("__hybrid_device_status");
        int deviceStatus = 0;
        if (!TextUtils.isEmpty(deviceStatusStr)) {
            // Integer.valueOf throws on a value that is not a number; when ackMessage is the
            // caller, its catch handles the exception.
            deviceStatus = Integer.valueOf(deviceStatusStr);
        }
        if (!isClicked) {
            // For a message that was not clicked, the low two bits are cleared and the NOT_ALLOWED
            // value is added; for example, status 7 (binary 111) becomes 4 plus that value.
            deviceStatus = ((deviceStatus & ~ 3) + PackageUtils.PermissionState.NOT_ALLOWED.getValue());
        }
        // The cast keeps only the low 16 bits of the status.
        return (short) deviceStatus;
    }

    public static void onMessageClick(Context context, MiPushMessage message) {
        com.xiaomi.mipush.sdk.OooO00o.OooooOo(context, message);
    }

    public static void unregister(Context context, PushUnRegistrationResult unregResult) {
        // No topics are sent; the error code and the reason come straight from the result.
        MiPushCommandMessage cmd = PushMessageUtils.buildCommandMessage(CommandType.COMMAND_UNREGISTER.value,
                null, unregResult.errorCode, unregResult.reason, null, null);
        String appPackage = unregResult.getPackageName();
        if (commandCallback != null) {
            commandCallback.onUnregister(appPackage, cmd);
        }
    }

    public static void handleRegisterResult(Context context, RegisterRequest registerResult) {
        String appPackage = registerResult.getPackageName();
        // Only a success that has a pending entry from register is persisted; the callback below
        // still fires for failures.
        if (registerResult.getErrorCode() == 0) {
            AppConfig.RegistrationInfo info = registrationInfos.get(appPackage);
            if (info != null) {
                info.updateRegistration(registerResult.regId, registerResult.regSecret);
                AppConfig.getInstance(context).putRegistration(appPackage, info);
            }
        }
        List<String> topics = null;
        // topics stays null when no regId came back.
        if (!TextUtils.isEmpty(registerResult.regId)) {
            topics = new ArrayList<String>();
            topics.add(registerResult.regId);
        }
        MiPushCommandMessage cmd = PushMessageUtils.buildCommandMessage(CommandType.COMMAND_REGISTER.value,
                topics, registerResult.errorCode, registerResult.reason, null, null);
        if (commandCallback != null) {
            commandCallback.onRegister(appPackage, cmd);
        }
    }

    public static void unregister(Context context, String appPackage) {
        // Clearing the throttle first means a following register call is not held back by the 5
        // second window, even when no registration is stored.
        lastRegisterTimes.remove(appPackage);
        AppConfig.RegistrationInfo info = AppConfig.getInstance(context).getRegistration(appPackage);
        // Without a stored registration, nothing is sent.
        if (info == null) {
            return;
        }

        UnregisterParams recon = new UnregisterParams();
        recon.setId(IdGenerator2.nextId());
        recon.setPackageName(appPackage);
        recon.setAppId(info.appId);
        recon.setRegId(info.regId);
        recon.setToken(info.appToken);

        ClientReport clientReport = new ClientReport();
        clientReport.setType(ActionType.HybridUnregister.value);
        clientReport.setAppId(AppConfig.getInstance(context).getAppId());
        clientReport.setPackageName(context.getPackageName());
        clientReport.setPayload(PushUtils.toBytes(recon));
        clientReport.setId(IdGenerator2.nextId());

        PushClient.getInstance(context).send(clientReport, MessageType.Notification, null);

        // The stored registration is removed as soon as the send call returns, without waiting for
        // the server's reply.
        AppConfig.getInstance(context).removeRegistration(appPackage);
    }
}
