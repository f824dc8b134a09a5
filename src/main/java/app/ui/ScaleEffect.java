/*
 * Supplies scale animations for views appearing and disappearing, choosing a factor pair from the
 * four scale fields according to reverse. createScaleAnimator multiplies the view's current scale
 * by both factors, so a view at scale 2 with factors 1.0 and 1.1 animates from 2.0 to 2.2, then
 * snaps back to 2.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import lombok.Getter;
import lombok.Setter;

public final class ScaleEffect implements AppearAnimatorProvider {
    @Getter
    @Setter
    public float fromScale = 1f;
    @Getter
    @Setter
    public float toScale = 1.1f;
    @Getter
    @Setter
    public float shrinkScale = 0.8f;
    @Getter
    @Setter
    public float restScale = 1.0f;

    /**
     * Checked only by onAppear; onDisappear builds its animator whatever this is set to.
     */
    @Setter
    public boolean enabled = true;
    @Getter
    @Setter
    public boolean reverse = false;

    public ScaleEffect() {
        // The no-argument constructor selects reverse mode, unlike the field's default of false.
        this(true);
    }
    public ScaleEffect(boolean reverse){
        this.reverse = reverse;
    }

    // Scales relative to the view's current scale and restores that scale when the animation ends
    public static Animator createScaleAnimator(View view, float alphaFrom, float alphaTo){
        // Captured when the animator is built, not when it starts; these are the values written
        // back at the end.
        float scaleX = view.getScaleX();
        float scaleY = view.getScaleY();
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X,scaleX * alphaFrom,scaleX * alphaTo),PropertyValuesHolder.ofFloat(View.SCALE_Y,scaleY * alphaFrom,scaleY * alphaTo));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setScaleX(scaleX);
                view.setScaleY(scaleY);
            }
        });
        return animator;
    }

    public boolean isEnabled() {
        return enabled;
    }


    @Override
    @Nullable
    public Animator onAppear(@NonNull ViewGroup container, @NonNull View fromView) {
        if (!enabled)
            return null;
        // With the default fields, reverse appear grows 1.0 to 1.1; otherwise it shrinks 1.0 to
        // 0.8.
        if (reverse) {
            return createScaleAnimator(fromView,fromScale,toScale);
        }
        return createScaleAnimator(fromView,restScale,shrinkScale);
    }

    @Override
    @Nullable
    public Animator onDisappear(@NonNull ViewGroup container, @NonNull View toView) {
        // With the default fields, reverse disappear runs 0.8 to 1.0; otherwise 1.1 to 1.0.
        if (reverse) {
            return createScaleAnimator(toView,shrinkScale,restScale);
        }
        return createScaleAnimator(toView,toScale,fromScale);
    }
}
