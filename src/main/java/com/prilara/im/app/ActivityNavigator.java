package com.prilara.im.app;

import android.content.Context;

import app.ui.AppSettingsOpener;

/** Screens of the system that the kit opens. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    /** This app's page in the system settings, where a denied permission is granted by hand. */
    public static void openAppSettings(Context context) {
        AppSettingsOpener.openSettings(context);
    }
}
