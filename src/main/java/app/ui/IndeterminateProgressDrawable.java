/*
 * Animates an indeterminate progress drawable with an infinitely repeating ObjectAnimator that
 * sweeps fraction from 0 to 1 every 333 ms. Each frame rewrites the shared MORPH_VALUES_3
 * positions, takes up any pending color and invalidates the drawable. On each repeat the color
 * index advances and a color update is flagged. captureColor then shifts segmentColors down one
 * slot and puts the next indicator color into slot 0. startAnimator creates the animator lazily
 * and resets colors before starting it.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;

import java.util.Arrays;

public final class IndeterminateProgressDrawable extends ProgressDrawableBase<ObjectAnimator> {
    /**
     * Exposes fraction to ObjectAnimator, and set goes through setFraction, so every animated
     * value also updates positions and colors.
     */
    public static final Property<IndeterminateProgressDrawable, Float> ANIMATION_FRACTION =
            new Property<IndeterminateProgressDrawable, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(IndeterminateProgressDrawable object) {
                    return object.getFraction();
                }

                @Override
                public void set(IndeterminateProgressDrawable object, Float value) {
                    object.setFraction(value);
                }
            };
    public static final int ANIMATOR_DURATION = 333;
    public static final int SEGMENT_DURATION = 667;

    public SegmentInterpolator interpolator;
    public ObjectAnimator animator;
    public int currentIndex = 1;
    public boolean needsColorUpdate;
    public final ProgressSpec spec;
    public float fraction;

    public IndeterminateProgressDrawable(@NonNull IndeterminateSpec spec) {
        super(3);
        this.spec = spec;
        this.interpolator = new SegmentInterpolator();
    }

    private float getFraction() {
        return fraction;
    }

    @ScaleLevel
    public void setFraction(float fraction) {
        this.fraction = fraction;
        // Turns the fraction into milliseconds within the cycle; for example, fraction 0.5 gives
        // (int)(0.5 * 333) = 166.
        updateSegments((int) (fraction * ANIMATOR_DURATION));
        captureColor();
        drawable.invalidateSelf();
    }

    @Override
    public void registerAnimatorsCompleteCallback(@Nullable AnimatableSupport.ProgressCallback callback) {
        // No callbacks for indeterminate path so nothing to do here.
    }

    @Override
    public void requestCancelAnimatorAfterCurrentCycle() {
        // No callbacks for indeterminate path so nothing to do here.
    }

    @Override
    public void startAnimator() {
        initAnimator();
        resetColors();
        animator.start();
    }

    @Override
    public void cancelAnimatorImmediately() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void unregisterAnimatorsCompleteCallback() {
        // no-op
    }

    @Override
    public void invalidateSpecValues() {
        resetColors();
    }

    private void initAnimator() {
        if (animator == null) {
            // Created only once, so later startAnimator calls reuse the same animator and
            // listener.
            animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
            animator.setDuration(ANIMATOR_DURATION);
            // A null interpolator makes ValueAnimator use linear timing, so fraction grows evenly
            // with time.
            animator.setInterpolator(null);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            super.onAnimationRepeat(animation);
                            // Move on to the next indicator color once per cycle.
                            currentIndex = (currentIndex + 1) % spec.indicatorColors.length;
                            // Makes the next captureColor call take the newly selected color.
                            needsColorUpdate = true;
                        }
                    });
        }
    }

    private void updateSegments(int animationFraction) {
        // Start position
        MORPH_VALUES_3[0] = 0;
        float in = animationFraction(animationFraction, 0, SEGMENT_DURATION);
        MORPH_VALUES_3[1] = MORPH_VALUES_3[2] = interpolator.getInterpolation(in);
        // The second pair uses the input shifted by 333/667 (about 0.5), so it leads the first
        // pair through the interpolator.
        MORPH_VALUES_3[3] = MORPH_VALUES_3[4] = interpolator.getInterpolation(in + 333f / 667f);
        // End position
        MORPH_VALUES_3[5] = 1;
    }

    @ScaleLevel
    public void resetColors() {
        needsColorUpdate = true;
        // The fill below already shows index 0, so the next captured color starts from the second
        // entry.
        currentIndex = 1;
        // Set all colors initially to first color.
        Arrays.fill(segmentColors, ThemeColors.modulateAlpha(spec.indicatorColors[0], drawable.getAlpha()));
    }

    /** Capture the next color in the animation cycle. */
    public final void captureColor() {
        // Shifts only when a color is pending and the second pair's position is still below 1;
        // otherwise the update waits for a later frame.
        if (needsColorUpdate && MORPH_VALUES_3[3] < 1) {
            // Moves older colors down one slot and drops the one in slot 2 before slot 0 takes the
            // next color.
            segmentColors[2] = segmentColors[1];
            segmentColors[1] = segmentColors[0];
            // This is the next color to display.
            int nextColor = spec.indicatorColors[currentIndex];
            // Apply alpha to next color so animators that change global alpha still work.
            int alpha = drawable.getAlpha();
            nextColor = ThemeColors.modulateAlpha(nextColor, alpha);
            segmentColors[0] = nextColor;
            needsColorUpdate = false;
        }
    }
}
