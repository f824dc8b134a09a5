/*
 * Declares the calls the SDK layer makes into the app shell as one interface where every method
 * has a default body, so an implementation overrides only what it serves and the rest stay inert.
 * With no override, most String and object getters give null, getVersionCode gives 0, every
 * boolean query gives false and every void method does nothing. The two company getters,
 * getPushServiceInfo and buildDebugInfo default to an empty string instead, so their callers get a
 * non-null value even from a bare delegate.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.engine.PictureSelectorEngine;

/**
 * What the app shell does for the SDK layer (SdkManager hands these calls to the Application):
 * the app's identity, the signed-in user, company selection, login and logout, and the screens
 * the SDK opens. Each method has a neutral default, so a delegate implements the ones it serves.
 */
public interface SdkDelegate {
    // The app and the signed-in user.
    default String getAppId() { return null; }
    default String getDeviceName() { return null; }
    default String getAppVersion() { return null; }
    default String getAppChannel() { return null; }
    default String getChannelId() { return null; }
    default String getToken() { return null; }
    default String getBuildType() { return null; }
    default String getAppPackage() { return null; }
    default String getAppSignature() { return null; }
    default String getUserName() { return null; }
    default String getFlavor() { return null; }
    default String getServerUrl() { return null; }
    default int getVersionCode() { return 0; }
    /**
     * Null by default, so a Context can come through this delegate only from an implementation
     * that overrides it.
     */
    default Context getAppContext() { return null; }
    /**
     * False by default, so an app that does not override it reports itself as not ready.
     */
    default boolean isAppReady() { return false; }
    default String getCurrentUserId() { return null; }
    default String getCompanyName() { return ""; }
    default String getCompanyCode() { return ""; }

    // Activity and session events.
    default void attachActivity(Activity activity) { }
    default void startLogin(Context context) { }
    default void startMain(Context context) { }
    default void reset() { }
    default void onActiveChanged(boolean active) { }
    /**
     * Both relation checks default to false, so with no override no URL pair and no id pair counts
     * as related.
     */
    default boolean checkRelated(String url, String referrer) { return false; }
    default boolean isRelated(String a, String b) { return false; }
    /**
     * Both transaction checks default to false, so with no override an id is reported as neither
     * pending nor done.
     */
    default boolean isPending(String transId) { return false; }
    default boolean isDone(String transId) { return false; }
    default boolean isAvailable() { return false; }
    default boolean isReady() { return false; }
    default void openTransaction(Activity activity, String transId, String address) { }
    default void clearCache() { }
    default void showUpdate(Activity activity, String packageName, String appVersion) { }
    default void openUrl(Context context, String packageName, String url) { }
    default void setEnabled(boolean enabled) { }
    default void refresh() { }
    default void openToken(Context ctx, String tokenSymbol, String tokenAddress) { }

    // Company, login and the screens the SDK opens.
    default void setCompanySelecting(boolean selecting) { }
    default void openCompanySelect(Context context) { }
    default void openCompanyInfo() { }
    default void openStickerManage(Activity activity) { }
    default void startConversation(Activity activity, String userId, String groupId) { }
    default void onLoginSuccess(Context context, String userId, String token) { }
    default void checkAppUpgrade() { }
    /**
     * Null by default, so picture selection gets an engine only from an implementation that
     * overrides this.
     */
    default PictureSelectorEngine getPictureSelectorEngine() { return null; }
    /**
     * The contact, membership, mute and forbidden checks all default to false, so with no override
     * no user is a contact or a member, and none is muted or forbidden.
     */
    default boolean isContact(String userId) { return false; }
    default boolean isGroupMember(String userId, String groupId) { return false; }
    default boolean isMemberMuted(String userId, String groupId) { return false; }
    default boolean isUserForbidden(String userId) { return false; }
    default void restartApp() { }
    default void logout(Context context) { }
    default void openChat(Activity activity, String userId, String groupId) { }
    default void setPersistentService(boolean enable) { }
    default String getPushServiceInfo() { return ""; }
    default String buildDebugInfo() { return ""; }
    default void openConversationWithContext(Context context, String userId, String groupId) { }
}
