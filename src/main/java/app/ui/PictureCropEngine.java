/*
 * Starts a square UCrop session for the current picked item through the PictureSelector crop hook.
 * onStartCrop turns the media path into an input Uri and picks a new JPEG file in the output
 * folder as the destination. It builds the settings with createCropOptions and passes the paths of
 * every selected item along with the current one. getCropOutputDir is called for both the
 * destination file and the options, so both point at the same folder.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

public class PictureCropEngine implements CropEngine {

    @Override
    public void onStartCrop(final Fragment fragment, LocalMedia currentLocalMedia,
                            final ArrayList<LocalMedia> dataSource, final int requestCode) {
        // Paths that are content or http URIs are parsed as they are. Anything else is treated as
        // a file path and wrapped as a file Uri.
        String currentCropPath = currentLocalMedia.getAvailablePath();
        Uri inputUri;
        if (PictureMimeType.isContent(currentCropPath) || PictureMimeType.isHasHttp(currentCropPath)) {
            inputUri = Uri.parse(currentCropPath);
        } else {
            inputUri = Uri.fromFile(new File(currentCropPath));
        }
        // DateUtils builds the name from the crop_ prefix. The .jpg suffix matches the JPEG
        // compression set in createCropOptions.
        String fileName = DateUtils.getCreateFileName("crop_") + ".jpg";
        Uri destinationUri = Uri.fromFile(
                new File(getCropOutputDir(fragment.getContext()), fileName));
        UCrop.Options options = createCropOptions(fragment.getContext());

        // Collects the available paths of all items in dataSource, in order, to hand to UCrop
        // together with the current input.
        ArrayList<String> dataCropSource = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            LocalMedia media = dataSource.get(i);
            dataCropSource.add(media.getAvailablePath());
        }

        UCrop uCrop = UCrop.of(inputUri, destinationUri, dataCropSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Returns without loading when the context is no longer alive, so Glide is never
                // called with it.
                if (!SdkManager.isContextAlive(context)) {
                    return;
                }
                Glide.with(context)
                        .load(url)
                        .into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight,
                                  OnCallbackListener<Bitmap> call) {
            }
        });
        // requireActivity throws if the fragment is not attached. Passing the fragment and
        // requestCode lets the caller match the crop result.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    /**
     * Sets fixed crop settings: JPEG at quality 100 and a 1:1 aspect with free-style cropping off.
     * Output is capped at 1280 by 1280, and GIF and WebP are excluded from cropping.
     */
    public final UCrop.Options createCropOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);
        options.isDragCropImages(true);
        options.withAspectRatio(1, 1);
        options.setCropOutputPathDir(getCropOutputDir(context));
        options.isCropDragSmoothToCenter(true);
        options.setSkipCropMimeType(getSkipMimeTypes());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.withMaxResultSize(1280, 1280);
        options.setMaxScaleMultiplier(100);

        // 裁剪编辑页面UI风格配置
        PictureSelectorStyle selectorStyle = PictureSelectorStyleProvider.getStyle(context);
        // Theming applies only when a style exists and its title bar background is non-zero. Each
        // color is applied only if StyleUtils accepts it.
        if (selectorStyle != null && selectorStyle.getTitleBarStyle().getTitleBackgroundColor() != 0) {
            int titleBackgroundColor = selectorStyle.getTitleBarStyle().getTitleBackgroundColor();
            options.isDarkStatusBarBlack(false);
            if (StyleUtils.checkStyleValidity(titleBackgroundColor)) {
                options.setStatusBarColor(titleBackgroundColor);
                options.setToolbarColor(titleBackgroundColor);
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            }
        }
        return options;
    }

    /**
     * Returns the ChatSand folder inside the app's external files directory, creating it if it is
     * absent. The path ends with a separator so a file name can be appended directly.
     */
    public final String getCropOutputDir(Context context) {
        File appDir = context.getExternalFilesDir("");
        File appDir2 = new File(appDir.getAbsolutePath(), "ChatSand");
        if (!appDir2.exists()) {
            appDir2.mkdirs();
        }
        return appDir2.getAbsolutePath() + File.separator;
    }

    /**
     * Builds a new array of the GIF and WebP MIME types on each call.
     */
    public final String[] getSkipMimeTypes() {
        return new String[]{
                PictureMimeType.ofGIF(),
                PictureMimeType.ofWEBP()
        };
    }

}
