package com.ixviria.qxda.im.ui.setting;

import app.ui.Nv;
import app.ui.Vg1;

/**
 * Confirm callback for the logout dialog.
 */
public class LogoutCallback implements Nv<Vg1> {
    public final SettingActivity activity;

    public LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Vg1 invoke() {
        activity.logout();
        return null;
    }
}
