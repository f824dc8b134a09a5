/*
 * Sends the current misc and plugin config versions through PushClient as a notification message,
 * or zeros for both when checkDisabled is set. The task identifies itself with the key "2".
 */
package app.ui;

import android.content.Context;

public class VersionCheckJob extends TaskScheduler.KeyedTask {
    public Context appContext;
    /**
     * Public and false at construction; setting it before run makes the report carry version 0 for
     * both configs.
     */
    public boolean checkDisabled;

    public VersionCheckJob(Context applicationContext) {
        checkDisabled = false;
        appContext = applicationContext;
    }

    @Override
    public String getKey() {
        return "2";
    }

    @Override
    public void run() {
        JobManager jobManager = JobManager.getInstance(appContext);
        ClientInfoCheck info = new ClientInfoCheck();
        if (checkDisabled) {
            info.setMiscConfigVersion(0);
            info.setPluginConfigVersion(0);
        } else {
            info.setMiscConfigVersion(ConfigLoader.getConfigVersion(jobManager, ConfigType.MISC_CONFIG));
            info.setPluginConfigVersion(ConfigLoader.getConfigVersion(jobManager, ConfigType.PLUGIN_CONFIG));
        }

        // The payload is the serialized version info, tagged with the daily client-config-check
        // action.
        ClientReport message2 = new ClientReport("-1", false);
        message2.setActionType(ActionType.DailyCheckClientConfig.VALUE);
        message2.setPayload(PushUtils.toBytes(info));
        Logger2.logInfoFormat("OcVersionCheckJob", "-->check version: checkMessage=", info);
        PushClient.getInstance(appContext).sendMessage(message2, MessageType.Notification, null);
    }
}
