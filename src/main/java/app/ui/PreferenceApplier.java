/*
 * Forwards a SharedPreferences editor's pending changes to apply in one static call.
 */
package app.ui;

import android.content.SharedPreferences;

/**
 * 异步提交偏好设置的修改
 */
public final class PreferenceApplier {

    public static void applyEdits(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
