// Stand-in for the IM SDK's push module (cn.wildfirechat.push, not served). No vendor push service (Xiaomi, HMS,
// OPPO, ...) can register here: init makes the device token once per install, as a vendor client would hand it
// over, and hands it to the IM client, where the app reads it to upload it to its server.
package cn.wildfirechat.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;
import java.util.UUID;

import cn.wildfirechat.remote.ChatManager;

public class PushService {
    /** Push channels, by the codes the IM SDK reports (the ordinal). */
    public enum PushServiceType {
        Unknown, Xiaomi
    }

    /** init(context, appPackage): registers with the push client and hands the token over. */
    public static void init(Context context, String appPackage) {
        SharedPreferences prefs = context.getSharedPreferences("push_" + appPackage, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        ChatManager.Instance().setDeviceToken(token, PushServiceType.Xiaomi.ordinal());
    }

    /** The ROM name the push module picks its vendor by: sys_miui, sys_emui, sys_vivo or sys_other. */
    public static String getRomName() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return "sys_miui";
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            return "sys_emui";
        } else if (maker.contains("vivo")) {
            return "sys_vivo";
        }
        return "sys_other";
    }

    public static class XiaomiPush {
        /** Whether the system's Xiaomi push service (com.xiaomi.xmsf) is installed to carry the pushes. */
        public static boolean isPushServiceInstalled(Context context) {
            try {
                context.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
