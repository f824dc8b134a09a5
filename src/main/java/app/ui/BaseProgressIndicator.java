package app.ui;

import androidx.annotation.AttrRes;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ProgressBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Base class for progress indicators.
 */
public abstract class BaseProgressIndicator<S extends ProgressIndicatorSpec> extends ProgressBar {

  public static final float DEFAULT_OPACITY = 0.2F;
  public static final int MAX_ALPHA = 255;
  public static final int MAX_PROGRESS = 1000;
  public static final int DEFAULT_STYLE_RES =
      IndicatorResources.style.baseProgressStyle;

  /**
   * Posted by showWithDelay and cancelled on detach and by hideAfterMinimumShowTime, so a delayed
   * show never fires on a detached or hidden view.
   */
  public final Runnable showRunnable =
      new Runnable() {
        @Override
        public void run() {
          showNow();
        }
      };

  public final Runnable hideRunnable =
      new Runnable() {
        @Override
        public void run() {
          hideNow();
          // Resets to -1 to mark that no show is currently being timed; showNow sets it again only
          // when a minimum show time is configured.
          lastShowStartTime = -1L;
        }
      };

  /**
   * Runs when the indeterminate animation ends. It switches to determinate mode and applies the
   * progress that setProgressInternal stored. It is registered only when both drawables exist.
   */
  public final AnimatableDrawable.AnimationCallback indeterminateCallback =
      new AnimatableDrawable.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
          BaseProgressIndicator.this.setIndeterminate(false);
          BaseProgressIndicator.this.setProgressInternal(targetProgress, targetSkipAnimation);
        }
      };

  /**
   * Applies the visibility for after hiding once a drawable's animation ends, unless a progress
   * change is pending.
   */
  public final AnimatableDrawable.AnimationCallback drawableCallback =
      new AnimatableDrawable.AnimationCallback() {
        @Override
        public void onAnimationEnd(Drawable drawable) {
          super.onAnimationEnd(drawable);
          // While a progress change waits on the indeterminate animation, the visibility is left
          // as it is; setIndeterminate clears the flag.
          if (!BaseProgressIndicator.this.animationPending) {
            BaseProgressIndicator.this.setVisibility(visibilityAfterHide);
          }
        }
      };

  /** The delay in milliseconds before the progress indicator is shown. */
  public final int minShowDelay;

  /** The minimum amount of time in milliseconds the progress indicator stays shown before hiding. */
  public final int minHideDelay;

  public int targetProgress;
  public boolean targetSkipAnimation;
  public long lastShowStartTime = -1L;

  public S spec;
  public boolean animationPending = false;

  /** The visibility applied after the progress indicator is hidden. */
  public int visibilityAfterHide = INVISIBLE;

  public boolean isInitialized;

  public AnimationScale animatorDurationScaleProvider;

  public BaseProgressIndicator(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    super(
        ContextHelper.wrapContext(context, attrs, defStyleAttr, DEFAULT_STYLE_RES),
        attrs,
        defStyleAttr);
    // Reads the wrapped context back so the spec and the attributes resolve against the same
    // themed context given to ProgressBar.
    context = getContext();

    spec = createSpec(context, attrs);

    TypedArray a =
            AttributeHelper.obtainStyledAttributes(
            context, attrs, IndicatorResources.styleable.BaseProgressIndicator,
            defStyleAttr, defStyleRes);

    // Is -1 when the attribute is absent; showWithDelay treats any value of 0 or below as "show at
    // once".
    minShowDelay = a.getInt(IndicatorResources.styleable.showDelay, -1);
    // Is capped at 1000 ms (MAX_PROGRESS), and is -1 when absent, in which case showNow records no
    // start time.
    minHideDelay =
        Math.min(a.getInt(IndicatorResources.styleable.hideDelay, -1), MAX_PROGRESS);
    a.recycle();

    animatorDurationScaleProvider =
        new AnimationScale();

    // Until this is set, animateVisibility returns early, so visibility callbacks that arrive
    // during construction do nothing.
    isInitialized = true;
  }

  @Nullable
  private DrawingDelegate<S> getCurrentDrawingDelegate() {
    // Returns null when the drawable for the current mode is missing.
    return (DrawingDelegate<S>)
        (isIndeterminate()
            ? getIndeterminateDrawable() != null
                ? getIndeterminateDrawable().getDrawingDelegate()
                : null
            : getProgressDrawable() != null ? getProgressDrawable().getDrawingDelegate() : null);
  }

  /**
   * Expects the drawable for the current mode to be set and to be an IndicatorDrawable.
   */
  public void animateVisibility(boolean inAnimation) {
    if (!isInitialized) {
      return;
    }
    ((IndicatorDrawable) getCurrentDrawable())
        .setVisibleAnimated(isVisibleToUser(), /* restart= */ false, inAnimation);
  }

  /**
   * Hide the progress indicator if it's currently showing. If the time showing the progress
   * indicator is less than the minimum show time set in the {@link #minHideDelay}, the hide call
   * will initiate and execute after the delta time hits the minimum show time.
   */
  public void hideAfterMinimumShowTime() {
    // If the view is not visible there is nothing to hide, so only a pending delayed show is
    // cancelled.
    if (getVisibility() != VISIBLE) {
      removeCallbacks(showRunnable);
      return;
    }

    // Drops any earlier scheduled hide so that only one runs.
    removeCallbacks(hideRunnable);
    // With minHideDelay 500 and a show that started 200 ms ago, the hide is posted 300 ms later.
    long diff = SystemClock.uptimeMillis() - lastShowStartTime;
    if (diff >= minHideDelay) {
      hideRunnable.run();
    } else {
      postDelayed(hideRunnable, minHideDelay - diff);
    }
  }

  public final void hideNow() {
    ((IndicatorDrawable) getCurrentDrawable()).setVisibleAnimated(false, false, true);
    // Goes INVISIBLE here only if no drawable is still visible; otherwise drawableCallback applies
    // visibilityAfterHide when the hide animation ends.
    if (areDrawablesHidden()) {
      setVisibility(INVISIBLE);
    }
  }

  /** Shows the indicator immediately. */
  public final void showNow() {
    // The start time is recorded only when a minimum show time exists; otherwise it stays -1.
    if (minHideDelay > 0) {
      lastShowStartTime = SystemClock.uptimeMillis();
    }
    setVisibility(VISIBLE);
  }
  
  public final boolean areDrawablesHidden() {
    return ((getProgressDrawable() == null || !getProgressDrawable().isVisible())
        && (getIndeterminateDrawable() == null || !getIndeterminateDrawable().isVisible()));
  }

  /**
   * Walks up the parents while each one is VISIBLE. At the root with no parent, the window
   * visibility decides; a parent that is not a View counts as visible.
   */
  public boolean isViewTreeVisible() {
    View view = this;
    while (view.getVisibility() == View.VISIBLE) {
      ViewParent parent = view.getParent();
      if (parent == null) {
        return getWindowVisibility() == VISIBLE;
      }
      if (!(parent instanceof View)) {
        return true;
      }
      view = (View) parent;
    }
    return false;
  }

  @Override
  public void invalidate() {
    super.invalidate();
    // Also invalidates the drawable so that it redraws itself, not only the view.
    if (getCurrentDrawable() != null) {
      getCurrentDrawable().invalidateSelf();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Callbacks are registered on attach and removed on detach, so they are only active while
    // attached.
    registerDrawableCallbacks();
    if (isVisibleToUser()) {
      showNow();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Cancels a posted show or hide so that neither runs after detach.
    removeCallbacks(hideRunnable);
    removeCallbacks(showRunnable);

    ((IndicatorDrawable) getCurrentDrawable()).resetAnimation();
    unregisterDrawableCallbacks();
    super.onDetachedFromWindow();
  }

  @Override
  public synchronized void onDraw(@NonNull Canvas canvas) {
    // The save and restore undo the padding translate and clip below.
    int count = canvas.save();

    if (getPaddingLeft() != 0 || getPaddingTop() != 0) {
      canvas.translate(getPaddingLeft(), getPaddingTop());
    }

    // Clips the drawing area to the content inside the padding.
    if (getPaddingRight() != 0 || getPaddingBottom() != 0) {
      // With a 100x40 view and 8 px padding on each side, drawing is shifted by (8, 8) and clipped
      // to 84x24.
      canvas.clipRect(
          0,
          0,
          getWidth() - (getPaddingLeft() + getPaddingRight()),
          getHeight() - (getPaddingTop() + getPaddingBottom()));
    }

    getCurrentDrawable().draw(canvas);

    canvas.restoreToCount(count);
  }

  @Override
  public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    DrawingDelegate<S> delegate = getCurrentDrawingDelegate();
    if (delegate == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    int width = delegate.getPreferredWidth();
    int height = delegate.getPreferredHeight();

    // A negative preferred size falls back to the measure spec; otherwise padding is added, so a
    // preferred 48 with 4 + 4 padding gives 56.
    int desiredWidth = width < 0 ? View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec) : width + getPaddingLeft() + getPaddingRight();
    int desiredHeight = height < 0 ? View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec) : height + getPaddingTop() + getPaddingBottom();

    setMeasuredDimension(desiredWidth, desiredHeight);
  }

  @Override
  public void onVisibilityChanged(@NonNull View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Animates in only when the change makes the view VISIBLE.
    animateVisibility(visibility == VISIBLE);
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    // Window visibility changes are applied without the in-animation.
    animateVisibility(/* inAnimation= */ false);
  }

  /**
   * Sets the provider of the animator duration scale for this view and its drawables.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @VisibleForTesting
  public void setAnimatorDurationScaleProvider(@NonNull AnimationScale provider) {
    animatorDurationScaleProvider = provider;
    if (getProgressDrawable() != null) {
      getProgressDrawable().animatorDurationScaleProvider = provider;
    }
    if (getIndeterminateDrawable() != null) {
      getIndeterminateDrawable().animatorDurationScaleProvider = provider;
    }
  }

  /**
   * Sets the animation style when hiding the progress indicator.
   *
   * @see #getHideAnimationBehavior()
   */
  public void setHideAnimationBehavior(int hideAnimationBehavior) {
    spec.hideAnimationBehavior = hideAnimationBehavior;
    invalidate();
  }

  /**
   * Sets whether to show the indeterminate drawable or not.
   *
   * @param indeterminate {@code true} to show the indeterminate drawable, {@code false} to show the
   *     determinate drawable. The animation of the previous drawable is reset.
   */
  @Override
  public synchronized void setIndeterminate(boolean indeterminate) {
    // Leaving the mode unchanged returns early, so running animations are not reset.
    if (indeterminate == isIndeterminate()) {
      return;
    }

    IndicatorDrawable currentDrawable = (IndicatorDrawable) getCurrentDrawable();
    if (currentDrawable != null) {
      // Resets the outgoing drawable before the mode switch.
      currentDrawable.resetAnimation();
    }

    super.setIndeterminate(indeterminate);

    // Read again, because after the switch the current drawable belongs to the other mode.
    currentDrawable = (IndicatorDrawable) getCurrentDrawable();
    if (currentDrawable != null) {
      currentDrawable.setVisibleAnimated(isVisibleToUser(), /* restart= */ false, false);
    }

    // Restarts the indeterminate animator only while the user can see it.
    if (currentDrawable instanceof IndeterminateDrawable && isVisibleToUser()) {
      ((IndeterminateDrawable<S>) currentDrawable).getAnimator().restart();
    }

    // Any progress that was waiting on the indeterminate animation is now settled.
    animationPending = false;
  }

  /** Sets the drawable that will be drawn by the progress bar in indeterminate mode. */
  @Override
  public void setIndeterminateDrawable(@Nullable Drawable drawable) {
    if (drawable == null) {
      super.setIndeterminateDrawable(null);
      return;
    }

    // Only IndeterminateDrawable is accepted; null clears the drawable instead.
    if (!(drawable instanceof IndeterminateDrawable)) {
      throw new IllegalArgumentException(
          "Cannot set framework drawable as indeterminate drawable.");
    }

    // Reset animation before set drawable
    IndeterminateDrawable<S> indeterminateDrawable = (IndeterminateDrawable<S>) drawable;
    indeterminateDrawable.resetAnimation();
    super.setIndeterminateDrawable(indeterminateDrawable);
  }

  /**
   * Sets the colors to use for the indicator. Can be single or multiple colors.
   *
   * <p>If an empty array is passed, the theme's indicator color attribute will be used.
   *
   * @param colors The colors to use for the indicator.
   */
  public void setIndicatorColor(@ColorRes int... colors) {
    // An empty array is replaced by the single theme indicator color, or -1 when the attribute is
    // missing.
    if (colors.length == 0) {
      colors =
          new int[] {
            ThemeColors.getColorOrDefault(
                      getContext(), IndicatorResources.attr.indicatorColor, -1)
          };
    }

    // Identical colors skip the animator update and redraw. The indeterminate drawable must be set
    // here.
    if (!Arrays.equals(getIndicatorColor(), colors)) {
      spec.indicatorColor = colors;
      getIndeterminateDrawable().getAnimator().updateColors();
      invalidate();
    }
  }

  /**
   * Updates the progress value. While indeterminate, the value is kept and applied once the
   * indeterminate animation ends.
   */
  public void setProgressInternal(int progress, boolean animate) {
    // In indeterminate mode the value is stored and applied by indeterminateCallback once the
    // animation ends. It is dropped when no determinate drawable exists.
    if (isIndeterminate()) {
      if (getProgressDrawable() == null) {
        return;
      }
      targetProgress = progress;
      targetSkipAnimation = animate;
      animationPending = true;

      // If the indeterminate drawable is hidden or the system animator scale is 0, it completes at
      // once: the mode switches and the progress is set synchronously.
      if (!getIndeterminateDrawable().isVisible()
          || animatorDurationScaleProvider.getSystemScale(getContext().getContentResolver())
              == 0f) {
        indeterminateCallback.onAnimationEnd(getIndeterminateDrawable());
      } else {
        getIndeterminateDrawable().getAnimator().requestCancelAnimatorAfterCurrentCycle();
      }

      return;
    }

    super.setProgress(progress);

    // Without animation the drawable jumps straight to the new value.
    if (getProgressDrawable() != null && !animate) {
      getProgressDrawable().jumpToCurrentState();
    }
  }

  public final void registerDrawableCallbacks() {
    // The end callback switches to determinate mode, so it is only registered when a determinate
    // drawable exists to switch to.
    if (getProgressDrawable() != null && getIndeterminateDrawable() != null) {
      getIndeterminateDrawable().getAnimator().registerAnimationCallback(indeterminateCallback);
    }
    if (getProgressDrawable() != null) {
      getProgressDrawable().registerDrawableCallback(drawableCallback);
    }
    if (getIndeterminateDrawable() != null) {
      getIndeterminateDrawable().registerDrawableCallback(drawableCallback);
    }
  }

  public final void unregisterDrawableCallbacks() {
    if (getIndeterminateDrawable() != null) {
      getIndeterminateDrawable().unregisterDrawableCallback(drawableCallback);
      // clearListeners also removes indeterminateCallback, which registerDrawableCallbacks added.
      getIndeterminateDrawable().getAnimator().clearListeners();
    }
    if (getProgressDrawable() != null) {
      getProgressDrawable().unregisterDrawableCallback(drawableCallback);
    }
  }

  /** Applies a {@link #minShowDelay} before showing the indicator. */
  public void showWithDelay() {
    // A new call cancels an earlier pending show, so only one show runs; a delay of 0 or -1 shows
    // at once.
    if (minShowDelay > 0) {
      removeCallbacks(showRunnable);
      postDelayed(showRunnable, minShowDelay);
    } else {
      showRunnable.run();
    }
  }

  public boolean isVisibleToUser() {
    return ViewSupport.isAttachedToWindow(this)
        && getWindowVisibility() == VISIBLE
        && isViewTreeVisible();
  }

  @Override
  @Nullable
  public Drawable getCurrentDrawable() {
    return isIndeterminate() ? getIndeterminateDrawable() : getProgressDrawable();
  }

  /**
   * Returns the animation style to use when hiding the progress indicator.
   *
   * @see #setHideAnimationBehavior(int)
   */
  public int getHideAnimationBehavior() {
    return spec.hideAnimationBehavior;
  }

  /** Returns the colors used for the indicator. */
  @NonNull
  public int[] getIndicatorColor() {
    return spec.indicatorColor;
  }

  /**
   * Returns the animation style to use when showing the progress indicator.
   *
   * @see #setShowAnimationBehavior(int)
   */
  public int getShowAnimationBehavior() {
    return spec.showAnimationBehavior;
  }

  /** Gets the color of the progress indicator track. */
  @ColorRes
  public int getTrackColor() {
    return spec.trackColor;
  }

  /** Gets the corner radius for the progress indicator track. */
  @DimenRes
  public int getTrackCornerRadius() {
    return spec.trackCornerRadius;
  }

  /** Gets the thickness for the progress indicator track. */
  @DimenRes
  public int getTrackThickness() {
    return spec.trackThickness;
  }

  /** Returns the indeterminate drawable this view uses. */
  @Nullable
  @Override
  public IndeterminateDrawable<S> getIndeterminateDrawable() {
    return (IndeterminateDrawable<S>) super.getIndeterminateDrawable();
  }

  /** Returns the determinate drawable this view uses. */
  @Nullable
  @Override
  public DeterminateDrawable<S> getProgressDrawable() {
    return (DeterminateDrawable<S>) super.getProgressDrawable();
  }
  
  /**
   * Sets the progress of the indicator. Does nothing while the indicator is indeterminate.
   *
   * @param progress the new progress value.
   */
  @Override
  public synchronized void setProgress(int progress) {
    // Ignored while indeterminate, unlike setProgressInternal, which stores the value.
    if (isIndeterminate()) {
      return;
    }
    setProgressInternal(progress, false);
  }

  /** Sets the drawable that will be drawn by the progress bar in determinate mode. */
  @Override
  public void setProgressDrawable(@Nullable Drawable drawable) {
    if (drawable == null) {
      super.setProgressDrawable(null);
      return;
    }

    if (!(drawable instanceof DeterminateDrawable)) {
      throw new IllegalArgumentException("Cannot set framework drawable as progress drawable.");
    }

    final DeterminateDrawable<S> progressDrawable = (DeterminateDrawable<S>) drawable;
    progressDrawable.resetAnimation();
    super.setProgressDrawable(progressDrawable);

    // Syncs the new drawable with the current value: progress 250 of max 1000 gives a fraction of
    // 0.25.
    progressDrawable.setFraction((float) getProgress() / getMax());
  }

  /**
   * Sets the animation style when showing the progress indicator.
   *
   * @see #getShowAnimationBehavior()
   */
  public void setShowAnimationBehavior(int showAnimationBehavior) {
    spec.showAnimationBehavior = showAnimationBehavior;
    invalidate();
  }

  /** Sets the color of the progress indicator track. */
  public void setTrackColor(@ColorRes int trackColor) {
    if (spec.trackColor != trackColor) {
      spec.trackColor = trackColor;
      invalidate();
    }
  }

  /** Sets the corner radius for the progress indicator track, at most half its thickness. */
  public void setTrackCornerRadius(@DimenRes int trackCornerRadius) {
    if (spec.trackCornerRadius != trackCornerRadius) {
      // The radius is limited to half the thickness: a thickness of 10 caps it at 5. The check
      // compares against the unclamped request.
      spec.trackCornerRadius = Math.min(trackCornerRadius, spec.trackThickness / 2);
    }
  }

  /** Sets the thickness for the progress indicator track. */
  public void setTrackThickness(@DimenRes int trackThickness) {
    if (spec.trackThickness != trackThickness) {
      spec.trackThickness = trackThickness;
      requestLayout();
    }
  }

  /**
   * Sets the visibility status as one of {@link View#VISIBLE}, {@link View#INVISIBLE}, or {@link
   * View#GONE} after Progress Indicators hide.
   */
  public void setVisibilityAfterHide(int visibility) {
    // Anything other than these three constants is rejected.
    if (visibility != VISIBLE && visibility != INVISIBLE && visibility != GONE) {
      throw new IllegalArgumentException(
          "The component's visibility must be one of VISIBLE, INVISIBLE, and GONE "
              + "defined in View.");
    }
    visibilityAfterHide = visibility;
  }

  /**
   * Creates a new progress indicator spec.
   *
   * @param context The context to obtain the attributes.
   * @param attrs The attributes from the XML file.
   * @return the progress indicator spec.
   */
  public abstract S createSpec(@NonNull Context context, @NonNull AttributeSet attrs);

  /**
   * The animation style when showing the progress indicator.
   */
  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public @interface ShowAnimationBehavior {}

  /**
   * The animation style when hiding the progress indicator.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @Retention(RetentionPolicy.SOURCE)
  public @interface HideAnimationBehavior {}

  /**
   * 0 means no animation, 1 inward and 2 outward, for both showing and hiding.
   */
  public static final int SHOW_NONE = 0;
  public static final int SHOW_INWARD = 1;
  public static final int SHOW_OUTWARD = 2;
  public static final int HIDE_NONE = 0;
  public static final int HIDE_INWARD = 1;
  public static final int HIDE_OUTWARD = 2;
}
