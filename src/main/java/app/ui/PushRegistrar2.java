/*
 * Static front for one push channel: intent handling, support checks and registration forward to
 * PushSender. A volatile flag gates automatic re-registration, and reregisterIfNeeded limits how
 * often the registry's target is re-registered.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PushRegistrar2 {
    public static volatile boolean enabled = false;
    public static long lastRegisterTime = 0;

    public static void handleIntent(Intent params) {
        PushSender.receiveIntent(params);
    }

    public static boolean isSupported(Context context) {
        return PushSender.supports(context);
    }

    public static void register(Context context, String data) {
        PushSender.sendCommand(context, PushChannel.ASSEMBLE_PUSH_COS, data);
    }

    public static void setAlias(Context context, String data) {
    }

    public static synchronized void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void unregister(Context context, String data) {
    }

    public static void reregister(Context context) {
        PushRegistry registry = PushRegistry.getInstance(context);
        // Does nothing when the registry holds no target for this channel.
        PushTarget target = registry.getTarget(PushChannel.ASSEMBLE_PUSH_COS);
        if (target != null) {
            Logger2.logDebug("ASSEMBLE_PUSH :  register cos when network change!");
            target.register();
        }
    }

    public static void reregisterIfNeeded(Context context) {
        long currentTime = SystemClock.elapsedRealtime();
        if (!isEnabled()) {
            return;
        }
        // Allows at most one re-registration per 300000 ms (five minutes) of elapsedRealtime; 0
        // means never registered. Example: last 1,000,000 and now 1,200,000 gives 1,300,000 > now,
        // so it returns.
        if (lastRegisterTime > 0 && lastRegisterTime + 300000 > currentTime) {
            return;
        }
        //need reregister
        lastRegisterTime = currentTime;
        reregister(context);
    }


}
