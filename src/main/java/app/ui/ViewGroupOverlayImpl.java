/*
 * Implements OverlayCompat on API 18 and later by passing each add and remove of a drawable or
 * view straight to the host ViewGroup's platform overlay.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

@RequiresApi(18)
public class ViewGroupOverlayImpl implements OverlayCompat {

    public final ViewGroupOverlay overlay;

    public ViewGroupOverlayImpl(@NonNull ViewGroup hostView) {
        // The overlay is fetched once here and reused for every later call.
        overlay = hostView.getOverlay();
    }

    @Override
    public void addDrawable(@NonNull Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeDrawable(@NonNull Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void addView(@NonNull View view) {
        overlay.add(view);
    }

    @Override
    public void removeView(@NonNull View view) {
        overlay.remove(view);
    }
}
