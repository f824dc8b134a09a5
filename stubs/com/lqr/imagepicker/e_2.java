package com.lqr.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the image picker library's entry point (not served by a registry): c() opens
 * {@link ImagePickActivity}, which hands the picked image back to the caller's onActivityResult.
 */
public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 e() {
        return INSTANCE;
    }

    public void c(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickActivity.class), requestCode);
    }
}
