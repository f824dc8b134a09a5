/*
 * Draws a wrapped drawable clipped to a circle of fixed diameter that stays centred on the current
 * bounds. Alpha, colour filter and opacity pass straight through to the wrapped drawable. Each
 * bounds change is forwarded to the wrapped drawable and also rebuilds the clip path. Until bounds
 * are first set, the circle sits centred on the canvas origin.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleClipDrawable extends Drawable {

    @NotNull
    public final Drawable drawable;
    public final float diameter;

    @NotNull
    public final Path clipPath;

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Saving first lets restoreToCount undo the clip; without it, anything drawn afterwards on
        // the same canvas would stay clipped to the circle.
        int saveCount = canvas.save();
        canvas.clipPath(this.clipPath);
        this.drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public CircleClipDrawable(@NotNull Drawable drawable, float diameter) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;
        this.diameter = diameter;
        Path path = new Path();
        // Radius is half the diameter, so a diameter of 40 gives radius 20.
        path.addCircle(0.0f, 0.0f, this.diameter / 2.0f, Path.Direction.CW);
        this.clipPath = path;
    }

    @Override
    public void onBoundsChange(@NotNull Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        super.onBoundsChange(bounds);
        this.drawable.setBounds(bounds);
        // Rebuild the circle at the origin before centering it on the new bounds
        this.clipPath.reset();
        this.clipPath.addCircle(0.0f, 0.0f, this.diameter / 2.0f, Path.Direction.CW);
        // Example: bounds (0,0,100,60) have centre (50,30), so a 40-diameter circle ends up
        // spanning x 30..70 and y 10..50.
        this.clipPath.offset(bounds.exactCenterX(), bounds.exactCenterY());
    }
}
