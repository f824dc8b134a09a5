/*
 * Draws a loading indicator of two circles that slide past each other across the view, growing and
 * shrinking as they go, with their overlap painted in a third color. The constructor reads styled
 * attributes, replaces out-of-range values through applyDefaults, and then builds the paints, the
 * paths and a ValueAnimator. The animator writes a 0 to 1 fraction into progress and invalidates,
 * and onDraw turns progress and leftFirst into circle centers and radii. Setters write fields,
 * rerun applyDefaults, and then redraw, relayout or rebuild the animator. The setters that cancel
 * or rebuild the animator leave the view still until startAnimation is called.
 */
package com.solnorio.android.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class DLLoadingView extends View {


/**
 * rtlScale is applied to the circle moving right to left and ltrScale to the one moving left to
 * right; a value of 1 means no size change.
 */
public static final float DEFAULT_RTL_SCALE = 0.7f;
public static final float DEFAULT_LTR_SCALE = 1.3f;

public static final int DEFAULT_COLOR1 = 0xFFFF4040;  // (255, 64, 64)
public static final int DEFAULT_COLOR2 = 0xFF00EEEE; // (0, 238, 238)
public static final int DEFAULT_MIX_COLOR = Color.TRANSPARENT;

/**
 * Length of one pass in milliseconds. DEFAULT_PAUSE_DURATION is the start delay placed before each
 * pass.
 */
public static final int DEFAULT_DURATION = 450;
public static final int DEFAULT_PAUSE_DURATION = 100;

/**
 * With these defaults the scale grows over progress 0 to 0.2, holds until 0.8, and shrinks back
 * over the rest of the pass.
 */
public static final float DEFAULT_SCALE_START_FRACTION = 0.2f;
public static final float DEFAULT_SCALE_END_FRACTION = 0.8f;


/**
 * Field initializers run after the super constructor, so getResources inside dpToPx is already
 * usable here.
 */
public final float defaultRadius = dpToPx(6);
public final float defaultGap = dpToPx(0.8f);

public float radius1;
public float radius2;
public float gap;

public float rtlScale;
public float ltrScale;

public int color1;
public int color2;
public int mixColor;

public int duration;
public int pauseDuration;

public float scaleStartFraction;
public float scaleEndFraction;

/**
 * Distance between the two circle centers at progress 0, equal to the gap plus both radii, and
 * also how far each circle travels per pass. With 6dp radii and a 0.8dp gap it is 12.8dp, and at
 * progress 0.5 both centers meet at the view's middle.
 */
public float totalWidth;


public Paint color1Paint;
public Paint color2Paint;
public Paint mixPaint;

public ValueAnimator animator;
/**
 * Interpolated fraction of the current pass, from 0 to 1, read by onDraw.
 */
public float progress;
/**
 * Set by onAnimationCancel and kept true until startAnimation clears it. While it is true, the end
 * listener does not restart the animator.
 */
public boolean cancelled = false;

public Path circlePath1;
public Path circlePath2;
public Path intersectPath;

/**
 * Decides which radius and paint go to the circle moving right. It is flipped at each start and
 * each repeat.
 */
public boolean leftFirst = true;


public DLLoadingView(Context context) {
    this(context, null);
}

public DLLoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
}

public DLLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.DLLoadingView);
    radius1 = a.getDimension(ResourceIds.Styleable.RADIUS1, defaultRadius);
    radius2 = a.getDimension(ResourceIds.Styleable.RADIUS2, defaultRadius);
    gap = a.getDimension(ResourceIds.Styleable.GAP, defaultGap);
    rtlScale = a.getFloat(ResourceIds.Styleable.RTL_SCALE, DEFAULT_RTL_SCALE);
    ltrScale = a.getFloat(ResourceIds.Styleable.LTR_SCALE, DEFAULT_LTR_SCALE);
    color1 = a.getColor(ResourceIds.Styleable.COLOR1, DEFAULT_COLOR1);
    color2 = a.getColor(ResourceIds.Styleable.COLOR2, DEFAULT_COLOR2);
    mixColor = a.getColor(ResourceIds.Styleable.MIX_COLOR, DEFAULT_MIX_COLOR);
    duration = a.getInt(ResourceIds.Styleable.DURATION, DEFAULT_DURATION);
    pauseDuration = a.getInt(ResourceIds.Styleable.PAUSE_DURATION, DEFAULT_PAUSE_DURATION);
    scaleStartFraction = a.getFloat(ResourceIds.Styleable.SCALE_START, DEFAULT_SCALE_START_FRACTION);
    scaleEndFraction = a.getFloat(ResourceIds.Styleable.SCALE_END, DEFAULT_SCALE_END_FRACTION);
    a.recycle();

    // Must run before totalWidth and initAnimator below, because they read the radii, the gap and
    // the duration.
    applyDefaults();

    totalWidth = gap + radius1 + radius2;

    initPaints();
    initAnimator();
}

