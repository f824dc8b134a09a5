package com.prilara.im.app;

import androidx.annotation.StringRes;

import app.ui.SdkManager;

/** The app's strings for code that holds no context. */
public class AppHelper {
    public static String getString(@StringRes int resId) {
        return SdkManager.getString(resId);
    }
}
