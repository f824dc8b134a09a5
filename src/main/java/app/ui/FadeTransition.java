/*
 * Builds fade animators for views entering or leaving a parent, each driven by one ValueAnimator
 * that runs from 0 to 1. onAppear and onDisappear take a target alpha from the view's current
 * alpha and hand it to createFadeAnimator. That method maps each frame's progress to an alpha and
 * pins the view to a final alpha once the animator ends. appearEndFraction affects only appearing
 * views.
 */
package app.ui;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 淡入淡出动画。
 */
public final class FadeTransition implements VisibilityTransition {

    /**
     * Passed as the end fraction for appearing views, while disappearing views always pass 1; the
     * value is not range-checked here.
     */
    public float appearEndFraction = 1;

    /**
     * 按照透明度创建渐入渐出动画，结束时恢复为 finalAlpha
     */
    public static Animator createFadeAnimator(final View view,
                                               float startAlpha, float endAlpha, @FloatRange(from = 0, to = 1) float startFraction,
                                               @FloatRange(from = 0, to = 1) final float endFraction, final float finalAlpha) {
        // Animates a plain 0..1 progress rather than the alpha itself, so the start and end
        // fraction window can be applied in the update listener.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                view.setAlpha(InterpolationUtils.lerp(startAlpha, endAlpha, startFraction, endFraction, fraction));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after a cancel, so the view is left at finalAlpha whether or not the
                // fade completed.
                view.setAlpha(finalAlpha);
            }
        });
        return animator;
    }

    @Nullable
    @Override
    public Animator onDisappear(@NonNull ViewGroup parent, @NonNull View exitingView) {
        // A fully transparent view is treated as alpha 1 so the fade still has a visible range.
        // For example, alpha 0.6 fades 0.6→0 and is set back to 0.6 at the end, while alpha 0
        // fades 1→0 and ends at 1.
        final float endAlpha = exitingView.getAlpha() == 0 ? 1 : exitingView.getAlpha();
        return createFadeAnimator(exitingView, endAlpha, 0, 0, 1, endAlpha);
    }

    @Nullable
    @Override
    public Animator onAppear(@NonNull ViewGroup parent, @NonNull View enteringView) {
        final float endAlpha = enteringView.getAlpha() == 0 ? 1 : enteringView.getAlpha();
        // Fades 0→endAlpha within the window ending at appearEndFraction, and leaves the view at
        // endAlpha when finished.
        return createFadeAnimator(enteringView, 0, endAlpha, 0, appearEndFraction, endAlpha);
    }

    public float getAppearEndFraction() {
        return appearEndFraction;
    }

    public void setAppearEndFraction(float appearEndFraction) {
        this.appearEndFraction = appearEndFraction;
    }
}
