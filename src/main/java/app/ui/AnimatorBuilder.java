/*
 * Declares a fluent builder for animations in which most setters, the attach and detach methods
 * and build return the builder itself, so calls can be chained. It also exposes the interpolator
 * and evaluator it holds. Several setters take the RefreshComponent being animated.
 */
package app.ui;

import android.graphics.Interpolator;
import androidx.annotation.NonNull;
import android.animation.Animator;
import android.animation.ValueAnimator;

public interface AnimatorBuilder {

    AnimatorBuilder setAnimated(boolean animated);

    AnimatorBuilder setTarget(@NonNull RefreshComponent component, boolean toEnd);

    AnimatorBuilder setScale(float scale);

    AnimatorBuilder build();

    /**
     * Unlike the chaining methods, this returns a ValueAnimator heading to the given value, so it
     * ends a chain instead of continuing it.
     */
    ValueAnimator createAnimator(int toValue);

    AnimatorBuilder attachAnimator(Animator animator, boolean stopInterpolatorValue);

    AnimatorBuilder setDuration(@NonNull RefreshComponent component, int duration);

    AnimatorBuilder setListener(@NonNull AnimatorListener animatorListener);

    AnimatorBuilder setStartDelay(int offsetDelay);

    AnimatorBuilder setRepeat(int count, boolean stopInterpolatorValue);

    AnimatorBuilder detachAnimator(Animator animator, boolean stopInterpolatorValue);

    @NonNull
    Interpolator getInterpolator();

    AnimatorBuilder setPivot(@NonNull RefreshComponent component, boolean toEnd);

    @NonNull
    RefreshLayout getEvaluator();

    AnimatorBuilder setProperty(@NonNull RefreshComponent component);

}
