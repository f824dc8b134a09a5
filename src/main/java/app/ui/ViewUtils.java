/*
 * Static helpers for Android views. They cover visibility changes with alpha animations, showing
 * and hiding the soft keyboard, dp/px/sp conversions, start/end margins and padding mapped to
 * left/right by layout direction, ViewStub lookup, and Lifecycle lookup from a Context. The
 * animated hide paths return a Single that succeeds once the view has reached the requested
 * visibility, either at once or when the animation ends. Keyboard requests go through
 * postShowKeyboard, which acts only on a focused view; focusAndShowKeyboard first waits for window
 * focus. The direction-aware helpers branch on isLayoutRtl, which is true for left-to-right
 * layouts.
 */
package app.ui;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

public final class ViewUtils {
  /**
   * Only static helpers; never instantiated.
   */
  private ViewUtils() {}

  /**
   * Posts a request to show the keyboard if the view currently has focus.
   */
  public static void showKeyboardIfFocused(View view) {
    postShowKeyboard(view);
  }

  /**
   * Alpha goes from 0 to 1 over duration milliseconds; showWithAnimation skips this for a view
   * that is already visible.
   */
  public static void fadeIn(@NonNull View view, int duration) {
    final Animation animation = createAlphaAnimation(0.0f, 1.0f, duration);
    showWithAnimation(view, animation);
  }

  public static void showWithAnimation(@NonNull View view, @NonNull Animation fadeOut) {
    // A view that is still fading out remains VISIBLE until its animation ends, so this returns
    // early and the hide finishes.
    if (view.getVisibility() == View.VISIBLE) {
      return;
    }
    // Stops any running animation and resets the given one, so a previously used Animation
    // instance can run again.
    view.clearAnimation();
    fadeOut.reset();
    fadeOut.setStartTime(0);
    view.setVisibility(View.VISIBLE);
    view.startAnimation(fadeOut);
  }

  /**
   * The Single succeeds after the view has been set to GONE.
   */
  public static Single<Boolean> hideWithAnimation(@NonNull View view, @NonNull Animation fadeOut) {
    return animateVisibility(view, fadeOut, View.GONE);
  }

