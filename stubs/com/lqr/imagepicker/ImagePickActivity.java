/*
 * Only a single image can be chosen, and cancelling finishes without setResult, so the caller's
 * onActivityResult gets RESULT_CANCELED with null data.
 */
package com.lqr.imagepicker;

import android.os.Bundle;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.GlideEngine;

import java.util.ArrayList;

import picker.PickedImage;

/**
 * Stand-in for the image picker library's gallery screen: picks one image through PictureSelector
 * and returns it as "extra_result_items" (a list of {@link PickedImage}).
 */
public class ImagePickActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<PickedImage> items = new ArrayList<>();
                        for (LocalMedia media : result) {
                            items.add(new PickedImage(media.getAvailablePath()));
                        }
                        setResult(RESULT_OK, new Intent().putExtra("extra_result_items", items));
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }
}
