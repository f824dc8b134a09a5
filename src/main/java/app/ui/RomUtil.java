/*
 * Identifies the device's Android ROM family and version by reading system properties through the
 * getprop command and Build fields, with separate reflection checks for Honor and Harmony. The
 * first call to isRom, getRomType or getRomVersion runs detection once and stores type and version
 * in two static fields. Later calls only compare against the stored type. The isXxx helpers all
 * route through isRom, except isHonor and isHarmony, which probe for vendor classes instead.
 */
package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 说明：操作系统(或手机厂商)定义
 */
public class RomUtil {

    public final static String MIUI = "MIUI";

    public final static String EMUI = "EMUI";

    public final static String FLYME = "FLYME";

    public final static String OPPO = "OPPO";

    public final static String SMARTISAN = "SMARTISAN";

    public final static String VIVO = "VIVO";

    public final static String QIKU = "QIKU";
    public final static String LENOVO = "LENOVO";
    public final static String SAMSUNG = "SAMSUNG";


    /**
     * Both stay null until isRom first runs, then keep their values for the life of the process;
     * nothing here resets them.
     */
    public static String cachedRomType;
    public static String cachedRomVersion;


    public static final String ROM_UTIL_TAG = "RomUtil";
    public static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    public static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    public static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    public static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    public static final String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";
    public static final String PROP_GN_VERSION = "ro.gn.sv.version";
    public static final String PROP_BUILD_DISPLAY_ID = "ro.build.display.id";
    public static final String PROP_LENOVO_VERSION = "ro.lenovo.lvp.version";
    public static final String PROP_HW_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    public static final String PROP_MEIZU_FLYME_WIZARD = "ro.meizu.setupwizard.flyme";
    public static final String PROP_MIUI_HANDY_MODE = "ro.miui.has_handy_mode_sf";
    public static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    public static final String PROP_MIUI_REAL_BLUR = "ro.miui.has_real_blur";
    public static final String PROP_FLYME_PUBLISHED = "ro.flyme.published";
    public static final String PROP_MEIZU_FLYME_WIZARD_ALT = "ro.meizu.setupwizard.flyme";
    public static final String PROP_FLYME_ICON = "persist.sys.use.flyme.icon";
    public static final String PROP_FLYME_PUBLISHED_ALT = "ro.flyme.published";
    public static final String PROP_VIVO_OS_VERSION_ALT = "ro.vivo.os.version";
    public static final String PROP_VIVO_OS_NAME = "ro.vivo.os.name";
    public static final String PROP_VIVO_ROM_VERSION = "ro.vivo.rom.version";

    /**
     * Returns true only on SDK 31 or later when the com.hihonor.android.os.Build class can be
     * loaded; an older SDK or any failure to load the class gives false.
     */
    public static boolean isHonor() {
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                Class.forName("com.hihonor.android.os.Build");
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }


    /**
     * Detects and caches the ROM type and version on first call, then compares the type with romName.
     */
    public static boolean isRom(final String romName) {
        // After the first detection the answer comes from the cached type alone, with no further
        // property reads.
        if (cachedRomType != null) {
            return cachedRomType.equals(romName);
        }

        //noinspection ConstantConditions
        if (!TextUtils.isEmpty((cachedRomVersion = getSystemProperty(PROP_MIUI_VERSION_NAME)))) {
            cachedRomType = MIUI;
        } else if (!TextUtils.isEmpty((cachedRomVersion = getSystemProperty(PROP_EMUI_VERSION)))) {
            cachedRomType = EMUI;
        } else if (!TextUtils.isEmpty((cachedRomVersion = getSystemProperty(PROP_OPPO_VERSION)))) {
            cachedRomType = OPPO;
        } else if (!TextUtils.isEmpty((cachedRomVersion = getSystemProperty(PROP_VIVO_OS_VERSION)))) {
            cachedRomType = VIVO;
        } else if (!TextUtils.isEmpty((cachedRomVersion = getSystemProperty(PROP_SMARTISAN_VERSION)))) {
            cachedRomType = SMARTISAN;
        } else if ((cachedRomVersion = Build.DISPLAY).toUpperCase().contains(FLYME)) {
            cachedRomType = FLYME;
        } else {

            // Fallback: the type becomes the uppercased manufacturer, so a device reporting
            // "samsung" matches isRom(SAMSUNG), while the version is the fixed text "unknown".
            cachedRomVersion = "unknown";
            cachedRomType = Build.MANUFACTURER.toUpperCase();
        }

        return cachedRomType.equals(romName);
    }


    public static String getRomType() {
        if (cachedRomType == null) {
            // Called only for its side effect of filling the cache; its boolean result is ignored.
            isRom("");
        }
        return cachedRomType;
    }

    /**
     * Runs "getprop <prop>" and returns the first line of its output, or null when no line is
     * printed or an IOException occurs.
     */
    public static String getSystemProperty(String prop) {
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + prop);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            input.close();
            return line;
        } catch (IOException ex) {
            Log.e(ROM_UTIL_TAG, "Unable to read prop " + prop, ex);
            return null;
        } finally {
            // Closing here covers the path where readLine throws before the explicit close in the
            // try block is reached.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Example: type MIUI with version "V12" gives "MIUI V12"; with the fallback version "unknown",
     * or an empty one, only the type is returned.
     */
    public static String getRomFullVersion() {
        String romVersion = getRomVersion();
        if (TextUtils.isEmpty(romVersion) || TextUtils.equals(romVersion, "unknown")) {
            return getRomType();
        }
        return getRomType() + " " + getRomVersion();
    }


    /**
     * Also true on Harmony devices even when the detected type is not EMUI.
     */
    public static boolean isEmui() {
        return isRom(EMUI) || isHarmony();
    }


    public static String getRomVersion() {
        if (cachedRomVersion == null) {
            isRom("");
        }
        return cachedRomVersion;
    }


    public static boolean isFlyme() {
        return isRom(FLYME);
    }

    /**
     * Reflectively calls getOsBrand on the BuildEx class and compares the result with "harmony"; a
     * missing class or method, or any reflection error, yields false.
     */
    public static boolean isHarmony() {
        try {
            Class buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand", new Class[0]);
            ClassLoader classLoader = buildExClass.getClassLoader();
            // only trust BuildEx when it comes from the boot class loader
            if (classLoader != null && classLoader.getParent() == null) {
                return "harmony".equals(getOsBrand.invoke(buildExClass, new Object[0]));
            }
        } catch (Exception e) {
        }
        return false;
    }


    public static boolean isMiui() {
        return isRom(MIUI);
    }


    public static boolean isOppo() {
        return isRom(OPPO);
    }


    /**
     * QIKU and "360" can only come from the manufacturer fallback, since no property probe sets
     * either type.
     */
    public static boolean isQiku() {
        return isRom(QIKU) || isRom("360");
    }


    public static boolean isVivo() {
        return isRom(VIVO);
    }


    public static boolean isSmartisan() {
        return isRom(SMARTISAN);
    }


}
