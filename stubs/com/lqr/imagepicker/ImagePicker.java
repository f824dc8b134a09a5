package com.lqr.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the image picker library's entry point (not served by a registry): pickImage() opens
 * {@link ImagePickActivity}, which hands the picked image back to the caller's onActivityResult.
 */
public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void pickImage(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickActivity.class), requestCode);
    }
}
