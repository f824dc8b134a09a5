package com.prilara.im.app;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.ui.DisplayUtilsKt;
import app.ui.SdkManager;

/** The app's strings, colours and sizes for code that holds no context, and the app's restart and upgrade. */
public class AppHelper {
    public static final AppHelper INSTANCE = new AppHelper();

    public static String getString(@StringRes int resId) {
        return SdkManager.getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(SdkManager.getContext(), resId);
    }

    public int dpToPx(int dp) {
        return DisplayUtilsKt.dpToPxContext(SdkManager.getContext(), dp);
    }

    /** Restarts the app, as the app shell does it (SdkDelegate.restartApp). */
    public void performRestart() {
        SdkManager.INSTANCE.delegate.restartApp();
    }

    /** Offers the upgrade that the app config names, or tells that there is none (SdkDelegate.checkAppUpgrade). */
    public void performUpgrade() {
        SdkManager.INSTANCE.delegate.checkAppUpgrade();
    }
}
