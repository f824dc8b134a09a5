package com.lqr.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lqr.imagepicker.ui.ImageGridActivity;

/**
 * Stand-in for the LQR image picker (not served): one picture, chosen through the system's picker, comes back
 * to the caller's onActivityResult as the picker's result items.
 */
public final class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void startPicker(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }
}
