/*
 * Singleton that keeps SDK settings in a private SharedPreferences file: a decrypt tag string and
 * a flag marking the default channel as created. The constructor takes its context from
 * PushService2 and, on FBE builds, switches to device-protected storage. Every accessor goes
 * through getPreferences and falls back to a default when no preferences exist.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store for SDK config.
 */
public class PrefsStore {
	public static class InstanceHolder {
		public static PrefsStore INSTANCE = new PrefsStore();
	}

	public static PrefsStore getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static final String PREFS_NAME = "shared_msg_sdk";
	public static final String DECRYPT_TAG_KEY = "decryptTag";
	/**
	 * 是否已经创建了默认通道
	 */
	public static final String DEFAULT_CHANNEL_KEY = "hasDefaultChannelCreated";
	/**
	 * 应用上下文
	 */
	public Context appContext;
	public SharedPreferences prefs;
	public Object lock = new Object();

	public PrefsStore() {
		// With no context from PushService2, appContext and prefs stay null, and every getter
		// returns its default.
		Context context = PushService2.getInstance().getContext();
		if (context != null) {
			this.appContext = resolveContext(context);
		}
		if(appContext !=null){
			prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		}
	}

	/**
	 * 兼容 fbe.
	 *
	 * @param context 要兼容的 context
	 * @return 转换后的 兼容的 context
	 */
	public final Context resolveContext(Context context) {
		boolean fbe = FbeUtils.isFbeVersion();
		McsLogger.debug("fbeVersion is " + fbe);
		if (fbe) {
			//有兼容fbe. 使用设备保护存储目录.
			return context.createDeviceProtectedStorageContext();
		} else {
			//没有兼容fbe. 使用普通存储目录.
			return context.getApplicationContext();
		}
	}

	/**
	 * 设置存储密钥的标识
	 */
	public void setDecryptTag(String value) {
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			// commit writes synchronously; the value is dropped silently when no preferences
			// exist.
			prefs.edit().putString(DECRYPT_TAG_KEY, value).commit();
		}
	}

	/**
	 * 设置是否已经创建了默认通道
	 *
	 * @param flag true 已经创建
	 */
	public void setDefaultChannelCreated(boolean flag) {
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			prefs.edit().putBoolean(DEFAULT_CHANNEL_KEY, flag).commit();
		}
	}

	/**
	 * 通道是否创建了
	 *
	 * @return true 已经创建了
	 */
	public boolean isDefaultChannelCreated() {
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			return prefs.getBoolean(DEFAULT_CHANNEL_KEY, false);
		} else {
			return false;
		}
	}

	/**
	 * 存储密钥的标识
	 */
	public String getDecryptTag() {
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			// The default is "DES" both when the key is missing and when no preferences are
			// available.
			return prefs.getString(DECRYPT_TAG_KEY, "DES");
		} else {
			return "DES";
		}
	}

	public final SharedPreferences getPreferences() {
		if (prefs != null) {
			return prefs;
		}
		// The unsynchronized check returns a ready instance without locking; inside the lock prefs
		// is checked again, so only one thread loads it when the constructor could not.
		synchronized (lock) {
			if(prefs == null && appContext != null){
				prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			}
			return prefs;
		}
	}
}
