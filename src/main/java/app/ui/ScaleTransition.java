package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Builds animators that scale a view relative to its current scale when it appears or
 * disappears. The view's original scale is restored when an animation ends.
 */
@RequiresApi(21)
public final class ScaleTransition implements AnimatorProvider {

  public float scaleInStart = 1.0f;
  public float scaleInEnd = 1.1f;
  public float scaleOutStart = 0.8f;
  public float scaleOutEnd = 1.0f;
  public boolean enabled = true;
  public boolean reverse;

  public ScaleTransition() {
    // The no-argument constructor turns reverse on, while the field alone defaults to false.
    this(true);
  }

  public ScaleTransition(boolean reverse) {
    this.reverse = reverse;
  }

  /** Animates the view's scale from {@code pivotX} to {@code pivotY} times its current scale. */
  public static Animator createScaleAnimator(View view, float pivotX, float pivotY) {
    // The scale is captured when the animator is built, not when it starts.
    final float originalScaleX = view.getScaleX();
    final float originalScaleY = view.getScaleY();
    Animator animator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(
                View.SCALE_X, originalScaleX * pivotX, originalScaleX * pivotY),
            PropertyValuesHolder.ofFloat(
                View.SCALE_Y, originalScaleY * pivotX, originalScaleY * pivotY));

    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // Restoring on end also covers cancellation, because a cancelled Animator still
            // reports its end.
            view.setScaleX(originalScaleX);
            view.setScaleY(originalScaleY);
          }
        });

    return animator;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Nullable
  @Override
  public Animator onAppear(@NonNull ViewGroup dynamicPlayerConstraint, @NonNull View startView) {
    if (!enabled) {
      return null;
    }
    if (reverse) {
      // With the defaults this grows the view from 1.0 to 1.1 times its scale.
      return createScaleAnimator(startView, scaleInStart, scaleInEnd);
    } else {
      // With the defaults this shrinks the view from 1.0 to 0.8 times its scale.
      return createScaleAnimator(startView, scaleOutEnd, scaleOutStart);
    }
  }

  @Nullable
  @Override
  public Animator onDisappear(@NonNull ViewGroup dynamicPlayerConstraint, @NonNull View endView) {
    // enabled is not consulted here, so disappearing views animate even when disabled.
    if (reverse) {
      return createScaleAnimator(endView, scaleOutStart, scaleOutEnd);
    } else {
      return createScaleAnimator(endView, scaleInEnd, scaleInStart);
    }
  }

  public float getScaleOutEnd() {
    return scaleOutEnd;
  }

  public float getScaleInEnd() {
    return scaleInEnd;
  }

  public float getScaleOutStart() {
    return scaleOutStart;
  }

  public float getScaleInStart() {
    return scaleInStart;
  }

  public boolean isReverse() {
    return reverse;
  }

  public void setReverse(boolean reverse) {
    this.reverse = reverse;
  }

  /** The default value is {@code 1.0}. */
  public void setScaleOutEnd(float scaleOutEnd) {
    this.scaleOutEnd = scaleOutEnd;
  }

  /** The default value is {@code 0.8}. */
  public void setScaleOutStart(float scaleOutStart) {
    this.scaleOutStart = scaleOutStart;
  }

  /** The default value is {@code 1.0}. */
  public void setScaleInStart(float scaleInStart) {
    this.scaleInStart = scaleInStart;
  }

  /** The default value is {@code 1.1}. */
  public void setScaleInEnd(float scaleInEnd) {
    this.scaleInEnd = scaleInEnd;
  }

  /** When disabled, no animator is created for appearing views. */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
