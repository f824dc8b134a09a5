/*
 * Displays a drawable through a matrix that a user can pinch, pan, fling and double-tap to zoom,
 * with a vertical drag-to-dismiss mode. The image matrix is built from three parts: fitMatrix fits
 * the image into the view, scaleDragMatrix holds the user's zoom and pan on top of that, and
 * extraMatrix adds a vertical offset only while isTranslatingY is set. Each touch event goes first
 * to the scale and gesture detectors, then to the switch in onTouchEvent, which handles panning
 * and the vertical drag. Every change ends in centerImage, which clamps scaleDragMatrix and pushes
 * the combined matrix with setImageMatrix. FlingRunnable and TranslateAnimator hold the view
 * weakly and change those matrices once per frame, and OnDragListener receives the drag offset and
 * the end of a dismiss.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;

public class ZoomImageView extends AppCompatImageView implements View.OnLayoutChangeListener {
    /**
     * onDrag receives the absolute vertical offset and a threshold of one sixth of the padded view
     * height. onDragEnd is called on a confirmed single tap and when a dismiss animation ends.
     */
    public interface OnDragListener {
        void onDrag(float offsetY, float threshold);
        void onDragEnd();
    }
    /**
     * These scales are relative to the fitted size, because getMatrixScale reads scaleDragMatrix
     * only, so 1.0 means the image exactly fits. They are static and not final, and each view
     * copies them into its fields when it is constructed.
     */
    public static float DEFAULT_MAX_SCALE = 3.0f;
    public static float DEFAULT_MID_SCALE = 1.75f;
    public static float DEFAULT_MIN_SCALE = 1.0f;
    public ScaleGestureDetector scaleDetector;
    public float minScale = DEFAULT_MIN_SCALE;
    public float midScale = DEFAULT_MID_SCALE;
    public float maxScale = DEFAULT_MAX_SCALE;

    /**
     * Holds only a vertical translation. It is reset on each ACTION_DOWN and layout change and is
     * applied after the clamped draw matrix.
     */
    public final Matrix extraMatrix = new Matrix();
    /**
     * Scratch matrix that getDrawMatrix rebuilds on every call, so a returned reference changes
     * with the next call.
     */
    public final Matrix drawMatrix = new Matrix();
    /**
     * Maps the drawable's intrinsic bounds into the padded view size. It is recomputed on layout
     * changes and when a new drawable is set.
     */
    public final Matrix fitMatrix = new Matrix();
    /**
     * Concatenated after fitMatrix, so its translations and scale focus points are in view pixels.
     */
    public final Matrix scaleDragMatrix = new Matrix();

    /**
     * Focus of the last double tap that zoomed toward midScale. Later double-tap steps and
     * animateToMinScale reuse it.
     */
    public float pivotX;
    public float pivotY;

    public GestureDetector gestureDetector;
    public RectF displayRect = new RectF();
    /**
     * Shared buffer for getMatrixValue, so each read overwrites the previous values.
     */
    public final float[] matrixValues = new float[9];
    public FlingRunnable flingRunnable;
    public ZoomImageView.OnDragListener dragListener;
    public TranslateAnimator animator;
    public int activePointerId;
    /**
     * Index of the active pointer in the previous event, recomputed at the end of each
     * onTouchEvent and read by getEventX and getEventY on the next event.
     */
    public int pointerIndex = 0;
    /**
     * down* is the anchor for direction tests and the vertical offset; last* is the previous
     * position used for incremental pan deltas.
     */
    public float lastX, lastY, downY, downX;
    public boolean isDragging = false;
    public boolean isTranslatingY = false;
    public VelocityTracker velocityTracker;
    public int minFlingVelocity;
    public final float touchSlop;
    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The image matrix set in centerImage only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        // Listens to its own layout so the fit is recomputed whenever the view bounds change.
        addOnLayoutChangeListener(this);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        initScaleDetector();
        initGestureDetector();
    }

    public final void initScaleDetector() {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom-out is applied only while the current scale is above 1, and zoom-in is
                // always applied. For example, at 1.0 a factor of 0.9 is ignored, but from 1.05
                // the same factor gives 0.945, which ACTION_UP later snaps back.
                if (getMatrixScale() > 1f || detector.getScaleFactor() > 1f) {
                    // Scaling about the focus keeps the point between the fingers fixed on screen
                    // before centerImage clamps the edges.
                    scaleDragMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    centerImage();
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // A pinch that starts during a vertical drag leaves drag mode and animates the
                // offset from its current translate-Y (value index 5) back to 0.
                if (isTranslatingY) {
                    isTranslatingY = false;
                    animator = new TranslateAnimator(ZoomImageView.this, getMatrixValue(extraMatrix, 5), 0f);
                }

                // Without a tracker, the ACTION_UP that ends this pinch skips the vertical-fling
                // dismiss check.
                recycleVelocityTracker();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });
    }

    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
             @Override
             public boolean onDoubleTap(MotionEvent event) {
                 // Double taps cycle from below midScale to midScale at the tap point, from
                 // midScale up to maxScale, and from maxScale or above to minScale. For example,
                 // with the defaults, 1.0 goes to 1.75, then 3.0, then 1.0. Only the first step
                 // updates the pivot, so the later steps reuse the earlier tap point.
                 if (getMatrixScale() < midScale) {
                     pivotX = event.getX();
                     pivotY = event.getY();
                     animateScaleTo(ZoomImageView.this, getMatrixScale(), midScale, pivotX, pivotY);
                 }
                 else if (getMatrixScale() >= midScale && getMatrixScale() < maxScale) {
                     animateScaleTo(ZoomImageView.this, getMatrixScale(), maxScale, pivotX, pivotY);
                 }
                 else {
                     animateScaleTo(ZoomImageView.this, getMatrixScale(), minScale, pivotX, pivotY);
                 }
                 return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                 // Flings are ignored while the vertical drag is active. The velocities are
                 // negated because FlingRunnable tracks scroll position as the negative of the
                 // image offset.
                 if (!isTranslatingY) {
                     flingRunnable = new FlingRunnable(ZoomImageView.this);
                     flingRunnable.fling(getViewWidth(), getViewHeight(), (int)-velocityX, (int)-velocityY);
                     post(flingRunnable);
                 }
                 return true;
            }

            @Override
             public boolean onSingleTapConfirmed(MotionEvent e) {
                if (dragListener != null) {
                    dragListener.onDragEnd();
                }
                return true;
            }
        });
    }

    /**
     * The animator holds the view only weakly. On each frame, scaleAt replaces scaleDragMatrix
     * with a pure scale at the animated value, so any pan is dropped and centerImage recenters the
     * image.
     */
    public static void animateScaleTo(ZoomImageView imageView, float startScale, float endScale, float pivotX, float pivotY) {
        WeakReference<ZoomImageView> weakZoomImageView = new WeakReference<>(imageView);

        // Create a ValueAnimator to animate the scale
        ValueAnimator scaleAnimator = new ValueAnimator();

        // Set the start and end values for the animation
        scaleAnimator.setFloatValues(startScale, endScale);

        // Add an update listener to apply the animation changes
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (weakZoomImageView.get() != null) {
                    weakZoomImageView.get().scaleAt((float)animation.getAnimatedValue(), pivotX, pivotY);
                }
            }
        });

        // Start the animation
        scaleAnimator.start();
    }

    /**
     * Maps the intrinsic bounds through the fit and zoom matrices, not extraMatrix, into view
     * coordinates. It returns the shared displayRect instance, or null when there is no drawable.
     */
    private RectF getDisplayRect() {
        Matrix matrix = getDrawMatrix();
        Drawable d = getDrawable();
        if (null != d) {
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(displayRect);
            return displayRect;
        }
        return null;
    }

    /**
     * The fit comes first, so user transforms act in view space on the already fitted image.
     */
    private Matrix getDrawMatrix() {
        drawMatrix.set(fitMatrix);
        drawMatrix.postConcat(scaleDragMatrix);
        return drawMatrix;
    }

    private float getMatrixValue(final Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    private int getViewHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getViewWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * The index from the previous event may not be valid for this one; when the indexed lookup
     * throws, the first pointer's coordinate is used instead.
     */
    public final float getEventX(MotionEvent event) {
        try {
            return event.getX(pointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getEventY(MotionEvent event) {
        try {
            return event.getY(pointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public final void requestParentDisallowIntercept(boolean disallow) {
        ViewGroup parent;
        if ((parent = (ViewGroup) getParent()) != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Nulling the field after recycle stops later code from touching a tracker that was returned
     * to the pool.
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void animateToMinScale() {
        animateScaleTo(ZoomImageView.this, getMatrixScale(), minScale, pivotX, pivotY);
    }


    /**
     * setScale discards any previous translation, so the image is re-placed entirely by
     * centerImage.
     */
    public final void scaleAt(float scale, float focalX, float focalY) {
        scaleDragMatrix.setScale(scale, scale, focalX, focalY);
        centerImage();
    }

    /**
     * CENTER keeps the aspect ratio and fits the whole image. For example, a 2000×1000 image in a
     * 1000×1000 area scales by 0.5 to 1000×500 with a top offset of 250.
     */
    public final void updateFitMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null)
            return;
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getViewWidth(), getViewHeight());

        fitMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

    }

    /**
     * Computes a correction for scaleDragMatrix. On each axis, an image smaller than the view is
     * centered, and a larger one has any gap at its near edge closed. For example, with a view
     * width of 1000, an image spanning 30..830 gives left = 100 − 30 = 70, and one spanning
     * 50..1550 gives left = −50.
     */
    public final void centerImage() {
        RectF rectF;
        float top = 0, left = 0;
        if ((rectF = getDisplayRect()) != null) {
            float height, width;
            width = rectF.width();
            // Here height holds the view width and width holds the image width; the vertical block
            // below reuses the names the same way.
            height = getViewWidth();
            if (width < height) {
                float offsetX = (getViewWidth() - rectF.width()) / 2;
                left = offsetX - rectF.left;
            }
            else if (rectF.left > 0) {
                left = -rectF.left;
            }
            else if (rectF.right < getViewWidth()) {
                left = getViewWidth() - rectF.right;
            }

            height = rectF.height();
            width  = getViewHeight();
            if (height <= width) {
                float offsetY = (getViewHeight() - rectF.height()) / 2;
                top = offsetY - rectF.top;
            } else {
                if (rectF.top > 0) {
                    top = -rectF.top;
                }
                else if (rectF.bottom < getViewHeight()) {
                    top = getViewHeight() - rectF.bottom;
                }
            }

            // The correction is posted into scaleDragMatrix so it persists across gestures.
            // extraMatrix is appended after it, so the vertical drag offset is not clamped.
            scaleDragMatrix.postTranslate(left, top);
            Matrix imageMatrix = getDrawMatrix();

            if (isTranslatingY) {
                imageMatrix.postConcat(extraMatrix);
            }

            setImageMatrix(imageMatrix);
        }
    }

    /**
     * The length of the matrix's first column, sqrt(scaleX² + skewY²), gives the zoom factor. For
     * a plain 2× scale it is sqrt(4 + 0) = 2.
     */
    public float getMatrixScale() {
        return (float) Math.sqrt((float) Math.pow(getMatrixValue(scaleDragMatrix, Matrix.MSCALE_X), 2) + (float) Math.pow(getMatrixValue(scaleDragMatrix, Matrix.MSKEW_Y), 2));
    }

    /**
     * Returns the live matrix; FlingRunnable posts its translations straight into it.
     */
    public Matrix getScaleAndDragMatrix() {
        return scaleDragMatrix;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing a recycled bitmap throws, so the frame is skipped when the bitmap is missing or
        // recycled.
        if (getDrawable() != null && getDrawable() instanceof BitmapDrawable) {
            if (((BitmapDrawable) getDrawable()).getBitmap() == null || ((BitmapDrawable) getDrawable()).getBitmap().isRecycled()) {
                return;
            }
        }

        super.onDraw(canvas);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds resets the drag offset, refits the image and re-clamps it.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            extraMatrix.reset();
            updateFitMatrix();
            centerImage();
        }
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The detectors see every event before the switch, so pinches, double taps and flings are
        // recognised. Their return values are ignored and the event is still handled below.
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Claims the gesture from the parent at once; a later move may hand it back.
                requestParentDisallowIntercept(true);
                activePointerId = event.getPointerId(0);
                downX = lastX = getEventX(event);
                downY = lastY = getEventY(event);

                // A touch stops any running translate animation and fling and clears both modes,
                // so the finger catches the image where it is.
                if (animator != null) {
                    animator.cancel();
                }

                extraMatrix.reset();
                isTranslatingY = false;
                isDragging = false;

                velocityTracker = VelocityTracker.obtain();

                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                if (flingRunnable != null) {
                    flingRunnable.cancel();
                    flingRunnable = null;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                // When the pointer that leaves is the active one, pointer 0 or 1 (whichever
                // remains) takes over. In either case the anchors are reset to the remaining
                // pointer so the pan does not jump.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    downX = lastX = event.getX(newPointerIndex);
                    downY = lastY = event.getY(newPointerIndex);
                }
                else {
                    downX = lastX = event.getX(this.pointerIndex);
                    downY = lastY = event.getY(this.pointerIndex);
                }
                break;
            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                if (isDragging) {
                    // A pinch can leave the scale below 1; it is animated back to minScale about
                    // the origin, and centerImage recenters each frame.
                    if (getMatrixScale() < 1f) {
                        animateScaleTo(this, getMatrixScale(), minScale, 0, 0);
                    }
                    float offsetY = getMatrixValue(extraMatrix, Matrix.MTRANS_Y);

                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                        // Units of 1000 give pixels per second, the unit of minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        float velocityX = velocityTracker.getXVelocity();
                        float velocityY = velocityTracker.getYVelocity();

                        // A dismiss by fling needs a vertical speed above the minimum, more
                        // vertical than horizontal motion, active drag mode and a listener. The
                        // image then slides one full view height in the fling's direction, and the
                        // listener is told when the slide ends.
                        if (Math.abs(velocityY) > minFlingVelocity && Math.abs(velocityY) > Math.abs(velocityX) && isTranslatingY && dragListener != null) {
                            animator = new TranslateAnimator(this, offsetY, velocityY > 0 ? getViewHeight() : -getViewHeight());

                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    dragListener.onDragEnd();
                                }
                            });

                            // A vertical fling dismisses the view; the velocity tracker is left as it is
                            this.pointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
                            // This return bypasses the shared pointer-index update at the end of
                            // the method, which is why the index is computed just above.
                            return true;
                        }
                    }

                    // One sixth of the height uses integer division. For example, a height of 1200
                    // gives 200, so an offset of 150 springs back to 0.
                    if (Math.abs(offsetY) < getViewHeight() / 6) {
                        animator = new TranslateAnimator(this, offsetY, 0f);

                    }
                    else if (isTranslatingY) {
                        // The offset captured earlier still starts the slide-out animation, which
                        // moves off screen in the direction of the offset.
                        extraMatrix.reset();
                        if (dragListener != null) {
                            animator = new TranslateAnimator(this, offsetY, offsetY > 0 ? getViewHeight() : -getViewHeight());

                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    dragListener.onDragEnd();
                                }
                            });
                        }
                    }
                }
                recycleVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture only ends tracking and starts no settle animation.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                recycleVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float deltaX = getEventX(event) - lastX;
                float deltaY = getEventY(event) - lastY;

                if (!isDragging) {
                    // Dragging starts once the travel since the last point reaches touchSlop; with
                    // a slop of 8, a move of (3, 4), 5 pixels, is not yet a drag. The last point
                    // is then reset so the first pan step excludes the slop distance.
                    isDragging = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) >= touchSlop;

                    if (isDragging) {
                        lastX = getEventX(event);
                        lastY = getEventY(event);
                    }
                }

                // Panning and vertical dragging need exactly one finger and no pinch in progress.
                if (isDragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    boolean willTranslateY;
                    RectF rect = getDisplayRect();

                    if (!isTranslatingY && rect != null) {
                        // Vertical mode needs vertical travel from the down point to exceed
                        // horizontal travel plus five slops. With a slop of 8 and a horizontal
                        // travel of 10, the vertical travel must pass 50. translateToBottom is
                        // true when the finger is above its down point.
                        willTranslateY = Math.abs(getEventX(event) - downX) + touchSlop * 5 < Math.abs(getEventY(event) - downY);
                        boolean translateToBottom = getEventY(event) < downY;

                        if (willTranslateY) {
                            // Entry is allowed only when the image has no vertical pan room left
                            // in that direction: it fits vertically, or its top edge is at or
                            // below the view top as the finger moves down, or its bottom edge is
                            // at or above the view bottom as the finger moves up. The anchor is
                            // moved so the offset starts at 0.
                            if (rect.height() <= getViewHeight() || Math.round(rect.top) >= 0 && !translateToBottom || Math.round(rect.bottom) <= getViewHeight() && translateToBottom) {
                                downX = getEventX(event);
                                downY = getEventY(event);
                                isTranslatingY = true;
                            }
                        }
                    }
                    if (isTranslatingY) {
                        // The offset is absolute from the anchor, not accumulated, so each move
                        // replaces the previous translation.
                        extraMatrix.reset();
                        float ty = getEventY(event) - downY;
                        extraMatrix.postTranslate(0f, ty);
                        centerImage();
                        if (dragListener != null) {
                            dragListener.onDrag(Math.abs(ty), getViewHeight() / 6);
                        }

                        requestParentDisallowIntercept(true);
                    }
                    else {
                        // A pan uses the delta from the last point, then the image is clamped and
                        // the last point advanced.
                        deltaX = getEventX(event) - lastX;
                        deltaY = getEventY(event) - lastY;
                        scaleDragMatrix.postTranslate(deltaX, deltaY);
                        centerImage();
                        lastX = getEventX(event);
                        lastY = getEventY(event);

                        // A mostly horizontal move has horizontal travel plus one slop greater
                        // than five times its vertical travel.
                        willTranslateY = Math.abs(getEventX(event) - downX) + touchSlop > Math.abs(getEventY(event) - downY) * 5;
                        boolean translateToRight = getEventX(event) > downX;

                        if (rect != null) {
                            // Hands the gesture to the parent when the image edge is already
                            // reached in the direction of horizontal travel. && binds tighter than
                            // ||, so the leftward clause applies whether or not the move is mostly
                            // horizontal.
                            if (willTranslateY && translateToRight && Math.round(rect.left) >= 0 || !translateToRight && Math.round(rect.right) <= getViewWidth()) {
                                requestParentDisallowIntercept(false);
                            } else {
                                requestParentDisallowIntercept(true);
                            }
                        }
                    }

                }
                else {
                    // Taps, multi-touch and pinches keep the parent from intercepting.
                    requestParentDisallowIntercept(true);
                }

                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                break;
            }
        }

        // Chooses the index used by getEventX and getEventY for the next event, falling back to
        // pointer 0 when no pointer is active.
        this.pointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);

        // Every event is consumed, so the view receives the full gesture stream.
        return true;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can set a drawable before this class's field initializers
        // run, when these fields are still null; fitting is skipped in that case.
        if (fitMatrix == null || displayRect == null) {
            return;
        }
        updateFitMatrix();
        centerImage();
    }

    public void setOnDragListener(ZoomImageView.OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Each call replaces the vertical offset and reports it with the same one-sixth threshold used
     * during dragging. extraMatrix is only drawn while isTranslatingY is set.
     */
    public void setMatrixTranslateY(float ty) {
        extraMatrix.reset();
        extraMatrix.postTranslate(0f, ty);
        centerImage();
        if (dragListener != null) {
            dragListener.onDrag(Math.abs(ty), getViewHeight() / 6);
        }
    }

    /**
     * Drives a fling by turning OverScroller positions into per-frame translations of
     * scaleDragMatrix, where the scroll position is the negated left and top of the displayed
     * image.
     */
    public static class FlingRunnable implements Runnable
    {
        public WeakReference<ZoomImageView> view;
        public final OverScroller scroller;
        public int lastX;
        public int lastY;
        public static final int MAX_SIZE = 16;

        public FlingRunnable(ZoomImageView view)
        {
            scroller = new OverScroller(view.getContext());
            this.view = new WeakReference<>(view);
        }

        /**
         * Once forced to finish, the scroller makes the next run return at once.
         */
        public void cancel()
        {
            scroller.forceFinished(true);
        }

        public void fling(int viewWidth, int viewHeight, int velocityX, int velocityY)
        {
            if (view.get() == null) {
                return;
            }

            RectF displayRect = view.get().getDisplayRect();
            if (null == displayRect) {
                return;
            }

            // For example, with a view width of 1000 and an image 1500 wide at left −200, startX
            // is 200 and the horizontal range is 0..500. An image no wider than the view gets a
            // range pinned to startX, so it does not move horizontally.
            final int startX = Math.round(-displayRect.left);
            final int minX;
            final int maxX;
            final int minY;
            final int maxY;

            if (viewWidth < displayRect.width()) {
                minX = 0;
                maxX = Math.round(displayRect.width() - viewWidth);
            } else {
                minX = maxX = startX;
            }

            // A taller image gets a range of minus to plus its overflow. A shorter one gets its
            // negative height difference up to 0.
            final int startY = Math.round(-displayRect.top);
            if (viewHeight < displayRect.height()) {
                minY = -Math.round(displayRect.height() - viewHeight);
                maxY = Math.round(displayRect.height() - viewHeight);
            } else {
                minY = Math.round(displayRect.height() - viewHeight);
                maxY = 0;
            }

            lastX = startX;
            lastY = startY;

            // The scroller is skipped only when both start positions already equal their maxima;
            // run then finds the scroller finished and does nothing.
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, minX,
                        maxX, minY, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (scroller.isFinished() || view.get() == null) {
                return;
            }

            // The translation is old minus new because the scroll position is the negated image
            // offset. centerImage clamps each step, and the runnable reposts for the next
            // animation frame until the scroll ends.
            if (scroller.computeScrollOffset()) {
                final int newX = scroller.getCurrX();
                final int newY = scroller.getCurrY();
                view.get().getScaleAndDragMatrix().postTranslate(lastX-newX, lastY-newY);
                view.get().centerImage();
                lastX = newX;
                lastY = newY;

                view.get().postOnAnimation(this);
            }
        }
    }

    /**
     * Animates the vertical offset through setMatrixTranslateY. It holds the view only weakly.
     */
    public static class TranslateAnimator extends ValueAnimator {
        public WeakReference<ZoomImageView> view;

        public TranslateAnimator(ZoomImageView view, float startTy, float endTy) {
            this.view = new WeakReference<>(view);

            setFloatValues(startTy, endTy);
            addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (TranslateAnimator.this.view.get() != null)
                        ((ZoomImageView) TranslateAnimator.this.view.get()).setMatrixTranslateY((float) animation.getAnimatedValue());
                }
            });
            // Starting inside the constructor means creating the animator runs it. Listeners added
            // right after construction still receive onAnimationEnd, which the dismiss paths rely
            // on.
            start();
        }
    }
}
