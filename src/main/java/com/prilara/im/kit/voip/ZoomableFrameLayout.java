/*
 * Feeds every touch to a ScaleGestureDetector and applies the running scale to each child's scaleX
 * and scaleY, kept between 1 and MAX_SCALE.
 */
package com.prilara.im.kit.voip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/** The frame of a call's video: a pinch zooms its content in (up to four times) and back. */
public class ZoomableFrameLayout extends FrameLayout {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public ZoomableFrameLayout(Context context) {
        this(context, null);
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Each pinch factor multiplies into the kept scale: 3 × 1.5 = 4.5 clamps to 4, and
                // 1 × 0.8 stays 1, so content never shrinks below its size. Children added later
                // keep scale 1 until the next pinch.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setScaleX(scale);
                    getChildAt(i).setScaleY(scale);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims each gesture from its first touch, so the detector sees the whole
        // pinch.
        detector.onTouchEvent(event);
        return true;
    }
}
