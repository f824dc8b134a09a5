/*
 * Single-method callback that loads an image URL into an ImageView using a context.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

public interface EmojiImageLoader {
    void loadImage(Context context, String imageUrl, ImageView imageView);
}
