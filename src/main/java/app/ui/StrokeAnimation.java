/*
 * Animation that holds a line segment and a Paint and fades the paint's alpha while it runs.
 * applyTransformation interpolates between fromAlpha and toAlpha, and draw paints the line from
 * its two offsets around the origin. midpoint is not used in draw, so drawing at the segment's
 * original place needs a canvas translated by midpoint.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class StrokeAnimation extends Animation {
    public int segmentCount;
    public float jitter = 0.0f;
    public final Paint paint = new Paint();
    public PointF midpoint;
    public PointF startOffset;
    public PointF endOffset;
    public float fromAlpha = 1.0f;
    public float toAlpha = 0.4f;

    public StrokeAnimation(int segmentCount, PointF start, PointF end, int color, int strokeWidth) {
        this.segmentCount = segmentCount;
        // Endpoints are stored relative to the segment's midpoint
        this.midpoint = new PointF((start.x + end.x) / 2.0f, (start.y + end.y) / 2.0f);
        // For example, start (0,0) and end (10,4) give midpoint (5,2) and offsets (-5,-2) and
        // (5,2).
        this.startOffset = new PointF(start.x - this.midpoint.x, start.y - this.midpoint.y);
        this.endOffset = new PointF(end.x - this.midpoint.x, end.y - this.midpoint.y);
        applyColor(color);
        applyStrokeWidth(strokeWidth);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas) {
        canvas.drawLine(this.startOffset.x, this.startOffset.y, this.endOffset.x, this.endOffset.y, this.paint);
    }

    public void randomizeJitter(int step) {
        // Yields a value from 1 to step, because nextInt(step) returns 0 to step-1 and is
        // subtracted from step; step must be positive or nextInt throws.
        this.jitter = -new Random().nextInt(step) + step;
    }

    public void applyAlpha(float alpha) {
        // Maps alpha from the 0..1 range to 0..255 by truncation; for example, 0.4 gives 102.
        this.paint.setAlpha((int) (255.0f * alpha));
    }

    public void applyStrokeWidth(int strokeWidth) {
        this.paint.setStrokeWidth(strokeWidth);
    }

    public void applyColor(int color) {
        this.paint.setColor(color);
    }

    /**
     * Sets the fade range and then starts the animation; without a call to this method, the
     * defaults fade from 1.0 to 0.4.
     */
    public void startFading(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        super.start();
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime: fading from 1.0 to 0.4, a time of 0.5 gives 0.7, which
        // applyAlpha turns into a paint alpha of 178.
        applyAlpha(this.fromAlpha + ((this.toAlpha - this.fromAlpha) * interpolatedTime));
    }
}
