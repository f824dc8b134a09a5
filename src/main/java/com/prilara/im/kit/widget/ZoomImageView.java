/*
 * A matrix-driven image view that lets the user drag with one finger, pinch-scale with two
 * fingers, or hold two fingers still past a timeout and then rotate about their midpoint.
 * onTouchEvent moves touchState through a small state machine. Each entry into a new state through
 * setState copies the current image matrix into savedMatrix and baseMatrix; the scale and rotation
 * handlers restore that copy and then apply a transform measured from the gesture start, while
 * dragging adds a per-event offset. baseMatrix is the working matrix pushed to the view, and
 * matrixValues is a lazily refreshed copy of it guarded by matrixDirty. init, run from layout and
 * from a single-finger long press, fits the image, records the minimum scale and sets up the inset
 * drag bounds, while delayed runnables drive the reset, the rotation start and a brief
 * inverted-color flash.
 */
package com.prilara.im.kit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可旋转的ImageView
 *
 */
public class ZoomImageView extends AppCompatImageView {
    /**
     * Called by applyGrayFilter when rotation starts; returning true suppresses the default
     * inverted-color flash, and an exception thrown here is treated like false.
     */
    public interface OnStartRotationListener {
        boolean onStartRotation(ZoomImageView v);
    }

    // 给矩阵设置数值精度，主要用于在做相关计算时判断误差值
    public static final float EPSILON = 0.1f;

    // 缩放值无效时使用的默认缩放
    public static final float UNIT_SCALE = 1.0f;

    // 边界矩形相对 View 的内缩值
    public static final int BOUND_INSET = 50;

    // 用于转换弧度值
    public static final float RAD_TO_DEG = 57.29578F;

    // 判定手指已移动的距离阈值（平方）
    public static final float TAP_SLOP_SQUARED = 15.0f * 15.0f;

    /**
     * Two fingers closer than this many pixels on ACTION_POINTER_DOWN do not start a pinch or
     * rotation, and the state is left unchanged.
     */
    public static final float MIN_POINTER_DISTANCE = 15.0f;

    public static final boolean DEBUG = false;

    // 空闲
    public static final int STATE_NONE = 0;

    // 按下
    public static final int STATE_DOWN = 1;

    // 双指缩放
    public static final int STATE_DRAG = 4;

    // 双指触摸
    public static final int STATE_POINTER_DOWN = 3;

    // 双指按住超时后进入的旋转状态
    public static final int STATE_ZOOM_PENDING = 5;

    // 单指拖动
    public static final int STATE_UP = 2;

    // 可最大缩放
    public static final float DEFAULT_MAX_SCALE = 8.0F;

    // 可最小缩放
    public static final float DEFAULT_MIN_SCALE = 0.1F;

