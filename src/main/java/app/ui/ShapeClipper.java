/*
 * Clips a view's drawing to a shape outline. The shape and bounds feed a cached Path that is
 * rebuilt whenever either changes. draw applies the path around the caller's drawing when the
 * subclass reports it can clip. create picks a subclass by platform level, and the setters call
 * invalidateView so the view redraws.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ShapeClipper {
    public boolean clipEnabled = false;

    public boolean isAnimating = false;

    public RectF bounds = new RectF();
    public final Path clipPath = new Path();

    @Nullable
    public ShapeAppearance shape;

    @NonNull
    public static ShapeClipper create(@NonNull View view) {
        // TIRAMISU is API 33; older levels get the legacy clipper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new ShapeClipperApi33(view);
        } else {
            return new ShapeClipperLegacy(view);
        }
    }

    public void setAnimating(@NonNull View forceCompatClippingSourceView, boolean isAnimating) {
        this.isAnimating = isAnimating;
        invalidateView(forceCompatClippingSourceView);
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }

    public void setShape(@NonNull View forceCompatClippingSourceView, @NonNull ShapeAppearance shape) {
        this.shape = shape;
        updateClipPath();
        invalidateView(forceCompatClippingSourceView);
    }

    public void setClipEnabled(@NonNull View forceCompatClippingSourceView, boolean clipEnabled) {
        // Unlike the other setters, this one invalidates only when the value actually changes.
        if (clipEnabled != this.clipEnabled) {
            this.clipEnabled = clipEnabled;
            invalidateView(forceCompatClippingSourceView);
        }
    }

    public final boolean hasValidBounds() {
        // Zero width or height still passes; only inverted edges fail.
        return bounds.left <= bounds.right && bounds.top <= bounds.bottom;
    }

    public void setBounds(@NonNull View forceCompatClippingSourceView, @NonNull RectF bounds) {
        this.bounds = bounds;
        updateClipPath();
        invalidateView(forceCompatClippingSourceView);
    }

    public abstract boolean canClip();

    public abstract void invalidateView(@NonNull View sourceView);

    public final void updateClipPath() {
        // Without a shape, or with inverted bounds, the previous path is left unchanged.
        if (!hasValidBounds() || shape == null) {
            return;
        }
        ShapePathBuilder.getInstance().computePath(shape, 1.0f, bounds, clipPath);
    }

    public void draw(
            @NonNull Canvas canvas,
            @NonNull CanvasLayers.Drawer drawer) {
        // With an empty path, the content is drawn unclipped.
        if (!canClip() || clipPath.isEmpty()) {
            drawer.draw(canvas);
            return;
        }
        // save and restore confine the clip to this drawing, so later drawing on the canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        drawer.draw(canvas);
        canvas.restore();
    }
}
