// Stand-in (stubs/) for the UCrop fork (PictureSelector's ucrop, not served): crops the image to the set aspect
// ratio and size at once, without a crop screen, and hands the result to the fragment as the crop screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /**
     * The dataSource list, which the fork keeps for cropping several images in turn, is ignored
     * here: only source is cropped.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
    }

    /**
     * The real start opens the crop screen with startActivityForResult; here onActivityResult runs
     * before start returns, on the calling thread.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        try {
            Bitmap cropped = crop(context);
            try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                cropped.compress(options.format, options.quality, out);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination)
                    .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                    .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight())
                    .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.getWidth() / (float) cropped.getHeight());
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (Exception e) {
            fragment.onActivityResult(requestCode, RESULT_ERROR, result.putExtra(EXTRA_ERROR, e));
        }
    }

    private Bitmap crop(Context context) throws Exception {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IllegalArgumentException("not an image: " + source);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (options.aspectX > 0 && options.aspectY > 0) {
            // the largest centred part of the image with the wanted aspect ratio
            if (w * options.aspectY > h * options.aspectX) w = h * options.aspectX / options.aspectY;
            else h = w * options.aspectY / options.aspectX;
            // Where uCrop lets the user move and zoom the image under the frame, this always keeps
            // the centre: a 4000×3000 image at 1:1 keeps x 500 to 3500.
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        }
        if (options.maxWidth > 0 && options.maxHeight > 0 && (w > options.maxWidth || h > options.maxHeight)) {
            float scale = Math.min(options.maxWidth / (float) w, options.maxHeight / (float) h);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return bitmap;
    }

    public static class Options {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 90;
        int aspectX;
        int aspectY;
        int maxWidth;
        int maxHeight;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }

        /**
         * The ratio is cut to whole numbers, where uCrop keeps floats: 1.5 by 1 becomes 1 by 1.
         */
        public void withAspectRatio(float x, float y) {
            aspectX = (int) x;
            aspectY = (int) y;
        }

        public void withMaxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
        }

        // The crop runs without a screen: the options below style or steer that screen and have nothing to act on.
        public void setHideBottomControls(boolean hide) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void isDragCropImages(boolean drag) {
        }

        public void setCropOutputPathDir(String dir) {
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
        }

        public void setSkipCropMimeType(String... mimeTypes) {
        }

        public void isForbidCropGifWebp(boolean forbid) {
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }

        public void isDarkStatusBarBlack(boolean dark) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
