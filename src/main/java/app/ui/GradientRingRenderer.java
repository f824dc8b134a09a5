/*
 * Paints soft shading for rounded shapes: a radial fade around a pie wedge, a vertical fade along
 * a straight edge, and a filled wedge edged by that fade. setColorScheme turns one color into
 * three alpha variants stored in outerSize, innerSize and offset, which the draw methods feed into
 * gradients. The static color and stop arrays are shared by all instances and rewritten on each
 * draw. drawRadialArc with a non-negative sweep and drawLinearBar change the RectF they are given.
 */
package app.ui;

import androidx.core.graphics.ColorUtils;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class GradientRingRenderer {

    public static final int DEFAULT_OUTER_SIZE = 68;
    public static final int DEFAULT_INNER_SIZE = 20;
    public static final int DEFAULT_OFFSET = 0;

    public static final int[] linearColors = new int[3];
    public static final float[] linearStops = new float[]{0f, 0.5f, 1f};

    public static final int[] radialColors = new int[4];
    public static final float[] radialStops = new float[]{0f, 0f, 0.5f, 1f};

    public final Path arcPath = new Path();
    public final Paint clearPaint = new Paint();
    @NonNull
    public final Paint fillPaint = new Paint();
    @NonNull
    public final Paint gradientPaint;
    @NonNull
    public final Paint linearPaint;
    public int outerSize;
    public int innerSize;
    public int offset;

    public GradientRingRenderer() {
        this(Color.BLACK);
    }

    public GradientRingRenderer(int color) {
        setColorScheme(color);

        clearPaint.setColor(Color.TRANSPARENT);
        gradientPaint = new Paint(Paint.DITHER_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(gradientPaint);
    }

    public void drawRadialArc(@NonNull Canvas canvas, @Nullable Matrix transform,
                       @NonNull RectF bounds, int radius, float startAngle, float sweepAngle) {
        // A negative sweep skips building the wedge path and growing bounds, and orders the ring
        // colors so the shading strengthens toward the rim (offset, innerSize, outerSize).
        final boolean reverse = sweepAngle < 0;
        if (reverse) {
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = offset;
            radialColors[2] = innerSize;
            radialColors[3] = outerSize;
        } else {
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();

            // Grows bounds by radius on every side so the gradient reaches past the wedge; the
            // caller's RectF is changed.
            bounds.inset(-radius, -radius);

            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = outerSize;
            radialColors[2] = innerSize;
            radialColors[3] = offset;
        }

        final float coreRadius = bounds.width() / 2f;
        if (coreRadius <= 0f) {
            return;
        }

        // Example: bounds 100 wide after the inset and radius 10 give coreRadius 50, ratio 0.8 and
        // a middle stop of 0.9, so the center stays transparent out to 80% of the radius and the
        // three ring colors sit at 0.8, 0.9 and 1.0.
        final float ratio = 1f - (radius / coreRadius);
        radialStops[1] = ratio;
        radialStops[2] = ratio + ((1f - ratio) / 2f);
        RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), coreRadius,
                radialColors, radialStops, Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradient);
        canvas.save();
        canvas.concat(transform);
        // Squashes the circular gradient vertically to fit non-square bounds; the coreRadius check
        // above keeps the width from being zero here.
        canvas.scale(1f, bounds.height() / bounds.width());

        if (!reverse) {
            // Excludes the original wedge so only the ring outside it is shaded.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, clearPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, gradientPaint);
        canvas.restore();
    }

    public void drawLinearBar(@NonNull Canvas canvas, @Nullable Matrix transform,
                       @NonNull RectF bounds, int radius) {
        // Moves the top up by radius and leaves the bottom where it was: top 10, bottom 50, radius
        // 5 becomes top 5, bottom 50.
        bounds.bottom += radius;
        bounds.offset(0, -radius);

        linearColors[0] = offset;
        linearColors[1] = innerSize;
        linearColors[2] = outerSize;

        // Vertical fade from fully transparent at the top through innerSize to outerSize at the
        // bottom.
        Shader linearGradient = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
                linearColors, linearStops, Shader.TileMode.CLAMP);
        linearPaint.setShader(linearGradient);

        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, linearPaint);
        canvas.restore();
    }

    public void drawArcOutline(@NonNull Canvas canvas, @Nullable Matrix transform,
                        @NonNull RectF bounds, int radius, float startAngle, float sweepAngle, @NonNull float[] center) {
        // Turns a positive sweep into the same arc traced backwards, e.g. start 30, sweep 60
        // becomes start 90, sweep -60, so drawRadialArc takes its reverse branch.
        if (sweepAngle > 0) {
            startAngle += sweepAngle;
            sweepAngle = -sweepAngle;
        }

        drawRadialArc(canvas, transform, bounds, radius, startAngle, sweepAngle);

        arcPath.rewind();
        arcPath.moveTo(center[0], center[1]);
        arcPath.arcTo(bounds, startAngle, sweepAngle);
        arcPath.close();

        canvas.save();
        canvas.concat(transform);
        canvas.scale(1f, bounds.height() / bounds.width());
        // Fills the wedge from the given center point with fillPaint, which setColorScheme sets to
        // outerSize.
        canvas.drawPath(arcPath, clearPaint);
        canvas.drawPath(arcPath, fillPaint);
        canvas.restore();
    }

    @NonNull
    public Paint getFillPaint() {
        return fillPaint;
    }

    public void setColorScheme(int color) {
        outerSize = ColorUtils.setAlphaComponent(color, 0x44);
        innerSize = ColorUtils.setAlphaComponent(color, 0x14);
        offset = ColorUtils.setAlphaComponent(color, 0);
        fillPaint.setColor(outerSize);
    }
}
