package app.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image address into a view, showing the placeholder until it comes and when it fails. */
public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
