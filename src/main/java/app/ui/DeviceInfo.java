/*
 * Collects device facts such as memory and disk size, user id, battery, screen and package state,
 * and builds a device id. getDeviceId tries, in order, the DeviceIdProvider id, the Android ID and
 * a default id kept in the device_info shared preferences. It then prefixes a tag for the chosen
 * source, hashes the value and caches the result in a static field. The memory and disk helpers
 * round raw sizes into coarse text such as "4.0GB". All state is static and shared by every
 * caller; only getDeviceId is synchronized.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class DeviceInfo {
    public static String cachedImei;
    public static final String SEPARATOR = String.valueOf((char) 2);
    /**
     * Cache for getAndroidId. It stays null after a failed or null lookup, so the next call tries
     * again.
     */
    public static String androidId;
    public static String cachedSerial = "";
    public static String cachedOaid;
    /**
     * Filled once by getDeviceId and kept for the life of the process.
     */
    public static String deviceId;
    /**
     * Indexed by getDevPrefix; entry 0 doubles as the fallback for indexes outside the range.
     */
    public static final String[] DEV_PREFIXES = {"--", "a-", "u-", "v-", "o-", "g-", "d-"};
    public static final Set<String> SYSTEM_PACKAGES = new HashSet();

    static {
        SYSTEM_PACKAGES.add("com.xiaomi.xmsf");
        SYSTEM_PACKAGES.add("com.xiaomi.finddevice");
        SYSTEM_PACKAGES.add("com.miui.securitycenter");
    }

    /**
     * Writes str only when no non-empty default_id is stored, so the first saved id is kept. apply
     * writes the preference asynchronously.
     */
    public static void saveDefaultId(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("device_info", 0);
        String string = sharedPreferences.getString("default_id", null);
        if (TextUtils.isEmpty(string)) {
            sharedPreferences.edit().putString("default_id", str).apply();
        } else {
            Logger2.logDebug("default_id exist,do not change it.");
        }
    }

    /**
     * Returns the smallest power of two that is at least x, and never less than 1. For example, x
     * = 54.3 doubles i from 1 up to 64 and returns 64.0.
     */
    public static double nextPowerOfTwo(double x) {
        int i = 1;
        while (i < x) {
            i <<= 1;
        }
        return i;
    }

    /**
     * Adds 100 MB to the KB total, rounds up to whole 512 MB steps, then converts to GB. For
     * example, 3,800,000 KB becomes 3,902,400, which divides to 7 steps; plus one gives 8 steps,
     * or 4.0. Exactly 4,194,304 KB gives 9 steps, 4.5, then ceil 5. Zero gives 0.5, which is
     * returned unchanged.
     */
    public static float toGigabytes(int memoryKB) {
        float result = ((float) ((((memoryKB + 102400) / 524288) + 1) * 524288)) / 1024.0F / 1024.0F;
        if (result > 0.5D) {
            return (float) Math.ceil(result);
        }
        return result;
    }

    @TargetApi(17)
    public static int getUserId() {
        // Reads the user id reflectively through UserHandle.myUserId; a null result maps to -1.
        Object userId = JavaCalls.callStaticMethodByClassName("android.os.UserHandle", "myUserId");
        return userId == null ? -1 : Integer.class.cast(userId);
    }

    public static long getTotalBytes(File dir) {
        StatFs statfs = new StatFs(dir.getPath());
        long blockCount = statfs.getBlockCountLong();
        // Total size of the file system holding dir, computed as block size times block count.
        return statfs.getBlockSizeLong() * blockCount;
    }

    public static String getDevPrefix(int idx) {
        // Only indexes 1 to 6 select their own prefix; 0, negative values and 7 or more fall back
        // to "--".
        if (idx > 0 && idx < DEV_PREFIXES.length) {
            return DEV_PREFIXES[idx];
        }
        return DEV_PREFIXES[0];
    }

    public static String getTotalMemoryGb() {
        StringBuilder sb = new StringBuilder();
        // A float is appended, so the text reads like "4.0GB".
        sb.append(toGigabytes(getTotalMemoryKb()));
        sb.append("GB");
        return sb.toString();
    }

    public static String getAndroidId(Context context) {
        // Returns null whenever ConfigUtils disallows device ids, even if a value was cached
        // earlier.
        if (!ConfigUtils.isDeviceIdAllowed(context)) {
            return null;
        } else if (androidId != null) {
            return androidId;
        } else {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            } catch (Throwable th) {
                Logger2.logDebug("failure to get androidId: " + th);
            }
            return androidId;
        }
    }

    @Deprecated
    public static String getLegacyDeviceId(Context context) {
        return null;
    }

    @Deprecated
    public static String getLegacyOaid(Context context) {
        return "";
    }

    @Deprecated
    public static String getLegacySerial(Context context) {
        return null;
    }

    /**
     * The synchronized modifier and the inner block lock the same DeviceInfo.class monitor, and
     * the inner lock is reentrant. The id is computed at most once per process; later calls return
     * the cached value.
     */
    public static synchronized String getDeviceId(Context context, boolean isTestMode) {
        synchronized (DeviceInfo.class) {
            if (deviceId == null) {
                String id;
                int rule;

                id = DeviceIdProvider.getInstance(context).getId();
                // A provider id is used only when it is non-empty and does not start with the
                // rejected prefix. Otherwise the chain falls to the Android ID, then to the stored
                // or newly generated default id.
                if (!TextUtils.isEmpty(id) && !id.startsWith("00000000-0000-0000-0000-000000000000")) {
                    rule = 4;
                } else {
                    // 获取androidID
                    id = getAndroidId(context);
                    if (!TextUtils.isEmpty(id)) {
                        rule = 5;
                    } else {
                        // 获取默认ID
                        id = getOrCreateDefaultId(context);
                        rule = 6;
                    }
                }

                Logger2.logTrace("devid rule select:" + rule);
                // With the rules set above, rule 4 gives "o-", 5 gives "g-" and 6 gives "d-". Each
                // prefix is followed by ByteStrings.hashString of the raw id.
                if (rule != 3) {
                    id = getDevPrefix(rule) + ByteStrings.hashString(id);
                }
                deviceId = id;
            }
            return deviceId;
        }
    }

    public static int getTotalMemoryKb() {
        // Returns 0 when /proc/meminfo is absent, when its first line is empty or its second token
        // is not all digits, and on any exception while reading or parsing.
        if (!new File("/proc/meminfo").exists()) {
            return 0;
        }
        BufferedReader reader = null;
        String line;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                // A first line of "MemTotal:  3800000 kB" splits into MemTotal:, 3800000 and kB,
                // which gives 3800000.
                String[] tokens = line.split("\\s+");
                if (tokens != null && tokens.length >= 2 && TextUtils.isDigitsOnly(tokens[1])) {
                    int parseInt = Integer.parseInt(tokens[1]);
                    return parseInt;
                }
            }
        } catch (Exception unused) {
        } finally {
            // The reader is closed on every path, and failures on close are ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException unused2) {
                }
            }
        }
        return 0;
    }

    public static String getTotalMemoryKbText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getTotalMemoryKb());
        sb.append("KB");
        return sb.toString();
    }

    public static String getTotalDiskGb() {
        StringBuilder sb = new StringBuilder();
        // Divides bytes by 1024 three times to get GiB, then rounds up to a power of two. For
        // example, 54.3 GiB yields "64.0GB", because a double is appended.
        sb.append(nextPowerOfTwo((((((double) getTotalBytes(Environment.getDataDirectory())) / 1024.0d) / 1024.0d) / 1024.0d)));
        sb.append("GB");
        return sb.toString();
    }

    public static String getTotalDiskText() {
        long dataDirectoryTotalBytes = getTotalBytes(Environment.getDataDirectory());
        StringBuilder sb = new StringBuilder();
        // Integer division truncates any partial KB.
        sb.append(dataDirectoryTotalBytes / 1024);
        sb.append("KB");
        return sb.toString();
    }

    @Deprecated
    public static String getImei(Context context) {
        return null;
    }

    public static String getSimOperator(Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getSimOperatorName();
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // A missing PowerManager counts as the screen being on.
        return powerManager == null || powerManager.isScreenOn();
    }

    public static boolean isCharging(Context context) {
        boolean isCharging = false;
        // Called with a null receiver, so only the returned intent is read. A null intent leaves
        // isCharging false.
        Intent batteryStatus = ReceiverRegistrar.registerReceiver(context, null,
                new IntentFilter("android.intent.action.BATTERY_CHANGED"), null, null);
        if (batteryStatus != null) {
            int status = batteryStatus.getIntExtra("status", -1);
            // A status of 2 or 5 counts as charging. A missing extra reads as -1 and does not.
            isCharging = status == 2 || status == 5;
        }
        return isCharging;
    }

    public static boolean isPackageHidden(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Looks up the package reflectively for user 999 with flags 0. A null result, like missing
        // applicationInfo, is treated as hidden.
        PackageInfo packageInfo = (PackageInfo) JavaCalls.callMethod(packageManager,
                "getPackageInfoAsUser", packageName, 0, 999);
        if (packageInfo == null) {
            return true;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo == null) {
            return true;
        }
        // 0x800000 is ApplicationInfo.FLAG_INSTALLED
        if ((applicationInfo.flags & 8388608) == 8388608) {
            return false;
        }
        return true;
    }

    public static String getOrCreateDefaultId(Context context) {
        String str = context.getSharedPreferences("device_info", 0).getString(
                "default_id", null);
        if (TextUtils.isEmpty(str)) {
            // The generated value differs on every call, since it includes the current time and a
            // random string, so storing it is what keeps later calls stable.
            str = generateDefaultId(context);
            saveDefaultId(context, str);
        }

        return str;
    }

    public static String generateDefaultId(Context context) {
        // Joins the build, CPU, config, user, package, time and random parts with underscores,
        // then passes the string through Encoder2.encode.
        String sb1 = Build.BRAND
                + "_"
                + CpuHelper.getCpuInfo()
                + "_"
                + Build.VERSION.SDK_INT
                + "_"
                + Build.VERSION.RELEASE
                + "_"
                + ConfigUtils.getDeviceTag()
                + "_"
                + getUserId()

                + "_"
                + context.getPackageName()

                + "_"
                + System.currentTimeMillis()
                + "_"
                + ByteStrings.randomString(16);
        return Encoder2.encode(sb1);
    }

    public static boolean isPrimaryUser() {
        // A failed user id lookup gives -1, so it also counts as the primary user; only ids above
        // 0 do not.
        return getUserId() > 0 ? false : true;
    }


}
