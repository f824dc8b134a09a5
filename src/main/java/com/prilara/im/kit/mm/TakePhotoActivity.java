/*
 * Lets the user choose a photo or a video, then hands the capture to whichever camera app handles
 * the MediaStore intent. The app writes into a private file shared through a FileProvider URI. The
 * target file path survives activity recreation through the saved state, so onActivityResult can
 * still find it. Only RESULT_OK with a non-empty file ends the screen with a result.
 */
package com.prilara.im.kit.mm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.prilara.im.kit.R;

import java.io.File;

/**
 * Takes a photo or records a video with the device's camera. The result holds the file's "path" and
 * "take_photo" (true for a photo, false for a video); nothing is returned when the camera is left.
 */
public class TakePhotoActivity extends AppCompatActivity {
    public static final int REQUEST_PHOTO = 1;
    public static final int REQUEST_VIDEO = 2;
    public File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_take_photo);
        // Restores the file the pending capture writes into; without it onActivityResult would see
        // null and drop the capture.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("path");
            file = path == null ? null : new File(path);
        }
        findViewById(R.id.media_take_photo).setOnClickListener(v -> capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_PHOTO));
        findViewById(R.id.media_record_video).setOnClickListener(v -> capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_VIDEO));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", file == null ? null : file.getPath());
    }

    public void capture(String action, String suffix, int requestCode) {
        // The name is the current time in milliseconds plus the suffix, inside a camera folder in
        // internal storage.
        file = new File(new File(getFilesDir(), "camera"), System.currentTimeMillis() + suffix);
        file.getParentFile().mkdirs();
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers the folder.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".media.files", file);
        Intent intent = new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.media_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one that left the file missing or empty, returns without a
        // result and keeps the screen open for another try.
        if (resultCode != RESULT_OK || file == null || !file.exists() || file.length() == 0) {
            return;
        }
        // take_photo is true only for the photo request code.
        setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()).putExtra("take_photo", requestCode == REQUEST_PHOTO));
        finish();
    }
}