    // 反色效果的色彩矩阵
    public static final float[] INVERT_COLOR_MATRIX = new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0,
            1, 0};

    // 长按计时时间：单指按住超时会重新初始化，双指按住超时会进入旋转状态并调用 applyGrayFilter()。
    public static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getTapTimeout()
            + ViewConfiguration.getLongPressTimeout();
    public static final String TAG = "ZoomImageView";
    /**
     * Runs InitRunnable after LONG_PRESS_TIMEOUT if a single finger stays within the slop, which
     * resets the view through init.
     */
    public Runnable longPressRunnable;
    /**
     * Runs PinchStartRunnable after LONG_PRESS_TIMEOUT following a two-finger down, switching to
     * rotation if no move has cancelled it first.
     */
    public Runnable pinchRunnable;
    public float firstDownX;
    public float firstDownY;
    public int firstPointerId;
    public float secondDownX;
    public float secondDownY;
    public int secondPointerId;
    /**
     * Working matrix: every transform is applied to it, and it is then handed to the view through
     * super.setImageMatrix.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Cached values of baseMatrix; they are valid only after refreshMatrixValues has run with
     * matrixDirty cleared.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Snapshot taken when the touch state changes; scale and rotation restore it first so each
     * move event is measured from the gesture start instead of piling up.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * Holds one of the STATE_ constants, or -1, which is set before a reset so that the next
     * setState always takes a fresh snapshot.
     */
    public int touchState;
    public float maxScale = DEFAULT_MAX_SCALE;
    public float minScale = DEFAULT_MIN_SCALE;
    /**
     * Finger distance at the second pointer down; the divisor in getPinchScale, and always at
     * least MIN_POINTER_DISTANCE once set.
     */
    public float initialSpan;
    /**
     * Set whenever baseMatrix changes so the next refreshMatrixValues re-reads it.
     */
    public boolean matrixDirty;
    public float rotationAngle;
    /**
     * True when rotationAngle is not within EPSILON of a whole multiple of 360; while true,
     * handleDrag does not pull the image back toward the bounds.
     */
    public boolean isRotating;
    public float pivotX;
    public float pivotY;
    /**
     * Set by onRestoreInstanceState so that the next init keeps the restored matrix instead of
     * refitting the image; init clears it again.
     */
    public boolean needsInit;
    public OnStartRotationListener rotationListener;
    /**
     * The filter restored after the inverted flash, kept in step with both the public
     * setColorFilter and the filter that is active when a flash starts.
     */
    public ColorFilter originalColorFilter;
    public Runnable colorFilterRunnable;
    public ColorFilter grayColorFilter;
    /**
     * The view's drawing rectangle inset by BOUND_INSET on every side; handleDrag checks whether
     * the moved image still overlaps it.
     */
    public final RectF boundsRect = new RectF();
    /**
     * The four sides of boundsRect in clockwise order, built lazily in handleDrag; init nulls the
     * first entry to force a rebuild after the bounds change.
     */
    public final LineSegment[] edgeLines = new LineSegment[4];
    /**
     * The drawable's bounds before any matrix is applied, or empty when there is no drawable.
     */
    public final RectF imageRect = new RectF();
    /**
     * Scratch array for the four image corners as x,y pairs in the order top-left, top-right,
     * bottom-right, bottom-left, used to form a closed polygon.
     */
    public final float[] cornerPoints = new float[8];


    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 从窗口分离时移除所有待执行的回调。
     */
    @Override
    public void onDetachedFromWindow() {
        // Timers must go before detaching so that no posted runnable touches the view afterwards.
        cancelCallbacks();

        super.onDetachedFromWindow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        // Keeps the caller's filter as the one to restore once a temporary inverted flash ends.
        originalColorFilter = cf;
        super.setColorFilter(cf);
    }

    /**
     * 注意：
     * <p>
     * ZoomImageView 的一切变换都应是基于当前 Matrix 值来做，
     * 所以此方法中的参数会被忽略。
     * </p>
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        // The argument is dropped and the view keeps showing baseMatrix, so outside code cannot
        // put the view out of step with the internal state.
        super.setImageMatrix(baseMatrix);
        Log.w(TAG, "setScaleType: ignore this parameter on ZoomImageView.");
    }

    /**
     * 注意：
     * <p>
     * ZoomImageView 固定为 {@link ScaleType#MATRIX}
     * </p>
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ScaleType.MATRIX);
        Log.w(TAG, "setScaleType: ignore this parameter on ZoomImageView, fixed to ScaleType.MATRIX.");
    }

    /*
     * 开始旋转时先通知监听器；监听器未处理时临时显示反色效果，稍后恢复原来的颜色过滤器。
     */
    @SuppressLint("NewApi")
    public final void applyGrayFilter() {
        // Starts false, so when there is no listener the default flash is shown.
        boolean overriden = false;

        if (rotationListener != null) {
            try {
                overriden = rotationListener.onStartRotation(this);
            } catch (Exception e) {
                overriden = false;
            }
        }

        if (!overriden) {
            // The current filter is captured before it is replaced, so ColorFilterRestoreRunnable
            // can put it back after COLOR_FILTER_DELAY_MS.
            originalColorFilter = getColorFilter();

            if (grayColorFilter == null) {
                grayColorFilter = new ColorMatrixColorFilter(new ColorMatrix(INVERT_COLOR_MATRIX));
            }
            // super is called so that originalColorFilter is not overwritten with the temporary
            // filter.
            super.setColorFilter(grayColorFilter);

            if (colorFilterRunnable == null) {
                colorFilterRunnable = new ColorFilterRestoreRunnable();
            }
            postDelayed(colorFilterRunnable, COLOR_FILTER_DELAY_MS);
        }
    }

    /**
     * Removes each runnable that has been created; runnables created lazily and never posted are
     * simply skipped.
     */
    public final void cancelCallbacks() {
        if (longPressRunnable != null) {
            removeCallbacks(longPressRunnable);
        }
        if (pinchRunnable != null) {
            removeCallbacks(pinchRunnable);
        }
        if (colorFilterRunnable != null) {
            removeCallbacks(colorFilterRunnable);
        }
    }

    /**
     * 返回当前缩放比例
     */
    public float getScale() {
        return getMatrixScale();
    }

    /**
     * 返回当前旋转的角度
     *
     * @see #getRotationAngle(MotionEvent)
     */
    @Override
    public float getRotation() {
        return rotationAngle;
    }

    /**
     * Reads the X scale entry of the matrix and falls back to UNIT_SCALE when that entry is zero
     * or negative, so callers never divide by or compare against a non-positive scale.
     */
    private final float getMatrixScale() {
        refreshMatrixValues();
        final float cx = matrixValues[Matrix.MSCALE_X];

        float scale = cx;
        if (scale <= 0) {
            scale = UNIT_SCALE;
        }
        return scale;
    }

    /**
     * Fills the caller's point with the matrix translation and returns it; a null argument is
     * returned unchanged.
     */
    public PointF getTranslation(PointF trans) {
        refreshMatrixValues();
        if (trans != null) {
            trans.set(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
        }
        return trans;
    }

    /**
     * Returns the signed angle in degrees between the line first-to-second at the finger-down time
     * and the current line from pointer A to pointer B. For example, a start vector of (10,0) and
     * a current vector of (0,10) give a dot product of 0 and acos of pi/2, which is 90 degrees,
     * and a cross product of 100 > 0 keeps it at +90. If either tracked pointer is gone, the
     * result is 0.
     */
    public final float getRotationAngle(MotionEvent event) {
        float angle = 0;

        final int indexA = event.findPointerIndex(firstPointerId);
        final int indexB = event.findPointerIndex(secondPointerId);
        if (indexA >= 0 && indexB >= 0) {
            // 当前两次触摸的开始位置
            final float x0 = firstDownX;
            final float y0 = firstDownY;
            final float x1 = secondDownX;
            final float y1 = secondDownY;

            // 当前触摸下的两个点位
            final float x2 = event.getX(indexB);
            final float y2 = event.getY(indexB);

            final float x3 = event.getX(indexA);
            final float y3 = event.getY(indexA);

            // 计算当前两指连线相对初始连线的夹角
            final float x01 = x1 - x0;
            final float y01 = y1 - y0;
            final float x23 = x2 - x3;
            final float y23 = y2 - y3;

            // acos gives only 0 to 180 degrees, so the sign of the 2D cross product sets the
            // direction of turn.
            angle = (float) Math.acos(dot(x01, y01, x23, y23) / Math.sqrt((x01 * x01 + y01 * y01) * (x23 * x23 + y23 * y23)))
                    * RAD_TO_DEG * Math.signum(cross(x01, y01, x23, y23));
        }

        return angle;
    }

    /**
     * Current distance between pointer indices 0 and 1 divided by initialSpan; for example, a
     * start span of 100 px and a current span of 150 px give 1.5.
     */
    public final float getPinchScale(MotionEvent event) {
        final float x0 = event.getX(0);
        final float x1 = event.getX(1);
        final float y0 = event.getY(0);
        final float y1 = event.getY(1);
        final float span = (float) Math.hypot(x0 - x1, y0 - y1);

        return span / initialSpan;
    }

    /**
     * With needsInit false this is a full reset: ImageView's CENTER_INSIDE fitting is applied
     * first, and the matrix it produces becomes both baseMatrix and minScale. After
     * onRestoreInstanceState, needsInit is true, so the restored matrix is kept and only the
     * bounds and flags are recomputed.
     */
    private final void init() {
        cancelCallbacks();
        if (!needsInit) {
            super.setScaleType(ScaleType.CENTER_INSIDE);
            // setFrame is called with the current edges while the scale type is CENTER_INSIDE, so
            // the image matrix that setState reads below is the fitted one.
            setFrame(getLeft(), getTop(), getRight(), getBottom());
            // -1 differs from every state, so setState(STATE_NONE) is sure to copy the freshly
            // fitted matrix.
            touchState = -1;
            setState(STATE_NONE);
            minScale = getMatrixScale();
            rotationAngle = 0;
        }
        needsInit = false;
        // Checks the distance to the nearest multiple of 360 toward zero: 370 gives
        // int(370/360)=1, and |360-370| = 10 > 0.1 counts as rotated, while 720 gives |720-720| =
        // 0, which does not.
        isRotating = Math.abs((float) ((int) (rotationAngle / 360)) * 360 - rotationAngle) > EPSILON;

        // 当前的Drawable
        Drawable drawable = getDrawable();
        if (drawable != null) {
            imageRect.set(drawable.getBounds());
        } else {
            imageRect.setEmpty();
        }

        // 当前限制的Bounds
        Rect boundsInt = new Rect();
        getDrawingRect(boundsInt);
        boundsRect.set(boundsInt);
        // Shrinks the bounds by 50 px on each side, so a 1000x800 drawing rect becomes
        // (50,50)-(950,750).
        boundsRect.inset(BOUND_INSET, BOUND_INSET);
        edgeLines[0] = null;

        // 重新设置
        super.setScaleType(ScaleType.MATRIX);
        // baseMatrix is pushed only after switching back to MATRIX, because other scale types make
        // ImageView compute its own matrix.
        super.setImageMatrix(baseMatrix);
    }

    /**
     * Acts only on a real state change: the view's current matrix becomes the snapshot for the new
     * gesture, and baseMatrix is re-synced from it if they differ.
     */
    private final void setState(int state) {
        if (touchState != state) {
            touchState = state;
            savedMatrix.set(getImageMatrix());

            if (!baseMatrix.equals(savedMatrix)) {
                baseMatrix.set(savedMatrix);
                matrixDirty = true;
            }
        }
    }

    /**
     * Rejected when below the current minimum, non-positive or unchanged; otherwise the current
     * scale is clamped at once.
     */
    public void setMaxScale(float maxScale) {
        if (minScale > maxScale || maxScale <= 0 || this.maxScale == maxScale) {
            return;
        }

        this.maxScale = maxScale;
        clampScale();
    }

    /**
     * Rejected when above the current maximum, non-positive or unchanged; otherwise the current
     * scale is clamped at once.
     */
    public void setMinScale(float minScale) {
        if (maxScale < minScale || minScale <= 0 || this.minScale == minScale) {
            return;
        }

        this.minScale = minScale;
        clampScale();
    }

    /**
     * 设置将要开始旋转的监听器 {@code OnStartRotationListener}
     *
     * 监听器返回 true 时，{@link #applyGrayFilter()} 不再显示默认的反色效果。
     *
     * @see OnStartRotationListener
     *
     * @param listener 为 null 时等同于没有监听器
     */
    public void setOnStartRotationListener(OnStartRotationListener listener) {
        this.rotationListener = listener;
    }

    /**
     * 获取监听器 {@code OnStartRotationListener}
     */
    public OnStartRotationListener getOnStartRotationListener() {
        return this.rotationListener;
    }

    /**
     * 按当前的图片矩阵，将图片绘制到与 View 等大的 {@link Bitmap} 上并返回。
     */
    public Bitmap getCurrentImage() {
        // The bitmap is the size of the view, so image parts moved outside the view are cut off
        // and uncovered areas stay transparent.
        Bitmap image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.setMatrix(super.getImageMatrix());
        getDrawable().draw(canvas);

        return image;
    }

    /**
     * 返回被裁剪后的Bitmap
     *
     */
    public Bitmap getCroppedBitmap(Rect bounds) {
        Bitmap source = getCurrentImage();
        if (bounds == null || bounds.isEmpty()) {
            return source;
        }

        // Bounds are in view pixels and must lie inside the view's width and height, or
        // Bitmap.createBitmap throws; the full-size source is recycled once the copy exists.
        Bitmap cropped = Bitmap.createBitmap(source, bounds.left, bounds.top, bounds.width(), bounds.height(), null,
                false);
        source.recycle();
        return cropped;
    }

    public boolean hasDrawable() {
        return getDrawable() != null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 下次初始化时全部重设
        needsInit = false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // 尺寸有效且有图片时重新初始化
        if (getHeight() != 0 && getWidth() != 0 && hasDrawable()) {
            // Forces init's setState to take a new snapshot even if the state is already
            // STATE_NONE.
            touchState = -1;
            init();
        }
    }

    /**
     * Records the IDs and down positions of pointer indices 0 and 1, then, if they are far enough
     * apart, stores the pinch pivot at their midpoint, starts the rotation timer and enters
     * STATE_POINTER_DOWN.
     */
    public final void onSecondPointerDown(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            final float x0 = event.getX(0);
            final float y0 = event.getY(0);
            final float x1 = event.getX(1);
            final float y1 = event.getY(1);

            firstPointerId = event.getPointerId(0);
            firstDownX = x0;
            firstDownY = y0;

            secondPointerId = event.getPointerId(1);
            secondDownX = x1;
            secondDownY = y1;

            // 根据勾股定理计算两指之间的距离，并限制当两指距离足够远时才能被触发（满足旋转和缩放）。
            final float span = (float) Math.hypot(x1 - x0, y1 - y0);

            if (span < MIN_POINTER_DISTANCE) {
                return;
            }

            initialSpan = span;
            pivotX = (x0 + x1) / 2;
            pivotY = (y0 + y1) / 2;

            if (pinchRunnable == null) {
                pinchRunnable = new PinchStartRunnable();
            }
            // 双指按住超时仍未移动时进入旋转状态
            postDelayed(pinchRunnable, LONG_PRESS_TIMEOUT);
            setState(STATE_POINTER_DOWN);
        }
    }

    /**
     * A single-finger down records the same point for both fingers and sets the second pointer ID
     * to -1, so findPointerIndex fails for it and only the first finger counts in
     * isMovedBeyondSlop.
     */
    public final void onTouchDown(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        firstPointerId = 0;
        secondPointerId = -1;
        firstDownX = x;
        secondDownX = x;
        firstDownY = y;
        secondDownY = y;

        if (longPressRunnable == null) {
            longPressRunnable = new InitRunnable();
        }
        // If the finger neither lifts nor moves beyond the slop before LONG_PRESS_TIMEOUT,
        // InitRunnable resets the view.
        postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT);
        setState(STATE_DOWN);
    }

    /**
     * Called when two fingers move before the rotation timer fires; STATE_DRAG then routes later
     * moves to handleScale.
     */
    public final void onTwoFingerEnd(MotionEvent event) {
        // 两指已移动，取消旋转计时
        removeCallbacks(pinchRunnable);

        // 进入双指缩放状态
        setState(STATE_DRAG);
    }

    public void reinit() {
        init();
    }

    /**
     * Does nothing while the current scale is within [minScale, maxScale]. Otherwise
     * Matrix.setScale replaces the whole matrix with a pure scale about the origin, so any
     * translation and rotation are dropped as well.
     */
    public final void clampScale() {
        final float transformedScale = getMatrixScale();
        final float clampedScale;

        if (transformedScale < minScale) {
            clampedScale = minScale;
        } else if (transformedScale > maxScale) {
            clampedScale = maxScale;
        } else {
            return;
        }

        baseMatrix.setScale(clampedScale, clampedScale);
        matrixDirty = true;
        super.setImageMatrix(baseMatrix);
        invalidate();
    }

    /**
     * Copies baseMatrix into matrixValues only when marked dirty; it returns whether a copy
     * happened.
     */
    public boolean refreshMatrixValues() {
        if (matrixDirty) {
            baseMatrix.getValues(matrixValues);
            matrixDirty = false;
            return true;
        }
        return false;
    }

    /**
     * Restores the gesture-start matrix and then scales about the pinch midpoint by the ratio of
     * the current span to the start span. For example, a start scale of 2 and a pinch ratio of 1.5
     * give 3, which is applied; a result outside [minScale, maxScale] returns false and leaves the
     * view's matrix as it was.
     */
    public final boolean handleScale(MotionEvent event) {
        restoreSavedMatrix();
        final float prevScale = getMatrixScale();
        final float scale = getPinchScale(event);
        final float nextScale = prevScale * scale;
        if (nextScale < minScale) {
            return false;
        } else if (nextScale > maxScale) {
            return false;
        } else {
            if (baseMatrix.postScale(scale, scale, pivotX, pivotY)) {
                matrixDirty = true;
                super.setImageMatrix(baseMatrix);
            }
        }

        return true;
    }

    /**
     * Does nothing until a finger moves past the slop. After that, each event re-derives the full
     * angle from the finger-down positions and applies it to the gesture-start matrix, so the
     * image turns by exactly the angle between the two lines.
     */
    public final boolean handleRotation(MotionEvent event) {
        if (isMovedBeyondSlop(event)) {
            restoreSavedMatrix();
            rotationAngle = getRotationAngle(event);
            isRotating = Math.abs((float) ((int) (rotationAngle / 360)) * 360 - rotationAngle) > EPSILON;
            if (isRotating && baseMatrix.postRotate(rotationAngle, pivotX, pivotY)) {
                matrixDirty = true;
                super.setImageMatrix(baseMatrix);
                return true;
            }
        }

        return false;
    }

    /**
     * Moves the image by the finger's travel since the previous event. The move is applied only
     * when the shifted image would still overlap boundsRect, which is checked in three ways: an
     * image corner inside the bounds, a bounds corner inside the image, or an image side crossing
     * a bounds side. Without overlap nothing moves and false is returned, so onTouchEvent falls
     * through to the default handling.
     */
    public final boolean handleDrag(MotionEvent event) {
        boolean beyond = false;
        float tx = event.getX() - firstDownX;
        float ty = event.getY() - firstDownY;
        final float minX;
        final float maxX;
        final float minY;
        final float maxY;

        // 判断移动后的图片是否仍与边界矩形相交
        cornerPoints[0] = cornerPoints[6] = imageRect.left;
        cornerPoints[1] = cornerPoints[3] = imageRect.top;
        cornerPoints[5] = cornerPoints[7] = imageRect.bottom;
        cornerPoints[2] = cornerPoints[4] = imageRect.right;
        // The corners are mapped through the current matrix, so the polygon follows any scale and
        // rotation already applied.
        baseMatrix.mapPoints(cornerPoints);

        for (int i = 0; i < 8; i += 2) {
            cornerPoints[i] += tx;
            cornerPoints[i + 1] += ty;
        }

        if (boundsRect.contains(cornerPoints[0], cornerPoints[1]) || boundsRect.contains(cornerPoints[2], cornerPoints[3])
                || boundsRect.contains(cornerPoints[4], cornerPoints[5])
                || boundsRect.contains(cornerPoints[6], cornerPoints[7])
                || isPointInPolygon(boundsRect.left, boundsRect.top, cornerPoints)
                || isPointInPolygon(boundsRect.right, boundsRect.top, cornerPoints)
                || isPointInPolygon(boundsRect.right, boundsRect.bottom, cornerPoints)
                || isPointInPolygon(boundsRect.left, boundsRect.bottom, cornerPoints)) {
            beyond = true;
        }
        // This test catches cases where no corner of either shape lies inside the other, for
        // example a long thin image lying across the bounds.
        if (!beyond) {
            // 检查图片的各边是否与边界矩形的各边相交
            LineSegment[] lines = edgeLines;
            if (lines[0] == null) {
                lines[0] = new LineSegment(boundsRect.left, boundsRect.top, boundsRect.right, boundsRect.top);
                lines[1] = new LineSegment(boundsRect.right, boundsRect.top, boundsRect.right, boundsRect.bottom);
                lines[2] = new LineSegment(boundsRect.right, boundsRect.bottom, boundsRect.left, boundsRect.bottom);
                lines[3] = new LineSegment(boundsRect.left, boundsRect.bottom, boundsRect.left, boundsRect.top);
            }
            LineSegment poly = new LineSegment(cornerPoints[0], cornerPoints[1], cornerPoints[2], cornerPoints[3]);
            beyond = segmentIntersectsEdges(poly, lines);
            if (!beyond) {
                poly.set(cornerPoints[2], cornerPoints[3], cornerPoints[4], cornerPoints[5]);
                beyond = segmentIntersectsEdges(poly, lines);
                if (!beyond) {
                    poly.set(cornerPoints[4], cornerPoints[5], cornerPoints[6], cornerPoints[7]);
                    beyond = segmentIntersectsEdges(poly, lines);
                    if (!beyond) {
                        poly.set(cornerPoints[6], cornerPoints[7], cornerPoints[0], cornerPoints[1]);
                        beyond = segmentIntersectsEdges(poly, lines);
                    }
                }
            }
        }

        // When not rotated, the shifted image's axis-aligned extent is used to limit the offset so
        // that the image edge stops at the bounds edge. For example, with a maximum x of 40 and
        // bounds.left at 50, tx becomes 10.
        if (beyond) {
            if (!isRotating) {
                final float minH = Math.min(cornerPoints[0], cornerPoints[2]);
                minX = Math.min(minH, Math.min(cornerPoints[4], cornerPoints[6]));
                final float maxH = Math.max(cornerPoints[0], cornerPoints[2]);
                maxX = Math.max(maxH, Math.max(cornerPoints[4], cornerPoints[6]));
                final float minV = Math.min(cornerPoints[1], cornerPoints[3]);
                minY = Math.min(minV, Math.min(cornerPoints[5], cornerPoints[7]));
                final float maxV = Math.max(cornerPoints[1], cornerPoints[3]);
                maxY = Math.max(maxV, Math.max(cornerPoints[5], cornerPoints[7]));
                if (maxX < boundsRect.left) {
                    tx = boundsRect.left - maxX;
                } else if (minX + 0.1f > boundsRect.right) {
                    tx = boundsRect.right - minX - 0.1f;
                }

                if (maxY < boundsRect.top) {
                    ty = boundsRect.top - maxY;
                } else if (minY + 0.1f > boundsRect.bottom) {
                    ty = boundsRect.bottom - minY - 0.1f;
                }
            }
            if ((tx != 0 || ty != 0) && baseMatrix.postTranslate(tx, ty)) {
                matrixDirty = true;
                super.setImageMatrix(baseMatrix);
            }
        }

        // The reference point moves to this event, so the next drag measures only the new motion.
        firstDownX = event.getX();
        firstDownY = event.getY();

        return beyond;
    }

    public final void restoreColorFilter() {
        super.setColorFilter(originalColorFilter);
    }

    /**
     * whichValue is one of the nine Matrix value indices. The cached array is refreshed first and
     * then holds the new value, so it stays in step without being marked dirty; the view's
     * displayed matrix is not pushed here.
     */
    public void setMatrixValue(int whichValue, float newValue) {
        refreshMatrixValues();
        matrixValues[whichValue] = newValue;
        baseMatrix.setValues(matrixValues);
    }

    /**
     * Marks the cache dirty because the values now come from the snapshot, not from the last
     * transform.
     */
    public void restoreSavedMatrix() {
        baseMatrix.set(savedMatrix);
        matrixDirty = true;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            final SavedState bundle = (SavedState) state;
            super.onRestoreInstanceState(bundle.getSuperState());
            // Makes the next init keep these restored values instead of refitting the image.
            needsInit = true;

            System.arraycopy(bundle.getMatrixValues(), 0, matrixValues, 0, bundle.getMatrixValues().length);
            baseMatrix.setValues(matrixValues);
            touchState = bundle.getTouchState();
            minScale = bundle.minScale;
            rotationAngle = bundle.getRotation2();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Brings matrixValues up to date with baseMatrix before it is stored in the state.
        refreshMatrixValues();
        state.setTouchState(touchState);
        state.setMinScale2(minScale);
        state.setRotation(rotationAngle);
        state.setMatrixValues(matrixValues);
        return state;
    }

    /**
     * Returns true if the first pointer is missing or has moved at least 15 px from its down
     * point, or if the second pointer is present and has moved that far. For example, dx=9 and
     * dy=12 give 81+144 = 225, which is not below 225, so that counts as moved.
     */
    public final boolean isMovedBeyondSlop(MotionEvent event) {
        final int indexA = event.findPointerIndex(firstPointerId);
        final int indexB = event.findPointerIndex(secondPointerId);

        if (indexA >= 0) {
            float dx = event.getX(indexA) - firstDownX;
            float dy = event.getY(indexA) - firstDownY;
            if (dx * dx + dy * dy < TAP_SLOP_SQUARED) {
                if (indexB >= 0) {
                    dx = event.getX(indexB) - secondDownX;
                    dy = event.getY(indexB) - secondDownY;

                    return !(dx * dx + dy * dy < TAP_SLOP_SQUARED);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable there is nothing to transform, so touches get the default ImageView
        // handling.
        if (!hasDrawable()) {
            return super.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                return true;

            case MotionEvent.ACTION_POINTER_DOWN:
                switch (touchState) {
                    // This case has no break on purpose: after the long-press timer is cancelled,
                    // control falls into STATE_UP to handle the second finger.
                    case STATE_DOWN: // 取消单指长按计时
                        removeCallbacks(longPressRunnable);
                    case STATE_UP:
                        if (event.getPointerCount() > 1) {
                            onSecondPointerDown(event);
                            return true;
                        }
                        break;

                    default:
                        break;
                }
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_CANCEL:
                // Cancel and up share one cleanup: stop both timers, end any inverted flash early,
                // and return to STATE_NONE so that the next gesture starts from a fresh snapshot.
                removeCallbacks(longPressRunnable);
                removeCallbacks(pinchRunnable);
                restoreColorFilter();
                setState(STATE_NONE);
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_MOVE:
                switch (touchState) {
                    case STATE_DOWN:
                        // 当前默认触发动作可能是 Long click 事件，或者是 UP 事件。
                        // 这时，如果移动超过移动阈值，那么就能确认当前动作为拖动事件。
                        if (isMovedBeyondSlop(event)) {
                            removeCallbacks(longPressRunnable);
                            setState(STATE_UP);
                            return true;
                        }
                        break;

                    case STATE_POINTER_DOWN:
                        // 双指在旋转计时结束前移动超过阈值，则按双指缩放处理。
                        if (isMovedBeyondSlop(event)) {
                            onTwoFingerEnd(event);
                            return true;
                        }
                        break;

                    case STATE_UP:
                        // 单指拖动
                        if (handleDrag(event)) {
                            return true;
                        }
                        break;

                    case STATE_DRAG:
                        // 此时已经是双指下事件，唯一可能的事件是双指缩放。
                        if (handleScale(event)) {
                            return true;
                        }
                        break;

                    case STATE_ZOOM_PENDING:
                        if (handleRotation(event)) {
                            return true;
                        }
                        break;

                    default:
                        break;
                }
                break;

            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                removeCallbacks(pinchRunnable);
                restoreColorFilter();
                setState(STATE_NONE);
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture; later moves are ignored until a new
                // ACTION_DOWN.
                setState(STATE_NONE);
                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Saves the touch state, minScale, rotation angle and the nine matrix values. readFromParcel
     * must read them in the same order as writeToParcel writes them.
     */
    public static final class SavedState extends BaseSavedState {
        @SuppressWarnings("hiding")
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public float[] matrixValues = new float[9];
        public float minScale;
        public float rotation;
        public int touchState;

        public SavedState(Parcel in) {
            super(in);
            readFromParcel(in);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        float getRotation2() {
            return rotation;
        }

        float[] getMatrixValues() {
            return matrixValues;
        }

        int getTouchState() {
            return touchState;
        }

        void setRotation(float rotation) {
            this.rotation = rotation;
        }

        void setMinScale2(float minScale) {
            this.minScale = minScale;
        }

        void setMatrixValues(float[] matrixValues) {
            this.matrixValues = matrixValues;
        }

        void setTouchState(int touchState) {
            this.touchState = touchState;
        }

        public final void readFromParcel(Parcel in) {
            touchState = in.readInt();
            minScale = in.readFloat();
            rotation = in.readFloat();
            // readFloatArray fills the existing 9-element array, so the written array must have
            // the same length.
            in.readFloatArray(matrixValues);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(touchState);
            out.writeFloat(minScale);
            out.writeFloat(rotation);
            out.writeFloatArray(matrixValues);
        }
    }

    /**
     * 判断点 (px, py) 是否位于 polyPoints 描述的多边形内，polyPoints 中按 x、y 依次平铺各顶点。
     *
     */
    public static final boolean isPointInPolygon(float px, float py, float[] polyPoints) {
        // Treats polyPoints as x,y pairs and needs at least three vertices. A point is inside
        // when, for every edge from vertex i to the next one (wrapping to the first), the cross
        // product of (point - vi) with (edge) is not positive. With the clockwise screen-order
        // corners of a rectangle from (0,0) to (10,10), the point (5,5) against the first edge
        // gives 5*0 - 10*5 = -50.
        final int count = polyPoints.length & 0x7fffffff;
        if (count < 6) {
            return false;
        }
        for (int i = 0; i < count; i += 2) {
            // scratchA and scratchB are static and shared by every instance and every call, so
            // each loop pass overwrites them.
            final Vector2 a = scratchA.set(px, py);
            a.subtract(polyPoints[i], polyPoints[i + 1]);

            final Vector2 b;
            if (i + 2 < count) {
                b = scratchB.set(polyPoints[i + 2], polyPoints[i + 3]);
            } else {
                b = scratchB.set(polyPoints[0], polyPoints[1]);
            }
            b.subtract(polyPoints[i], polyPoints[i + 1]);

            // 点位于某条边的外侧时，叉积大于 0。
            final float decision = crossProduct(a, b);
            if (decision > 0) {
                return false;
            }
        }

        return true;
    }

    public static final float dot(float x0, float y0, float x1, float y1) {
        return x0 * x1 + y0 * y1;
    }

    public static final float cross(float x0, float y0, float x1, float y1) {
        return x0 * y1 - x1 * y0;
    }

    public static final float crossProduct(Vector2 v0, Vector2 v1) {
        return v0.x * v1.y - v1.x * v0.y;
    }

    public final class InitRunnable implements Runnable {

        @Override
        public void run() {
            reinit();
        }
    }

    public final class PinchStartRunnable implements Runnable {

        @Override
        public void run() {
            // The state check skips rotation if a move has already switched the gesture to
            // scaling, or if it has ended.
            if (touchState == STATE_POINTER_DOWN) {
                setState(STATE_ZOOM_PENDING);
                ZoomImageView.this.applyGrayFilter();
            }
        }
    }

    public final class ColorFilterRestoreRunnable implements Runnable {

        @Override
        public void run() {
            restoreColorFilter();
        }
    }

    public static final class LineSegment {

        public final Vector2 end;
        public final Vector2 start;

        public LineSegment(float startX, float startY, float endX, float endY) {
            this.start = new Vector2(startX, startY);
            this.end = new Vector2(endX, endY);
        }

        public LineSegment set(float startX, float startY, float endX, float endY) {
            this.start.set(startX, startY);
            this.end.set(endX, endY);
            return this;
        }
    }

    public static final Vector2 scratchA = new Vector2();

    public static final Vector2 scratchB = new Vector2();

    /**
     * 浮点二维向量。
     *
     */
    public static final class Vector2 {

        /**
         * @see #y
         */
        public float x;
        /**
         * @see #x
         */
        public float y;

        public Vector2() {
        }

        /**
         * 以给定坐标创建向量。
         *
         */
        public Vector2(float x, float y) {
            set(x, y);
        }

        public Vector2 set(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Vector2 subtract(float x, float y) {
            this.x -= x;
            this.y -= y;

            return this;
        }

        public Vector2 difference(Vector2 another) {
            return new Vector2(x - another.x, y - another.y);
        }
    }

    /**
     * Returns true as soon as line and some edge straddle each other both ways. For example, a
     * vertical line from (5,-5) to (5,5) against the edge (0,0)-(10,0) gives cross products of -50
     * and 50 for the edge ends; their product is negative, and the reverse test also comes out
     * negative. Because the threshold is EPSILON rather than 0, touching or collinear segments
     * also count, and null or empty edges give false.
     */
    public static final boolean segmentIntersectsEdges(LineSegment line, LineSegment[] edges) {
        // 使用叉积做跨立实验：先判断每条边的两个端点是否位于 line 两侧，
        // 再判断 line 的两个端点是否位于该边两侧，两者都满足时视为相交。

        final int n = edges == null ? 0 : edges.length;
        final Vector2 direction = line.end.difference(line.start);
        boolean intersected = false;
        for (int i = 0; i < n; i++) {
            intersected = crossProduct(direction, edges[i].start.difference(line.start))
                    * crossProduct(direction, edges[i].end.difference(line.start)) < EPSILON;

            if (intersected) {
                final LineSegment edge = edges[i];
                final Vector2 edgeDirection = edge.end.difference(edge.start);
                intersected = crossProduct(edgeDirection, line.start.difference(edges[i].start))
                        * crossProduct(edgeDirection, line.end.difference(edges[i].start)) < EPSILON;
                if (intersected) {
                    return intersected;
                }
            }
        }

        return intersected;
    }

    /**
     * How long, in milliseconds, the inverted-color flash stays before ColorFilterRestoreRunnable
     * puts the original filter back.
     */
    public static final int COLOR_FILTER_DELAY_MS = 100;
}
