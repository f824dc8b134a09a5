/*
 * Adapts SettingActivity.logout to a Kotlin no-argument function, so a dialog can run logout when
 * it calls invoke, which returns null.
 */
package com.ixviria.qxda.im.ui.setting;



import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public class LogoutCallback implements Function0<Unit> {
    public final SettingActivity activity;

    public LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.logout();
        return null;
    }
}