// replaces out-of-range values with their defaults
public final void applyDefaults() {
    // A zero radius counts as out of range, while a zero gap, zero scale or zero pause is kept. A
    // pause of 0 switches initAnimator to its repeating mode.
    radius1 = radius1 > 0 ? radius1 : defaultRadius;
    radius2 = radius2 > 0 ? radius2 : defaultRadius;
    gap = gap >= 0 ? gap : defaultGap;

    rtlScale = rtlScale >= 0 ? rtlScale : DEFAULT_RTL_SCALE;
    ltrScale = ltrScale >= 0 ? ltrScale : DEFAULT_LTR_SCALE;

    duration = duration > 0 ? duration : DEFAULT_DURATION;
    pauseDuration = pauseDuration < 0 ? DEFAULT_PAUSE_DURATION : pauseDuration;

    // The start fraction must lie in 0 to 0.5 and the end fraction in 0.5 to 1, so the grow phase
    // always ends before the shrink phase begins.
    scaleStartFraction = scaleStartFraction < 0 || scaleStartFraction > 0.5f ? DEFAULT_SCALE_START_FRACTION
            : scaleStartFraction;

    scaleEndFraction = scaleEndFraction < 0.5f || scaleEndFraction > 1f ? DEFAULT_SCALE_END_FRACTION : scaleEndFraction;
}


public final void initAnimator() {
    progress = 0;
    // Cancelling the old animator fires its cancel listener, which sets cancelled, so the old
    // instance does not restart itself from its end listener.
    cancelAnimator();

    animator = ValueAnimator.ofFloat(0, 1).setDuration(duration);
    // With a pause, each pass runs once and onAnimationEnd starts it again, so the start delay
    // recurs between passes. Without a pause, the animator repeats forever with no gap and a
    // linear curve.
    if (pauseDuration > 0) {
        animator.setStartDelay(pauseDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    } else {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
    }

    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override public void onAnimationUpdate(ValueAnimator animation) {
            progress = animation.getAnimatedFraction();
            invalidate();
        }
    });


    animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationStart(Animator animation) {
            // startAnimation clears leftFirst just before start, so this flip makes the first pass
            // draw with leftFirst true.
            leftFirst = !leftFirst;
        }

        @Override public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override public void onAnimationRepeat(Animator animation) {
            leftFirst = !leftFirst;
        }

        // runs again after each pass unless cancelled; the start delay acts as the pause
        @Override public void onAnimationEnd(Animator animation) {
            if (!cancelled && animator != null) {
                // Restarting through start() applies the start delay and fires onAnimationStart
                // again, which gives the pause and the role swap for the next pass.
                animator.start();
            }
        }
    });
}

public final float dpToPx(float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
}

public final void initPaints() {
    color1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    color2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    color1Paint.setColor(color1);
    color2Paint.setColor(color2);
    mixPaint.setColor(mixColor);

    circlePath1 = new Path();
    circlePath2 = new Path();
    intersectPath = new Path();
}


/**
 * Colors need no clamping or relayout, so only the paints are updated and the view is redrawn.
 */
public void setColors(int color1, int color2, int mixColor) {
    this.color1 = color1;
    this.color2 = color2;
    this.mixColor = mixColor;

    applyDefaults();

    color1Paint.setColor(color1);
    color2Paint.setColor(color2);
    mixPaint.setColor(mixColor);

    invalidate();
}


public void setRadiiAndGap(float radius1, float radius2, float gap) {
    // Stops the animation. Call startAnimation afterwards to resume; it builds a new animator.
    cancelAnimator();

    this.radius1 = radius1;
    this.radius2 = radius2;
    this.gap = gap;

    applyDefaults();

    totalWidth = gap + radius1 + radius2;
    // When not given an exact size, onMeasure sizes the view from the radii and gap, so the view
    // needs a new layout pass.
    requestLayout();
}

public void setScales(float ltrScale, float rtlScale) {
    cancelAnimator();

    this.ltrScale = ltrScale;
    this.rtlScale = rtlScale;

    applyDefaults();

    // onMeasure sizes the view from the larger scale, so a scale change needs a layout pass.
    requestLayout();
}


public void setDurations(int duration, int pauseDuration) {
    this.duration = duration;
    this.pauseDuration = pauseDuration;

    applyDefaults();

    // The new animator replaces the old one but is not started here.
    initAnimator();
}

public void setScaleFractions(float scaleStartFraction, float scaleEndFraction) {
    this.scaleStartFraction = scaleStartFraction;
    this.scaleEndFraction = scaleEndFraction;

    applyDefaults();

    // onDraw reads the fractions every frame and onMeasure ignores them, so a redraw is enough.
    invalidate();
}

public void cancelAnimator() {
    if (animator != null) {
        // cancel() runs the cancel listener, setting cancelled, before the reference is dropped.
        animator.cancel();
        animator = null;
    }
}


public void startAnimation() {
    // Posting runs the body later on the view's message queue, where the animator is created if
    // needed and started.
    post(new Runnable() {
        @Override public void run() {
            if (animator == null) {
                // After cancelAnimator or a detach the field is null, so a fresh animator is built
                // from the current settings.
                initAnimator();
            }
            if (animator.isRunning()) {
                animator.cancel();
            }

            cancelled = false;
            leftFirst = false;

            animator.start();
        }
    });
}

