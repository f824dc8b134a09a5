/*
 * Abstract MotionKey base for transitions of bounds and clip radius. Subclasses set their size,
 * decide whether to animate, report progress and apply a transform to a View. This base adds no
 * attribute names, and shapeType starts as UNSET.
 */
package app.ui;

import android.graphics.RectF;
import android.view.View;

import java.util.HashSet;

public abstract class BoundsTransition extends MotionKey {
    public static final float DEFAULT_RADIUS = 20f;

    public int shapeType = MotionKey.UNSET;

    public abstract void setSize(int maxW, int maxH, float scale, float radius, float Min, float Max);

    @Override
    public void getAttributeNames(HashSet<String> props) {}

    public abstract float getMaxRadius();

    public abstract boolean shouldAnimate(int startWidth, int endWidth, RectF start, RectF end, float clipRadiusStart, float clipRadiusEnd);

    public abstract float getProgress();

    public abstract void applyTransform(View v, RectF bounds, RectF maxBounds, float clipRadius, float p, String[] propsList, float[] properties);
}
