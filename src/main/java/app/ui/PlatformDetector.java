/*
 * Chooses an OaidProvider by checking candidates in a fixed order, returning the first that
 * applies and falling back to DefaultIdProvider. The static platformType records the branch taken,
 * 0 for the fallback, and is overwritten on each call. The numbers don't follow check order: the
 * fourth check sets 5 and the fifth sets 3.
 */
package app.ui;

import android.content.Context;

public class PlatformDetector {

    public static int platformType;

    public static OaidProvider createImpl(Context context) {
        final OaidProvider ret;
        if (ConfigUtils.isFirstPlatform()) {
            platformType = 1;
            ret = new Type1IdProvider(context);
        } else if (Type2IdProvider.isSupported(context)) {
            platformType = 2;
            ret = new Type2IdProvider(context);
        } else if (Type4IdProvider.isSupported(context)) {
            platformType = 4;
            ret = new Type4IdProvider(context);
        } else if (VivoIdProvider.isSupported(context)) {
            platformType = 5;
            ret = new VivoIdProvider(context);
        } else if (Type3IdChecker.isSupported(context)) {
            platformType = 3;
            ret = new OaidHelper(context);
        } else {
            platformType = 0;
            ret = new DefaultIdProvider();
        }
        return ret;
    }
}
