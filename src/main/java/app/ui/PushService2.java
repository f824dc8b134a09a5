/*
 * Client side of a push service. A single instance keeps the app's context, key, secret, register
 * ID and result callbacks, and turns each public API call into a numbered command sent to a
 * separate system package. Most calls first check that a context is stored, and many also need a
 * register ID; otherwise they report -2 to the matching callback or log an error, so register or
 * init must run first. Commands go through startMcsService, or through bindMcsService for a
 * one-shot bound call, and each first passes a per-command rate limit and then becomes an Intent
 * aimed at the package chosen by resolveMcsPackage. Notification-permission requests instead start
 * an activity for result and pass a binder that forwards the outcome to the app's callback.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.INotificationPermissionCallback;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.heytap.msp.push.mode.MessageStat;
import com.heytap.msp.push.statis.StatisticUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService2 implements PushApi {

    public static final String TAG = "fC0";

    /**
     * Lowest version code of the service package that isSupportPushInner accepts; 1018 or below
     * counts as unsupported.
     */
    public static final int MIN_PUSH_VERSION_CODE = 1019;
    public static final String MESSAGE_ID_KEY = "messageID";
    public static final String TASK_ID_KEY = "taskID";
    public static final String GLOBAL_ID_KEY = "globalID";
    public static final String MESSAGE_TYPE_KEY = "messageType";
    public static final String EVENT_ID_KEY = "eventID";
    public static final String TYPE_KEY = "type";
    public static final String EXTRA_KEY = "extra";
    public static final String APP_PACKAGE_KEY = "appPackage";
    public static final String VERSION_NAME_KEY = "versionName";
    public static final String VERSION_CODE_KEY = "versionCode";
    /**
     * requestNotificationPermission() without arguments returns early when SDK_INT is at least
     * this value.
     */
    public static final int ANDROID_T_SDK_VERSION = 32;
    /**
     * Resolved target package, held in a static field for every caller; null until
     * resolveMcsPackage or initContext first runs, and never reset after that. mcsPackageFound
     * tells whether it is the preferred package (true) or the fallback (false).
     */
    public static String mcsPackageName = null;
    public static boolean mcsPackageFound = false;

    /**
     * Each list gets two handlers in the constructor; addCommandHandler and addMessageHandler
     * append under the instance lock and skip null, and the getters return these same list
     * objects.
     */
    public List<CommandHandler> commandHandlers;
    public List<PushModeParser> messageHandlers;
    /**
     * Stays null until setRegisterId is called; while it is null, most query methods refuse to
     * send.
     */
    public String registerId = null;
    /**
     * Makes register record the push_register statistic once per instance, however often register
     * runs.
     */
    public boolean firstRegister = true;

    public ISetAppNotificationCallBackService setNotificationCallback;
    public IGetAppNotificationCallBackService appNotificationCallback;

    /**
     * Application context. register and isSupportPushInner set it only when it is still null,
     * while init, initContext and unRegisterWithService always replace it.
     */
    public Context context;
    public String appKey;
    public String appSecret;
    public ICallBackResultService callBackResultService;

    public static final String SUPPORT_OPEN_PUSH_KEY = "supportOpenPush";
    /**
     * Decoded form of ENCODED_ACTION, filled lazily by getCommandAction; empty means not decoded
     * yet.
     */
    public static String cachedAction = "";

    public static final String ENCODED_ACTION = "Y29tLm1jcy5hY3Rpb24uUkVDRUlWRV9TREtfTUVTU0FHRQ==";

    /**
     * Per-command counters for the rate limit, keyed by command number.
     */
    public ConcurrentHashMap<Integer, CommandLimitBean> commandLimitMap;

    public static final int ONE_SECOND_MILLIS = 1000;

    public static final int MAX_CALLS_PER_WINDOW = 2;

    public static final String RESULT_CALLBACK_KEY = "result_callback";

    public static final String NOTIFICATION_ADVANCE_ACTION = "com.heytap.mcs.action.NOTIFICATION_ADVANCE";

    public static final String PUSH_SDK_VERSION_KEY = "pushSdkVersion";

    public static final String MINI_PROGRAM_PKG_KEY = "miniProgramPkg";


    /**
     * Counts constructed instances so that any second construction throws.
     */
    public static int instanceCount = 0;

    public static final int HOURS_PER_DAY = 24;

    public static final int MAX_MINUTE = 59;

    public static final int MAX_HOUR = HOURS_PER_DAY - 1;

    /**
     * Converted to a string by PackageUtils2.intsToString and used as the command action when
     * mcsPackageFound is false.
     */
    public static final int[] FALLBACK_ACTION_CHARS = {
            99, 111, 109, 46, 99, 111, 108, 111, 114, 111, 115, 46, 109, 99, 115,
            115, 100, 107, 46, 97, 99, 116, 105, 111, 110, 46, 82, 69, 67, 69, 73,
            86, 69, 95, 83, 68, 75, 95, 77, 69, 83, 83, 65, 71, 69
    };

    /**
     * Package that findMcsPackageName tries first.
     */
    public static final int[] PREFERRED_PACKAGE_CHARS = {
            99, 111, 109, 46, 104, 101, 121, 116, 97, 112, 46, 109, 99, 115
    };

    /**
     * Package that resolveMcsPackage and initContext cache when the preferred one is absent or
     * fails the system check.
     */
    public static final int[] FALLBACK_PACKAGE_CHARS = {
            99, 111, 109, 46, 99, 111, 108, 111, 114, 111, 115, 46, 109, 99, 115
    };

    /**
     * One binder serves every permission request, so only one request can be outstanding at a
     * time.
     */
    public PermissionCallbackBinder permissionCallbackStub;

    /**
     * The class lock makes the check and the increment atomic, so any construction after the
     * first, including a direct new after getInstance, throws RuntimeException.
     */
    public PushService2() {
        synchronized (PushService2.class) {
            if (instanceCount > 0) {
                throw new RuntimeException("PushService can't create again!");
            }
            instanceCount++;
        }
        commandHandlers = new ArrayList<>();
        messageHandlers = new ArrayList<>();
        permissionCallbackStub = new PermissionCallbackBinder();
        addMessageHandler(new PrimaryModeParser());
        addMessageHandler(new SecondaryModeParser());
        addCommandHandler(new PrimaryCommandHandler());
        addCommandHandler(new SecondaryCommandHandler());

        commandLimitMap = new ConcurrentHashMap<>();
    }

    public static PushService2 getInstance() {
        // Returns the holder's instance, which is built on first use of SingletonHolder.
        return SingletonHolder.getInstance();
    }

    public static int getSdkVersionCode() {
        return 3503;
    }

    public static String getSdkVersionName() {
        return "3.5.3";
    }

    @Deprecated
    public static void reportAppStart(Context context) {
        StatisticsSender.send(context, new MessageStat(context.getPackageName(), "app_start", null));
    }


    @Override
    public String getRegisterId() {
        return registerId;
    }

    @Override
    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    @Override
    public void register(Context context, String appKey, String appSecret, ICallBackResultService callBackResultService) {
        register(context, appKey, appSecret, null, callBackResultService);
    }

    @Override
    public void register(Context context, String appKey, String appSecret, JSONObject extraParams, ICallBackResultService callBackResultService) {
        // A null context fails at once with -2 and stores nothing.
        if (context == null) {
            if (callBackResultService != null) {
                callBackResultService.onRegister(-2, null, null, null);
            }
            return;
        }

        // Only the first context is kept, as its application context; a later call with another
        // context does not replace it.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }

        // When push is disabled the call reports -2, but the context stored above is kept.
        if (!PackageUtils2.isPushEnabled(this.context)) {
            if (callBackResultService != null) {
                callBackResultService.onRegister(-2, null, null, null);
            }
            return;
        }
        if (firstRegister) {
            McsLogger.debugWithTag("registerAction:", "Will static push_register event :");
            StatisticUtils.statisticEvent(this.context, "push_register");
            firstRegister = false;
        }
        // Key, secret and callback are replaced on every call, even a repeat one, and
        // buildCommandIntent reads them for each later command.
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.callBackResultService = callBackResultService;
        // The caller's JSON object is changed in place: the host app's version code and name are
        // added to it.
        if (extraParams == null) {
            extraParams = new JSONObject();
        }
        try {
            extraParams.putOpt("appVersionCode", PackageUtils2.getVersionCode(context));
            extraParams.putOpt("appVersionName", PackageUtils2.getVersionName(context));
        } catch (JSONException e) {
            McsLogger.error("register-Exception:" + e.getMessage());

        }
        // Sends the register command; this method returns no result and does not set registerId.
        sendCommand(12289, extraParams);

    }

    @Override
    public void queryNotificationStatus(JSONObject extraParams) {
        // Needs both a context and a register ID; otherwise the stored callback, if any, gets
        // status -2 with value 0.
        if (hasContext() && hasRegisterId()) {
            sendCommand(12309, extraParams);
        } else {
            if (getCallBackResultService() != null) {
                getCallBackResultService().onGetNotificationStatus(-2, 0);
            }
        }
    }

    @Override
    public void queryNotificationStatus() {
        queryNotificationStatus(null);
    }

    @Override
    public void unRegisterPush() {
        unRegisterPush(null);
    }

    @Override
    public void queryPushStatus() {
        queryPushStatus(null);
    }

    @Override
    public void setPushTime(List<Integer> weekDays, int startHour, int startMin, int endHour, int endMin) {
        setPushTime(weekDays, startHour, startMin, endHour, endMin, null);
    }

    @Override
    public void unRegisterPush(JSONObject extraParams) {
        // Only a context is needed. Without one, the callback gets -2 together with the
        // miniProgramPkg value from the params, or an empty string.
        if (hasContext()) {
            sendCommand(12290, extraParams);

        } else {
            if (getCallBackResultService() != null) {
                String miniProgramPkg = getMiniProgramPkg(extraParams);
                getCallBackResultService().onUnRegister(-2, null, miniProgramPkg);
            }
        }
    }

    @Override
    public void queryPushStatus(JSONObject extraParams) {
        if (hasContext()) {
            sendCommand(12311, extraParams);
        } else {
            McsLogger.errorWithTag("mcssdk---", "please call the register first!");
        }
    }

    @Override
    public void setCommandParam(int command, JSONObject extraParams) {
        // The command number travels as a decimal string in the params extra of command 12307; for
        // example, setCommandParam(5) sends "5".
        if (hasContext() && hasRegisterId()) {
            startMcsService(12307, "" + command, extraParams);
        } else {
            McsLogger.errorWithTag("mcssdk---", "please call the register first!");
        }
    }

    @Override
    public void getAppNotificationSwitch(IGetAppNotificationCallBackService callBackService) {
        // The callback passed in is stored only when a context exists; otherwise the callback kept
        // from an earlier call, if any, receives -2.
        if (hasContext()) {
            appNotificationCallback = callBackService;
            sendCommand(12318, null);
        } else {
            if (appNotificationCallback != null) {
                appNotificationCallback.onGetAppNotificationSwitch(-2, 0);
            }
        }
    }

    @Override
    public void registerSetNotificationSwitch(ISetAppNotificationCallBackService callBackService) {
        // Same pattern as getAppNotificationSwitch: without a context, the setter callback stored
        // earlier gets -2, not this argument.
        if (hasContext()) {
            setNotificationCallback = callBackService;
            sendCommand(12317, null);
        } else {
            if (setNotificationCallback != null) {
                setNotificationCallback.onSetAppNotificationSwitch(-2);
            }
        }
    }

    @Override
    public void queryAppNotification(JSONObject extraParams) {
        if (hasContext() && hasRegisterId()) {
            sendCommand(12310, extraParams);
        } else {
            McsLogger.errorWithTag("mcssdk---", "please call the register first!");
        }
    }

    @Override
    public void setAppNotificationSwitch(ISetAppNotificationCallBackService callBackService) {
        if (hasContext()) {
            // Shares setNotificationCallback with registerSetNotificationSwitch, so the most
            // recent call of either decides which callback the reply reaches.
            setNotificationCallback = callBackService;
            sendCommand(12316, null);
        } else {
            if (setNotificationCallback != null) {
                setNotificationCallback.onSetAppNotificationSwitch(-2);
            }
        }
    }

    @Override
    public void queryAppNotification() {
        queryAppNotification(null);
    }

    @Override
    public void queryNotificationSwitch(JSONObject extraParams) {
        if (hasContext() && hasRegisterId()) {
            sendCommand(12319, extraParams);
        } else {
            McsLogger.errorWithTag("mcssdk---", "please call the register first!");
        }
    }

    @Override
    public void queryStatusSwitch(JSONObject extraParams) {
        if (hasContext() && hasRegisterId()) {
            sendCommand(12299, extraParams);
        } else {
            McsLogger.errorWithTag("mcssdk---", "please call the register first!");
        }
    }

    @Override
    public void queryStatusSwitch() {
        queryStatusSwitch(null);
    }

    @Override
    public void queryPushSwitch(JSONObject extraParams) {
        if (hasContext() && hasRegisterId()) {
            sendCommand(12300, extraParams);
        } else {
            McsLogger.errorWithTag("mcssdk---", "please call the register first!");
        }
    }

    @Override
    public void queryPushSwitch() {
        queryPushSwitch(null);
    }

    @Override
    public void queryAppSetting(JSONObject extraParams) {
        if (hasContext() && hasRegisterId()) {
            sendCommand(12308, extraParams);
        } else {
            McsLogger.errorWithTag("mcssdk---", "please call the register first!");
        }
    }

    @Override
    public void queryAppSetting() {
        queryAppSetting(null);
    }


    @Override
    public void registerPush(JSONObject extraParams) {
        if (hasContext()) {
            // Sends the register command with the stored key, secret and callback, and without the
            // appVersionCode and appVersionName fields that register adds.
            sendCommand(12289, extraParams);
        } else if (getCallBackResultService() != null) {
            getCallBackResultService().onRegister(-2, null, null, null);
        }
    }

    @Override
    public void setCommandParam(int command) {
        setCommandParam(command, null);
    }

    @Override
    public void requestNotificationPermission() {
        // Devices at or above ANDROID_T_SDK_VERSION return without doing anything; others send
        // 12313 over a bound connection instead of startService.
        int androidSdkVersion = Build.VERSION.SDK_INT;
        if (androidSdkVersion >= ANDROID_T_SDK_VERSION) {
            McsLogger.debugWithTag(TAG, "requestNotificationPermission() will return due to Android T device , current device Android SDK version code is :" + androidSdkVersion);
            return;
        }
        if (hasContext()) {
            bindMcsService(12313);
        } else {
            McsLogger.errorWithTag("mcssdk---", "please call the register first!");
        }
    }

    @Override
    public void requestNotificationPermission(Activity activity, INotificationPermissionCallback permissionCallback, int requestCode) {
        // Failure codes in check order: 2000 for a null activity, 2004 when throttled, 2001 when
        // the activity is not on top, 2002 when the permission is already granted, 2003 while a
        // request is pending, and 2005 when no activity handles the intent.
        if (activity == null) {
            if (permissionCallback != null) {
                permissionCallback.onFail(2000, null);
            }
            return;
        }
        // The throttle check records the call before the later checks run, so attempts that fail
        // further down still count toward the limit.
        if (isCommandThrottled(12320)) {
            if (permissionCallback != null) {
                permissionCallback.onFail(2004, null);
            }
            return;
        }
        if (!isTopActivity(activity)) {
            if (permissionCallback != null) {
                permissionCallback.onFail(2001, null);
            }
            return;
        }
        if (activity.checkPermission("android.permission.POST_NOTIFICATIONS", Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            if (permissionCallback != null) {
                permissionCallback.onFail(2002, null);
            }
            return;
        }
        // Claims the shared binder; false means another request started within the last 2000 ms
        // and has not finished.
        boolean callStatus = permissionCallbackStub.tryRequest(permissionCallback);
        if (!callStatus) {
            if (permissionCallback != null) {
                permissionCallback.onFail(2003, null);
            }
            return;
        }

        // The binder in the extras lets the started activity report back through
        // permissionCallbackStub, which forwards the result once to the app's callback.
        Intent intent = new Intent();
        intent.setAction(NOTIFICATION_ADVANCE_ACTION);
        intent.setPackage(resolveMcsPackage(activity));
        Bundle extras = new Bundle();
        extras.putBinder(RESULT_CALLBACK_KEY, permissionCallbackStub);
        intent.putExtras(extras);
        // The user ID is read from the stored context, not from the activity.
        intent.putExtra("userIdentifier", getUserId(context));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (permissionCallback != null) {
                permissionCallback.onFail(2005, null);
            }
        }
    }

    @Override
    public void resetPermissionCallback() {
        // Clears the pending time and the callback, so a new request can start at once and no
        // later result reaches the old callback.
        permissionCallbackStub.reset();
    }

    @Override
    public void registerPush() {
        registerPush(null);
    }

    @Override
    public void setPushTime(List<Integer> weekDays, int startHour, int startMin, int endHour, int endMin, JSONObject extraParams) {
        if (hasContext() && hasRegisterId()) {
            // Requires at least one weekday, startHour and startMin at least 0, endHour from
            // startHour up to 23, and endMin from startMin up to 59. For example, 8:00 to 22:30
            // passes and endHour 24 fails. Bad input throws rather than reporting through the
            // callback.
            if (weekDays == null || weekDays.size() <= 0 || startHour < 0 || startMin < 0 || endHour < startHour || endHour > MAX_HOUR || endMin < startMin || endMin > MAX_MINUTE) {
                throw new IllegalArgumentException("params are not all right,please check params");
            }
            try {
                JSONObject json = new JSONObject();
                // Weekdays go out as one string from CallbackResult.join, and the whole window is
                // sent as a JSON string in the params extra of command 12298.
                json.put("weekDays", CallbackResult.join(weekDays));
                json.put("startHour", startHour);
                json.put("startMin", startMin);
                json.put("endHour", endHour);
                json.put("endMin", endMin);
                startMcsService(12298, json.toString(), extraParams);
            } catch (JSONException e) {
                McsLogger.errorWithTag("mcssdk---", e.getLocalizedMessage());
            }
        } else {
            if (getCallBackResultService() != null) {
                getCallBackResultService().onSetPushTime(-2, "please call the register first!");
            }
        }
    }

    public void sendPushStatusQuery() {
        if (hasContext() && hasRegisterId()) {
            // Needs a context and a register ID; without them the callback gets -2 and 0.
            sendCommand(12306, null);
        } else {
            if (getCallBackResultService() != null) {
                getCallBackResultService().onGetPushStatus(-2, 0);
            }
        }
    }


    public final boolean isContextAndPackageReady() {
        // True only when both a context and a register ID are stored.
        return hasContext() && hasRegisterId();
    }

    // A command sent more than twice within one second is rejected; 12291 and 12312 are never rejected.
    public boolean isCommandThrottled(int command) {
        // Counts are kept per command. Calls to one command at 0, 300 and 600 ms give counts 1, 2
        // and 3, so the third is throttled. Every call is counted first, the exempt commands
        // included.
        CommandLimitBean commandLimitBean = checkAndRecordCommand(command);
        return command != 12291 && command != 12312 && commandLimitBean.getCount() > MAX_CALLS_PER_WINDOW;
    }

    public final CommandLimitBean checkAndRecordCommand(int cmd) {
        CommandLimitBean appLimitBean;
        if (commandLimitMap.containsKey(cmd)) {
            appLimitBean = commandLimitMap.get(cmd);
            // A window begins at its first call and its start time changes only on reset, so it is
            // fixed, not sliding. A call 1100 ms after the start resets the count to 1, while a
            // call at exactly 1000 ms still adds to it.
            if (isTimeToUpdate(appLimitBean)) {
                appLimitBean.setCount(1);
                appLimitBean.setLastTime(System.currentTimeMillis());
                McsLogger.debug("addCommandToMap : appLimitBean.setCount(1)");
            } else {
                // The count keeps rising during throttled calls, but the window still ends one
                // second after it began.
                appLimitBean.setCount(appLimitBean.getCount() + 1);
                McsLogger.debug("addCommandToMap :appLimitBean.getCount() + 1");
            }
        } else {
            // The first call for this command opens a window with a count of 1.
            appLimitBean = new CommandLimitBean(System.currentTimeMillis(), 1);
            commandLimitMap.put(cmd, appLimitBean);
            McsLogger.debug("addCommandToMap :appBean is null");
        }
        return appLimitBean;
    }

    public final boolean isTimeToUpdate(CommandLimitBean appLimitBean) {
        long lastTime = appLimitBean.getLastTime();
        long currentTime = System.currentTimeMillis();
        McsLogger.debug("checkTimeNeedUpdate : lastedTime " + lastTime + " currentTime:" + currentTime);
        // Strictly greater than one second: a call exactly 1000 ms after the window start still
        // falls in the same window.
        return (currentTime - lastTime) > ONE_SECOND_MILLIS;
    }


    public final boolean hasContext() {
        return context != null;
    }

    public final boolean hasRegisterId() {
        return registerId != null;
    }

    public Context getContext() {
        return context;
    }

    public Map<Integer, CommandLimitBean> getCommandLimitMap() {
        return commandLimitMap;
    }

    /**
     * Maps a command to the code that onError receives when the command is throttled; for example,
     * 12308 gives -7. Commands not listed, such as 12319, give 0.
     */
    public int toErrorCode(int command) {
        int mcsCode = 0;
        switch (command) {
            case 12289:
                mcsCode = -1;
                break;
            case 12290:
                mcsCode = -2;
                break;
            case 12291:
                mcsCode = -14;
                break;
            case 12298:
                mcsCode = -11;
                break;
            case 12299:
                mcsCode = -3;
                break;
            case 12300:
                mcsCode = -4;
                break;
            case 12306:
                mcsCode = -10;
                break;
            case 12307:
                mcsCode = -6;
                break;
            case 12308:
                mcsCode = -7;
                break;
            case 12309:
                mcsCode = -5;
                break;
            case 12310:
                mcsCode = -8;
                break;
            case 12311:
                mcsCode = -9;
                break;
            case 12312:
                mcsCode = -13;
                break;
            case 12313:
                mcsCode = -12;
                break;
            case 12316:
                mcsCode = -15;
                break;
            case 12317:
                mcsCode = -16;
                break;
            case 12318:
                mcsCode = -17;
                break;
        }
        return mcsCode;
    }

    public final Intent buildCommandIntent(int command, String commandContent, JSONObject params) {
        Intent intent = new Intent();
        // Action and package both come from the static lookup cache; getCommandAction returns the
        // fallback action unless mcsPackageFound is already true.
        intent.setAction(getCommandAction(context));
        intent.setPackage(resolveMcsPackage(context));
        intent.putExtra(TYPE_KEY, command);

        // The extra JSON starts with the host app's own version name and code, then copies every
        // key of params over them, so a params key with the same name replaces them.
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt("versionName", PackageUtils2.getVersionName(context, context.getPackageName()));
            extra.putOpt("versionCode", PackageUtils2.getVersionCode(context, context.getPackageName()));
            if (params != null) {
                Iterator<String> iterator = params.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    extra.putOpt(key, params.get(key));
                }
            }
        } catch (Exception exception) {
        } finally {
            // Any failure while filling the JSON is swallowed, and this line still attaches
            // whatever was built, at worst an empty object.
            intent.putExtra(EXTRA_KEY, extra.toString());
        }

        // Within this class, commandContent is empty except for commands 12298 and 12307.
        intent.putExtra("params", commandContent);
        intent.putExtra(APP_PACKAGE_KEY, context.getPackageName());
        intent.putExtra("appKey", appKey);
        intent.putExtra("appSecret", appSecret);
        // For register and the commands that need only a context, registerId may still be null
        // here.
        intent.putExtra("registerID", registerId);
        intent.putExtra("sdkVersion", getSdkVersionName());
        intent.putExtra("userIdentifier", getUserId(context));
        return intent;
    }

    // The preferred package is used only when it is a system app or runs under the system uid.
    public final String findMcsPackageName(Context context) {
        McsLogger.debugWithTag(TAG, "getMcsPackageNameInner -- ");
        PackageManager packageManager = context.getPackageManager();
        String mcsPackage = null;

        try {
            String packageName = PackageUtils2.intsToString(PREFERRED_PACKAGE_CHARS);
            // getApplicationInfo throws NameNotFoundException when the package is absent, which
            // leaves the result null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                boolean isSystemApp = ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM);
                // The package's uid is combined with the calling user ID through UserIdUtil before
                // it is compared with the uid of the android package.
                int systemUid = packageManager.getPackageUid("android", 0);
                int packageUid = applicationInfo.uid;
                int userId = UserIdUtil.getCallingUserId();
                int newUid = UserIdUtil.makeUid(packageUid, userId);
                boolean isSystemUid = newUid == systemUid;
                if (isSystemApp || isSystemUid) {
                    mcsPackage = packageName;
                }
                McsLogger.debugWithTag(TAG, "getMcsPackageNameInner packageUid = " + packageUid + ", systemUid = " + systemUid + ", userId = " + userId);
            }
        } catch (PackageManager.NameNotFoundException e) {
            McsLogger.errorWithTag(TAG, "NameNotFoundException in get mcs package name:" + e.getMessage());
        } catch (Exception e) {
            McsLogger.errorWithTag(TAG, "Error in get mcs package name:" + e.getMessage());
        } catch (Throwable ignored) {
        }
        // Only returns the name; resolveMcsPackage and initContext are the methods that fill the
        // static cache.
        return mcsPackage;
    }

    public String getMiniProgramPkg(JSONObject params) {
        if (params == null) {
            return "";
        }
        try {
            // optString yields an empty string when the key is absent.
            return params.optString(MINI_PROGRAM_PKG_KEY);
        } catch (Exception e) {
            McsLogger.debug("Error happened in getMiniProgramPkgFromJSON() :" + e.getMessage());
        } catch (Throwable ignored) {
        }
        return "";
    }

    public final synchronized void addMessageHandler(PushModeParser pushModeParser) {
        if (pushModeParser != null) {
            messageHandlers.add(pushModeParser);
        }
    }

    public final synchronized void addCommandHandler(CommandHandler commandHandler) {
        if (commandHandler != null) {
            commandHandlers.add(commandHandler);
        }
    }

    public List<PushModeParser> getMessageHandlers() {
        return messageHandlers;
    }

    public List<CommandHandler> getCommandHandlers() {
        return commandHandlers;
    }

    public ICallBackResultService getCallBackResultService() {
        return callBackResultService;
    }

    public void setCallBackResultService(ICallBackResultService callBackResultService) {
        this.callBackResultService = callBackResultService;
    }

    public IGetAppNotificationCallBackService getAppNotificationCallback() {
        return appNotificationCallback;
    }

    public ISetAppNotificationCallBackService getSetNotificationCallback() {
        return setNotificationCallback;
    }


    public int getAppVersionCode() {
        int versionCode = 0;
        if (hasContext()) {
            // Reads the version of the resolved service package, not of the host app; returns 0
            // when there is no context.
            versionCode = PackageUtils2.getVersionCode(context, resolveMcsPackage(context));
        }
        return versionCode;
    }

    public String getAppVersionName() {
        String versionName = "";
        if (hasContext()) {
            // Reads the version name of the resolved service package; returns an empty string when
            // there is no context.
            versionName = PackageUtils2.getVersionName(context, resolveMcsPackage(context));
        }
        return versionName;
    }

    public String getCommandAction(Context context) {
        if (mcsPackageName == null) {
            // The result of this lookup is not stored here; mcsPackageFound is set only by
            // resolveMcsPackage and initContext.
            findMcsPackageName(context);
        }

        if (mcsPackageFound) {
            if (TextUtils.isEmpty(cachedAction)) {
                // Decoded once into a static field; every later call returns the cached string.
                cachedAction = new String(StringCodec.decode(ENCODED_ACTION));
            }
            return cachedAction;
        } else {
            return PackageUtils2.intsToString(FALLBACK_ACTION_CHARS);
        }
    }

    // Context#getUserId is hidden, so it is called by reflection.
    public final int getUserId(Context mContext) {
        // Any reflection failure, a null context included, leaves the result at 0.
        int userId = 0;
        try {
            Class clazz = Context.class;
            Method createPackageContext = clazz.getMethod("getUserId");
            Object packageObject = createPackageContext.invoke(mContext);
            userId = (int) packageObject;
        } catch (Exception e) {
        }
        return userId;
    }

    public String resolveMcsPackage(Context context) {
        // The first caller fixes the cached package for all later calls, whatever context they
        // pass.
        if (PushService2.mcsPackageName == null) {
            String mcsPackage = findMcsPackageName(context);
            if (mcsPackage == null) {
                PushService2.mcsPackageName = PackageUtils2.intsToString(FALLBACK_PACKAGE_CHARS);
                PushService2.mcsPackageFound = false;
            } else {
                PushService2.mcsPackageName = mcsPackage;
                PushService2.mcsPackageFound = true;
            }
        }
        return PushService2.mcsPackageName;
    }

    public boolean isSupportPush(Context context) {
        boolean isSupport = isSupportPushInner(context);
        return isSupport;
    }

    public final boolean isSupportPushInner(Context context) {
        // Sets the stored context only when none exists. The resolved package must then be
        // installed, have version code 1019 or higher, and get true from
        // PackageUtils2.isPushSupported for the supportOpenPush key.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        boolean isSupport = false;
        String packageName = resolveMcsPackage(this.context);
        if (PackageUtils2.isPackageExist(this.context, packageName)
                && PackageUtils2.getVersionCode(this.context, packageName) >= MIN_PUSH_VERSION_CODE
                && PackageUtils2.isPushSupported(this.context, packageName, SUPPORT_OPEN_PUSH_KEY)) {
            isSupport = true;
        }
        McsLogger.debugWithTag(TAG, "isSupportPushInner -- " + isSupport);
        return isSupport;
    }

    public void setAppKeySecret(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void unRegisterWithService(Context context, String appKey, String appSecret, JSONObject extra, ICallBackResultService callBackResultService) {
        // Replaces the stored context, key, secret and callback before unregistering, so
        // unRegisterPush always takes its send path. A null context throws NullPointerException at
        // getApplicationContext.
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.context = context.getApplicationContext();
        this.callBackResultService = callBackResultService;
        unRegisterPush(extra);
    }

    public final void sendCommand(int command, JSONObject params) {
        // Commands with no content go through startService with an empty commandContent.
        startMcsService(command, "", params);
    }

    public PushService2 init(Context context, boolean isDebug) {
        // Unlike register, init throws for a null context instead of reporting -2, always replaces
        // the stored context and fills the package cache at once.
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        initContext(context);
        McsLogger.setDebugEnabled(isDebug);
        return this;
    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first used; the JVM initialises the class once and in a
         * thread-safe way.
         */
        public static final PushService2 INSTANCE = new PushService2();

        public static PushService2 getInstance() {
            return INSTANCE;
        }
    }

    public void bindMcsService(int command) {
        // Throttled commands report through onError with the mapped code and an empty
        // miniProgramPkg.
        if (isCommandThrottled(command)) {
            if (callBackResultService != null) {
                callBackResultService.onError(toErrorCode(command), "api_call_too_frequently", context.getPackageName(), "");
            }
            return;
        }
        final Intent intent = buildCommandIntent(command, "", null);
        // Uses bindService instead of startService; the connection is one-shot and unbinds itself
        // once the command has been handed over.
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Bundle mBundle = new Bundle();
                // Copies the extras of the intent built above into a fresh Bundle for
                // processCommand.
                mBundle.putAll(intent.getExtras());
                try {
                    ICommandService service = ICommandService.Stub.asInterface(iBinder);
                    service.processCommand(mBundle);
                } catch (Exception e) {
                    McsLogger.debug("bindMcsService exception:" + e);
                }
                // Runs after a failed call as well, since the catch does not return, so the
                // binding never outlives one command.
                getContext().unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    public final void startMcsService(int command, String commandContent, JSONObject params) {
        // Throttled calls report through onError with the mapped code and the miniProgramPkg from
        // params; nothing is sent.
        if (isCommandThrottled(command)) {
            if (callBackResultService != null) {
                String miniProgramPkg = getMiniProgramPkg(params);
                callBackResultService.onError(toErrorCode(command), "api_call_too_frequently", context.getPackageName(), miniProgramPkg);
            }
            return;
        }

        try {
            Intent intent = buildCommandIntent(command, commandContent, params);
            // Any exception from building or starting, such as the platform refusing the service
            // start, is logged and dropped without a callback.
            context.startService(intent);
        } catch (Exception exception) {
            McsLogger.error("startMcsService--Exception" + exception.getMessage());
        }
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
        // Same caching as resolveMcsPackage; if the cache is already filled, the package lookup is
        // skipped.
        if (PushService2.mcsPackageName == null) {
            String mcsPackage = findMcsPackageName(context);
            if (mcsPackage == null) {
                PushService2.mcsPackageName = PackageUtils2.intsToString(FALLBACK_PACKAGE_CHARS);
                PushService2.mcsPackageFound = false;
            } else {
                PushService2.mcsPackageName = mcsPackage;
                PushService2.mcsPackageFound = true;
            }
        }
    }

    // Checks the app tasks first and falls back to the running tasks.
    public final boolean isTopActivity(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> list = manager.getAppTasks();
        ActivityManager.AppTask task;
        String activityName;
        ComponentName topActivity;
        // The first app task is used only when it reports a top activity. Otherwise the single
        // most recent running task is checked, and an empty list gives false.
        if (list != null && list.size() > 0 && (task = list.get(0)).getTaskInfo().topActivity != null) {
            activityName = activity.getClass().getName();
            topActivity = task.getTaskInfo().topActivity;
        } else {
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
            if (runningTasks == null || runningTasks.size() <= 0) {
                return false;
            }
            ActivityManager.RunningTaskInfo runningTask = runningTasks.get(0);
            activityName = activity.getClass().getName();
            topActivity = runningTask.topActivity;
        }
        // Compares the activity's full class name with the class name of the top component.
        return activityName.equals(topActivity.getClassName());
    }

    public static final class PermissionCallbackBinder extends PermissionCallback.PermissionCallbackStub {

        /**
         * Time in elapsedRealtime milliseconds during which a started request blocks new ones.
         */
        public static final long TIMEOUT_MILLIS = 2000;

        public INotificationPermissionCallback permissionCallback;

        public long lastRequestTime = 0L;

        public boolean tryRequest(INotificationPermissionCallback callback) {
            // For example, a request at 10000 ms blocks one at 11500 (1500 <= 2000) but not one at
            // 12100, which then replaces the earlier callback even if that request never reported
            // a result.
            if (isRequestPending()) {
                return false;
            }
            markRequestTime();
            this.permissionCallback = callback;
            return true;
        }

        public final void markRequestTime() {
            this.lastRequestTime = SystemClock.elapsedRealtime();
        }

        public final boolean isRequestPending() {
            // Inclusive: a request exactly 2000 ms later is still treated as pending.
            return (SystemClock.elapsedRealtime() - lastRequestTime) <= TIMEOUT_MILLIS;
        }

        public final void clearRequestTime() {
            // Zero makes the gap equal the time since boot, so the next request is accepted once
            // the device has been up for more than 2000 ms.
            lastRequestTime = 0L;
        }

        public void reset() {
            clearRequestTime();
            permissionCallback = null;
        }

        @Override
        public void onFail(int errorCode, String message) {
            // The result is forwarded at most once; clearing the callback means a repeated result
            // from the remote side reaches nobody.
            clearRequestTime();
            if (permissionCallback != null) {
                permissionCallback.onFail(errorCode, message);
            }
            permissionCallback = null;
        }

        @Override
        public void onSuccess() {
            // Like onFail, this frees the binder for a new request and drops the callback after
            // forwarding.
            clearRequestTime();
            if (permissionCallback != null) {
                permissionCallback.onSuccess();
            }
            permissionCallback = null;
        }
    }

}
