/*
 * Reads the push-support level that the system UI package declares in its manifest meta-data. The
 * value is kept in static fields shared by all callers and feeds two threshold checks.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public class PushSupportChecker {
	public static int cachedSystemUiVersion = 0;
	public static long lastCheckTime;
	
	/**
	 * 读取 systemui 的 SupportForPushVersionCode，结果缓存一天
	 */
	public static int getSystemUiVersion(Context context) {
		if (context == null) {
			return cachedSystemUiVersion;
		}
		
		final long time = System.currentTimeMillis();
		// Math.abs also forces a refresh if the clock moved backwards by more than a day.
		// lastCheckTime is set only after a successful read, so failed reads retry on every call.
		if (Math.abs(time - lastCheckTime) > 86400000L) { //1day
			try {
		        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.android.systemui", PackageManager.GET_META_DATA);
		        if (null != applicationInfo) {
		        	BaseBundle metaData = applicationInfo.metaData;
		            if (null != metaData) {
		            	// A missing key reads as 0.
		            	cachedSystemUiVersion = metaData.getInt("SupportForPushVersionCode");
		            	lastCheckTime = time;
		            }
		        }
			} catch (Throwable e) {
				Logger.logError("exception occurred in getting systemui support version, exception: " + e);
			}
		}
		
		return cachedSystemUiVersion;
	}
	
	/**
	 * For example, a stored version of 2 passes this check but fails isPushSupportedV3.
	 */
	public static boolean isPushSupported(Context context) {
		return getSystemUiVersion(context) >= 2;
	}
	
	public static boolean isPushSupportedV3(Context context) {
		return getSystemUiVersion(context) >= 3;
	}
}
