/*
 * Animates views flying outward from a focal point when they disappear and inward toward their
 * place when they appear. Start and end captures record each view's on-screen bounds. onAppear
 * slides a view in from an offset to its current translation with deceleration, and onDisappear
 * slides it out to an offset with acceleration. calculateOffset derives that offset from the
 * epicenter or the scene root's center. The screenLocation array is shared scratch space for the
 * captures and the offset, so calls on one instance must not overlap.
 */
package app.ui;

import androidx.transition.TransitionValues;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class ExplodeTransition extends TransitionBase {
    /**
     * captureBounds and both animation callbacks use a string literal equal to this key, so the
     * two must stay in sync.
     */
    public static final String SCREEN_BOUNDS_KEY = "android:explode:screenBounds";
    /**
     * calculateOffset overwrites this array with the scene root's location and then with the
     * computed offset, which the callers read right after the call.
     */
    public int[] screenLocation = new int[2];
    public static final TimeInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static float hypot(float x, float y) {
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /** Distance from the given point inside the view to its farthest corner. */
    public static float maxDistance(View view, int x, int y) {
        // Example: for a 100 by 60 view and the point (30, 20), the legs are max(30, 70) = 70 and
        // max(20, 40) = 40, giving sqrt(6500), about 80.6.
        return hypot(Math.max(x, view.getWidth() - x), Math.max(y, view.getHeight() - y));
    }

    private void captureBounds(TransitionValues transitionValues) {
        View view = transitionValues.view;
        view.getLocationOnScreen(this.screenLocation);
        int left = this.screenLocation[0];
        int top = this.screenLocation[1];
        // The bounds are in screen coordinates, with right and bottom taken from the view's
        // current size.
        Rect rect = new Rect(left, top, view.getWidth() + left, view.getHeight() + top);
        transitionValues.values.put("android:explode:screenBounds", rect);
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        captureBounds(transitionValues);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        captureBounds(transitionValues);
    }

    @Override
    @Nullable
    public Animator onAppear(ViewGroup viewGroup, View view, TransitionValues startValues, TransitionValues endValues) {
        // With no end values there are no bounds to animate toward, so no animator is created.
        if (endValues == null) {
            return null;
        }
        Rect rect = (Rect) endValues.values.get("android:explode:screenBounds");
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // After this call screenLocation holds the offset. The view starts that far from its
        // translation, pushed away from the focal point, and ends at its own translation.
        calculateOffset(viewGroup, rect, this.screenLocation);
        float startX = translationX + this.screenLocation[0];
        float startY = translationY + this.screenLocation[1];
        return AnimatorFactory.createAnimator(view, endValues, rect.left, rect.top, startX, startY, translationX, translationY, DECELERATE_INTERPOLATOR, this);
    }

    @Override
    @Nullable
    public Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null) {
            return null;
        }
        Rect rect = (Rect) startValues.values.get("android:explode:screenBounds");
        int left = rect.left;
        int top = rect.top;
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        float endY = translationY;
        float endX = translationX;
        // If a screen location was saved on the view under this tag, the end translation is
        // shifted by the difference and the bounds are moved there before the offset is computed.
        // Example: saved (120, 300) with bounds at (100, 280) adds 20 to both endX and endY.
        int[] savedLocation = (int[]) startValues.view.getTag(TransitionResources.TagIds.SCREEN_LOCATION_TAG);
        if (savedLocation != null) {
            endX += savedLocation[0] - rect.left;
            endY += savedLocation[1] - rect.top;
            rect.offsetTo(savedLocation[0], savedLocation[1]);
        }
        calculateOffset(viewGroup, rect, this.screenLocation);
        // left and top were read before offsetTo, so the animator receives the originally captured
        // position.
        return AnimatorFactory.createAnimator(view, startValues, left, top, translationX, translationY, endX + this.screenLocation[0], endY + this.screenLocation[1], ACCELERATE_INTERPOLATOR, this);
    }

    public ExplodeTransition() {
        setPropagation(new RadialPropagation());
    }

    public ExplodeTransition(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        setPropagation(new RadialPropagation());
    }

    /**
     * Callers pass this.screenLocation as offset. The root's location is copied to locals before
     * offset is written, so reusing the array is allowed.
     */
    public final void calculateOffset(View view, Rect rect, int[] offset) {
        view.getLocationOnScreen(this.screenLocation);
        int locationX = this.screenLocation[0];
        int locationY = this.screenLocation[1];
        Rect epicenter = getEpicenter();
        int focalX;
        int focalY;
        if (epicenter == null) {
            // Without an epicenter, the focal point is the center of the scene root in screen
            // coordinates, including its translation.
            focalX = (view.getWidth() / 2) + locationX + Math.round(view.getTranslationX());
            focalY = (view.getHeight() / 2) + locationY + Math.round(view.getTranslationY());
        } else {
            focalX = epicenter.centerX();
            focalY = epicenter.centerY();
        }
        int centerX = rect.centerX();
        int centerY = rect.centerY();
        float dx = centerX - focalX;
        float dy = centerY - focalY;
        // A zero vector would make dx / distance divide by zero. Each component is instead drawn
        // from [-1, 1).
        if (dx == 0.0f && dy == 0.0f) {
            // Pick a random direction when the view sits exactly on the focal point
            dx = ((float) (Math.random() * 2.0d)) - 1.0f;
            dy = ((float) (Math.random() * 2.0d)) - 1.0f;
        }
        float distance = hypot(dx, dy);
        float maxDist = maxDistance(view, focalX - locationX, focalY - locationY);
        // The unit direction from the focal point is scaled by the distance from that point to the
        // root's farthest corner. Example: dx 30, dy 40, distance 50 and maxDist 200 give the
        // offset (120, 160).
        offset[0] = Math.round((dx / distance) * maxDist);
        offset[1] = Math.round(maxDist * (dy / distance));
    }
}
