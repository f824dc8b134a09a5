package app.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ImageLoader2 {
    void loadImage(Context context, String imageUrl, ImageView imageView);
}