public int getColor1() {
    return color1;
}

public int getColor2() {
    return color2;
}

public int getDuration() {
    return duration;
}

public float getGap() {
    return gap;
}

public float getLtrScale() {
    return ltrScale;
}

public int getMixColor() {
    return mixColor;
}

public int getPauseDuration() {
    return pauseDuration;
}

public float getRadius1() {
    return radius1;
}

public float getRadius2() {
    return radius2;
}

public float getRtlScale() {
    return rtlScale;
}

public float getScaleEndFraction() {
    return scaleEndFraction;
}

public float getScaleStartFraction() {
    return scaleStartFraction;
}

@Override public void onDetachedFromWindow() {
    // Dropping the animator stops updates that would invalidate a detached view. startAnimation
    // rebuilds it later.
    cancelAnimator();
    super.onDetachedFromWindow();
}

@Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Both circles sit on the vertical center line.
    float cy = getMeasuredHeight() / 2f;

    float r1;
    float r2;

    Paint cp1;
    Paint cp2;

    // the two circles swap roles on every pass
    if (leftFirst) {
        r1 = radius1;
        r2 = radius2;

        cp1 = color1Paint;
        cp2 = color2Paint;
    } else {
        r1 = radius2;
        r2 = radius1;

        cp1 = color2Paint;
        cp2 = color1Paint;
    }

    // cx1 starts at the left end and moves right by totalWidth, while cx2 mirrors it. In a
    // 100px-wide view with totalWidth 20, cx1 runs from 40 to 60 and cx2 from 60 to 40.
    float cx1 = getMeasuredWidth() / 2f - totalWidth / 2 + totalWidth * progress;
    float cx2 = getMeasuredWidth() / 2f + totalWidth / 2 - totalWidth * progress;

    float r1x;
    float r2x;

    // scale up at the start, hold in the middle, scale back at the end
    if (progress <= scaleStartFraction) {
        // Worked with the default fractions and scales: at progress 0.1, fp is 0.5, so r1x is 1.15
        // times r1 and r2x is 0.85 times r2. At progress 0.2 they reach 1.3 and 0.7.
        float fp = 1f / scaleStartFraction * progress;
        r1x = r1 * (1 + (ltrScale - 1) * fp);
        r2x = r2 * (1 + (rtlScale - 1) * fp);
    } else if (progress >= scaleEndFraction) {
        // fp falls from 1 at scaleEndFraction to 0 at progress 1. With an end fraction of 0.8,
        // progress 0.9 gives fp 0.5, and the radii are back at their base size when the pass ends.
        float fp = (progress - 1) / (scaleEndFraction - 1);
        r1x = r1 * (1 + (ltrScale - 1) * fp);
        r2x = r2 * (1 + (rtlScale - 1) * fp);
    } else {
        r1x = r1 * ltrScale;
        r2x = r2 * rtlScale;
    }

    // reset clears the previous frame's circle, because the same paths are reused every frame.
    circlePath1.reset();
    circlePath1.addCircle(cx1, cy, r1x, Path.Direction.CW);

    circlePath2.reset();
    circlePath2.addCircle(cx2, cy, r2x, Path.Direction.CW);

    // op replaces intersectPath's contents with the overlap of the two circles.
    intersectPath.op(circlePath1, circlePath2, Path.Op.INTERSECT);

    canvas.drawPath(circlePath1, cp1);
    canvas.drawPath(circlePath2, cp2);
    // Drawn last so it covers the overlap. With the default transparent mix color, the overlap
    // shows cp2, the color drawn second.
    canvas.drawPath(intersectPath, mixPaint);
}

@Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    boolean setDimensions = false;

    int rWidth = MeasureSpec.getSize(widthMeasureSpec);
    int wMode = MeasureSpec.getMode(widthMeasureSpec);

    int rHeight = MeasureSpec.getSize(heightMeasureSpec);
    int hMode = MeasureSpec.getMode(heightMeasureSpec);

    int width;
    int height;

    // The size is computed for the larger scale, but never below 1, so the grown circles still
    // fit.
    float maxScale = Math.max(Math.max(rtlScale, ltrScale), 1);

    // Any mode other than EXACTLY, including AT_MOST, gets the content size computed here.
    if (wMode != MeasureSpec.EXACTLY) {
        setDimensions = true;
        // At density 1 with the default values this is 0.8 + (12 + 12) × 1.3 + 1 = 33 px wide, and
        // the height below is 12 × 1.3 + 1 = 16.6, cast to 16 px.
        width = (int) (gap + (radius1 * 2 + radius2 * 2) * maxScale + dpToPx(1));
    } else {
        width = rWidth;
    }

    if (hMode != MeasureSpec.EXACTLY) {
        setDimensions = true;
        height = (int) (Math.max(radius1, radius2) * 2 * maxScale + dpToPx(1));
    } else {
        height = rHeight;
    }

    // When both sizes are exact, the measurement from super is kept.
    if (setDimensions) {
        setMeasuredDimension(width, height);
    }
}
}
