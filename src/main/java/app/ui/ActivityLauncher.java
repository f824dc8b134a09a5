/*
 * Reports to the push server how an attempt to start an activity from a push message turned out.
 * The static entry points fetch one shared instance and call dispatch with a fixed result code, or
 * with 5, 6 or 7 chosen from app config. dispatch stamps the current time and calls reportLaunch.
 * reportLaunch drops the event unless every guard passes; otherwise it builds a ClientReport of
 * the start-activity action type with result, time and optional intent timing extras, and sends it
 * through PushClient.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public class ActivityLauncher {
    /**
     * Holds the application context, so the shared instance does not keep whichever Context first
     * created it.
     */
    public final Context appContext;

    /**
     * volatile for the double-checked locking in getInstance, so other threads see the instance
     * only once it is fully built.
     */
    public static volatile ActivityLauncher instance = null;

    public ActivityLauncher(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The Context of the first call creates the instance; later calls ignore their Context.
     */
    public static ActivityLauncher getInstance(Context context) {
        if (instance == null) {
            synchronized (ActivityLauncher.class) {
                if (instance == null) {
                    instance = new ActivityLauncher(context);
                }
            }
        }
        return instance;
    }

    public static void launchCode3(Context context, PushActionContainer actionContainer, Intent intent,
                                   boolean needReportResult) {
        getInstance(context).dispatch(actionContainer, intent, 3, needReportResult);
    }

    public static void launchCode4(Context context, PushActionContainer actionContainer, Intent intent,
                                   boolean needReportResult) {
        getInstance(context).dispatch(actionContainer, intent, 4, needReportResult);
    }

    public static void launchCode8(Context context, PushActionContainer actionContainer, Intent intent,
                                   boolean needReportResult) {
        getInstance(context).dispatch(actionContainer, intent, 8, needReportResult);
    }

    public static void launchCode1(Context context, PushActionContainer actionContainer, Intent intent,
                                   boolean needReportResult) {
        getInstance(context).dispatch(actionContainer, intent, 1, needReportResult);
    }

    public static void launchCode2(Context context, PushActionContainer actionContainer, Intent intent,
                                   boolean needReportResult) {
        getInstance(context).dispatch(actionContainer, intent, 2, needReportResult);
    }

    /**
     * Uses result code 0 and the caller's time, and always requests reporting.
     */
    public static void launchAt(Context context, PushActionContainer actionContainer, Intent intent, long eventTimeMs) {
        getInstance(context).reportLaunch(actionContainer, intent, 0, true, eventTimeMs);
    }

    /**
     * Example: an empty app ID or secret gives 6 whether or not the app is sandboxed; both set and
     * sandboxed gives 7; both set and not sandboxed gives 5.
     */
    public static void launchByState(
            Context context, PushActionContainer actionContainer, Intent intent, boolean needReportResult) {

        AppConfig appConfig = AppConfig.getInstance(context);
        if (TextUtils.isEmpty(appConfig.getAppId()) || TextUtils.isEmpty(appConfig.getAppSecret())) {
            getInstance(context).dispatch(actionContainer, intent, 6, needReportResult);
        }
        else if (appConfig.isSandboxed()) {
            getInstance(context).dispatch(actionContainer, intent, 7, needReportResult);
        } else {
            getInstance(context).dispatch(actionContainer, intent, 5, needReportResult);
        }
    }

    public final void dispatch(PushActionContainer actionContainer, Intent intent, int resultCode, boolean needReportResult) {
        long currentTime = System.currentTimeMillis();
        reportLaunch(actionContainer, intent, resultCode, needReportResult, currentTime);
    }

    /**
     * The guards run in order: blocked context, not allowed, container missing or not a
     * SendMessage or without meta info, then needReportResult false. Any one of them ends the call
     * with nothing sent.
     */
    public final void reportLaunch(PushActionContainer actionContainer, Intent intent, int resultCode, boolean needReportResult, long eventTimeMs) {

        if (ConfigUtils.isBlocked(appContext)) {
            return;
        }

        if (!ConfigUtils.isAllowed()) {
            return;
        }

        if (actionContainer == null ||
                actionContainer.action != MessageType.SendMessage ||
                actionContainer.getMetaInfo() == null) {
            return;
        }

        if (!needReportResult) {
            return;
        }

        Logger2.logDebug("click to start activity result:" + String.valueOf(resultCode));
        ClientReport clientReport = new ClientReport(
                actionContainer.getMetaInfo().getId(), false);
        clientReport.setActionType(ActionType.SDK_START_ACTIVITY.value);
        clientReport.setAppid(actionContainer.getAppid());
        clientReport.setPackageName(actionContainer.packageName);

        // result and time are stored as decimal strings (result 3 becomes "3"); sdk_vc is always
        // 60001.
        clientReport.extras = new HashMap<>();
        clientReport.extras.put(
                "result", String.valueOf(resultCode));
        clientReport.extras.put(
                "time", String.valueOf(eventTimeMs));
        clientReport.extras.put(
                "sdk_vc", String.valueOf(60001));

        if (intent != null) {
            // getLongExtra returns 0 for a missing key, so only positive timestamps are added;
            // zero or negative ones are left out.
            long ncaCreateTime = intent.getLongExtra("nca_create_time", 0L);
            if (ncaCreateTime > 0L) {
                clientReport.extras.put(
                        "nca_create_time", String.valueOf(ncaCreateTime));
            }
            long ncaResumeTime = intent.getLongExtra("nca_resume_time", 0L);
            if (ncaResumeTime > 0L) {
                clientReport.extras.put(
                        "nca_resume_time", String.valueOf(ncaResumeTime));
            }
            long pmhHandleTime = intent.getLongExtra("pmh_handle_time", 0L);
            if (pmhHandleTime > 0L) {
                clientReport.extras.put(
                        "pmh_handle_time", String.valueOf(pmhHandleTime));
            }
        }

        // Sent as a Notification-type message addressed to the container's packageName and target.
        PushClient.getInstance(appContext).sendPushMessage(
                clientReport, MessageType.Notification, false,
                false, null, true,
                actionContainer.packageName, actionContainer.target,
                true, false);
    }

}
