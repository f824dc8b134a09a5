package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads a portrait into a view with rounded corners, showing the placeholder until then or when there is none. */
public final class PortraitLoader {
    private PortraitLoader() {
    }

    public static void load(float radiusDp, ImageView view, String url, Drawable placeholder) {
        int radius = Math.max(1, (int) (radiusDp * view.getResources().getDisplayMetrics().density + 0.5f));
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }
}