  public static int dpToPxSystem(final int dp) {
    // Uses the system display metrics, not a Context's. Example: 16 dp at density 2.625 gives 42
    // px.
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public static Single<Boolean> animateVisibility(
      @NonNull final View view,
      @NonNull final Animation animation,
      final int newVisibility)
  {
    // SingleSubject keeps its value, so subscribers that arrive after the animation has ended
    // still receive true.
    final SingleSubject<Boolean> result = new SingleSubject<>();
    // The view is already at the target visibility, so the Single succeeds at once without
    // animating.
    if (view.getVisibility() == newVisibility) result.onSuccess(true);
    else {
      view.clearAnimation();
      animation.reset();
      animation.setStartTime(0);
      // Replaces any listener already on the animation. Visibility changes only at the end, so the
      // view stays on screen while it fades.
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {}
        @Override public void onAnimationEnd(Animation animation) {
          view.setVisibility(newVisibility);
          result.onSuccess(true);
        }
        @Override public void onAnimationRepeat(Animation animation) {}
      });
      view.startAnimation(animation);
    }
    return result;
  }

  public static int dpToPx(Context context, final int dp) {
    // Adding 0.5 before truncation rounds half up for non-negative values: 3 dp at density 1.5 is
    // 4.5, which becomes 5.
    return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5);
  }

  public static int pxToSp(final int px) {
    // Truncates toward zero: 50 px at scaledDensity 3 gives 16.
    return (int)(px / Resources.getSystem().getDisplayMetrics().scaledDensity);
  }

  public static Single<Boolean> fadeOut(@NonNull View view, int duration) {
    return fadeOutToVisibility(view, duration, View.GONE);
  }

  /**
   * Fades alpha from 1 to 0, then applies visibility; INVISIBLE keeps the view's layout space,
   * while GONE frees it.
   */
  public static Single<Boolean> fadeOutToVisibility(@NonNull View view, int duration, int visibility) {
    return animateVisibility(view, createAlphaAnimation(1.0f, 0.0f, duration), visibility);
  }

  public static <T extends View> LazyView<T> findViewStubInActivity(
      @NonNull Activity activity, @IdRes int resId) {
    // The id must name a ViewStub, otherwise the cast throws ClassCastException.
    return new LazyView<>((ViewStub) activity.findViewById(resId));
  }

  /**
   * Focus on the {@link EditText} and place the cursor at the end.
   *
   * @param editText {@link EditText} to put cursor in.
   */
  public static void placeCursorAtEnd(@NonNull EditText editText) {
    // An empty selection at the text length places the cursor after the last character.
    final int end = editText.getText().length();
    editText.setSelection(end, end);

    focusAndShowKeyboard(editText);
  }

  public static <T extends View> LazyView<T> findViewStubInView(
      @NonNull View view, @IdRes int resId) {
    return new LazyView<>((ViewStub) view.findViewById(resId));
  }

  public static void focusAndShowKeyboard(@NonNull final View view) {
    view.requestFocus();
    // Without window focus, the keyboard request waits until the window gains focus. The listener
    // removes itself after the first gain, so it runs only once.
    if (view.hasWindowFocus()) {
      postShowKeyboard(view);
    } else {
      view.getViewTreeObserver()
          .addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override public void onWindowFocusChanged(final boolean hasFocus) {
              if (hasFocus) {
                // showKeyboardIfFocused still checks that the view holds focus at that moment.
                showKeyboardIfFocused(view);
                view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
              }
            }
          });
    }
  }

  @Nullable
  public static Lifecycle findLifecycle(@Nullable Context context) {
    // Unwraps nested BaseContextWrapper instances recursively until it reaches an
    // AppCompatActivity; any other context, including null, yields null.
    if (context instanceof BaseContextWrapper) {
      return findLifecycle(((BaseContextWrapper)context).getBaseContext());
    } else if (context instanceof AppCompatActivity) {
      return ((AppCompatActivity)context).getLifecycle();
    }
    return null;
  }

  public static Animation createAlphaAnimation(float startAlpha, float endAlpha, int duration) {
    final Animation animation = new AlphaAnimation(startAlpha, endAlpha);
    animation.setInterpolator(new FadeInterpolator());
    animation.setDuration(duration);
    return animation;
  }

  @Nullable
  public static Lifecycle findViewLifecycle(@NonNull View view) {
    return ViewUtils.findLifecycle(view.getContext());
  }

  public static int getStartMargin(@NonNull View view) {
    // The layout params must be MarginLayoutParams or the cast fails. Because isLayoutRtl is true
    // for LTR, an LTR view reads leftMargin and an RTL view reads rightMargin.
    return isLayoutRtl(view) ? ((MarginLayoutParams)view.getLayoutParams()).leftMargin
                             : ((MarginLayoutParams)view.getLayoutParams()).rightMargin;
  }

  public static int getLayoutWidth(@NonNull View view) {
    // May be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than a size in pixels.
    return view.getLayoutParams().width;
  }

  public static int getEndMargin(@NonNull View view) {
    return isLayoutRtl(view) ? ((MarginLayoutParams)view.getLayoutParams()).rightMargin
                             : ((MarginLayoutParams)view.getLayoutParams()).leftMargin;
  }

  public static int getNavigationBarHeight(@NonNull View view) {
    @SuppressLint("InternalInsetResource")
    int resourceId = view.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
    if (resourceId > 0) {
      return view.getResources().getDimensionPixelSize(resourceId);
    }
    return 0;
  }

  public static int getStatusBarHeight(@NonNull View view) {
    @SuppressLint("InternalInsetResource")
    int resourceId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      return view.getResources().getDimensionPixelSize(resourceId);
    }
    return 0;
  }

  public static int getTopMargin(@NonNull View view) {
    return ((MarginLayoutParams)view.getLayoutParams()).topMargin;
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T inflate3(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @LayoutRes int layoutResId)
  {
    // Passing false for attachToRoot lets parent supply the layout params without adding the view
    // to it; the unchecked cast to T surfaces at the caller's assignment.
    return (T)inflater.inflate(layoutResId, parent, false);
  }

  public static void hideKeyboard(@NonNull Context context, @NonNull View view) {
    ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T inflateStub(@NonNull View view, @IdRes int stubId) {
    // The stub must still be in the hierarchy; inflate returns the inflated view, which is then
    // cast to T.
    return (T)((ViewStub)view.findViewById(stubId)).inflate();
  }

  // Returns true when the view's layout direction is left-to-right.
  public static boolean isLayoutRtl(@NonNull View view) {
    return isLtr(view.getContext());
  }

  public static boolean isLtr(@NonNull Context context) {
    return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
  }

  public static boolean isTouchInside(@NonNull View view, float x, float y) {
    // x and y must be screen coordinates. The bounds are exclusive, so a touch exactly on an edge
    // counts as outside.
    int[] coordinates = new int[2];
    view.getLocationOnScreen(coordinates);

    final int left = coordinates[0];
    final int top = coordinates[1];

    return (x > left && x < left + view.getWidth()) && (y > top && y < top + view.getHeight());
  }

  public static boolean isRtl(@NonNull Context context) {
    return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  public static void setPaddingStart(@NonNull View view, int start) {
    if (isLayoutRtl(view)) {
      // When isLayoutRtl is true (an LTR layout), start maps to left padding; otherwise it maps to
      // right padding.
      view.setPadding(start, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    } else {
      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), start, view.getPaddingBottom());
    }
  }

  public static float pxToDp(final float px) {
    // Divides by the system density: 42 px at density 2.625 gives 16 dp.
    return px / Resources.getSystem().getDisplayMetrics().density;
  }

  public static boolean isViewRtl(@NonNull View view) {
    return isRtl(view.getContext());
  }

  public static void showKeyboard(View view) {
    // Reached through postShowKeyboard, which has already checked focus and deferred the call.
    InputMethods.get(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Mirror view if RTL is used.
   */
  public static void mirrorIfRtl(View view, Context context) {
    if (ViewUtils.isRtl(context)) {
      // A negative X scale flips the view horizontally. Nothing here sets it back to 1.
      view.setScaleX(-1);
    }
  }

  public static void setBottomMargin(@NonNull View view, int bottomMargin) {
    ((MarginLayoutParams)view.getLayoutParams()).bottomMargin = bottomMargin;
    // Without requestLayout, the new margin would not be applied until some other change triggers
    // a layout pass.
    view.requestLayout();
  }

  /**
   * Method to recursively set a View or the views in a ViewGroup to enabled or disabled.
   *
   * @param view the View to be acted upon.
   * @param enabled Should this view (and its children) be set to enabled or disabled?.
   */
  public static void setEnabledRecursive(@NonNull View view, boolean enabled) {
    view.setEnabled(enabled);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup)view;
      // Recurses depth-first, so every nested group and leaf gets the same enabled state.
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        setEnabledRecursive(viewGroup.getChildAt(i), enabled);
      }
    }
  }

  public static void setPaddingAll(@NonNull View view, int padding) {
    view.setPadding(padding, padding, padding, padding);
  }

  public static void setStartMargin(@NonNull View view, int margin) {
    // An LTR layout (isLayoutRtl true) writes leftMargin; an RTL layout writes rightMargin.
    if (isLayoutRtl(view)) {
      ((MarginLayoutParams)view.getLayoutParams()).leftMargin = margin;
    } else {
      ((MarginLayoutParams)view.getLayoutParams()).rightMargin = margin;
    }
    // forceLayout marks this view as needing layout, and requestLayout then schedules the pass.
    view.forceLayout();
    view.requestLayout();
  }

  public static void setPaddingBottom(@NonNull View view, int paddingBottom) {
    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
  }

  public static void setPaddingEnd(@NonNull View view, int end) {
    // An LTR layout (isLayoutRtl true) sets right padding; an RTL layout sets left padding.
    if (isLayoutRtl(view)) {
      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), end, view.getPaddingBottom());
    } else {
      view.setPadding(end, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }
  }

  public static void setTopMargin(@NonNull View view, int topMargin) {
    ((MarginLayoutParams)view.getLayoutParams()).topMargin = topMargin;
    view.requestLayout();
  }

  public static void setEndMargin(@NonNull View view, int margin) {
    if (isLayoutRtl(view)) {
      ((MarginLayoutParams)view.getLayoutParams()).rightMargin = margin;
    } else {
      ((MarginLayoutParams)view.getLayoutParams()).leftMargin = margin;
    }
    view.forceLayout();
    view.requestLayout();
  }

  public static void setPaddingTop(@NonNull View view, int paddingTop) {
    view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
  }

  @SuppressLint({"RtlHardcoded"})
  public static void setGravityStart(@NonNull TextView textView, @NonNull Context context) {
    // Direction comes from the given Context, not the view, and the gravity is absolute LEFT or
    // RIGHT.
    int gravity = ViewUtils.isRtl(context) ? Gravity.RIGHT : Gravity.LEFT;
    textView.setGravity(gravity);
  }

  public static void setVisibilityIfNotNull(@Nullable View view, int visibility) {
    if (view != null) {
      view.setVisibility(visibility);
    }
  }

  public static int spToPx(float sp) {
    // Uses system metrics and truncates: 14 sp at scaledDensity 2.75 is 38.5, which gives 38 px.
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                          sp,
                                          Resources.getSystem().getDisplayMetrics());
  }

  public static void setLayoutSize(@NonNull View view, int width, int height) {
    // The view must already have layout params. The values are pixels, or MATCH_PARENT and
    // WRAP_CONTENT.
    view.getLayoutParams().width = width;
    view.getLayoutParams().height = height;
    view.requestLayout();
  }

  public static void setLayoutSizeIfNotNull(@Nullable View view, int width, int height) {
    if (view != null) {
      setLayoutSize(view, width, height);
    }
  }

  public static void postShowKeyboard(@NonNull View view) {
    // Unfocused views are ignored; post runs showKeyboard later on the view's message queue.
    if (view.isFocused()) {
      view.post(() -> showKeyboard(view));
    }
  }
}
