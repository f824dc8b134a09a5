package app.ui;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.CheckedTextView;

import java.lang.reflect.Field;

/**
 * Helper for accessing features in {@link android.widget.CheckedTextView}.
 *
 */
public final class CheckedTextViewCompat {
  public static final String TAG = "CheckedTextViewCompat";

  /**
   * Returns the check mark drawable from the given {@link CheckedTextView}.
   *
   * @param checkedTextView the {@link CheckedTextView} to get the check mark drawable
   *
   * @return the check mark drawable, or {@code null} if not available
   */
  @Nullable
  public static Drawable getCheckMarkDrawable(@NonNull CheckedTextView checkedTextView) {
    // Calls the platform getter directly.
    return CheckMarkApi16.getCheckMarkDrawable(checkedTextView);
  }

  /**
   * Returns the tint which has been applied to the checkmark drawable.
   *
   * @param checkedTextView the {@link CheckedTextView} to get the tint from
   *
   * @return the tint which has been applied to the checkmark drawable.
   * @see #setCheckMarkTintList(CheckedTextView, ColorStateList)
   */
  @Nullable
  public static ColorStateList getCheckMarkTintList(@NonNull CheckedTextView checkedTextView) {
    return CheckMarkApi21.getCheckMarkTintList(checkedTextView);
  }

  /**
   * Specifies the tint which should be applied to the checkmark drawable.
   *
   * @param checkedTextView the {@link CheckedTextView} to apply the tint to
   *
   * @param tintList the tint list to apply, or {@code null} to clear the tint
   * @see #getCheckMarkTintList
   */
  public static void setCheckMarkTintList(@NonNull CheckedTextView checkedTextView,
      @Nullable ColorStateList tintList) {
    CheckMarkApi21.setCheckMarkTintList(checkedTextView, tintList);
  }

  /**
   * Returns the blending mode used to apply the tint to the checkmark drawable.
   *
   * @param checkedTextView the {@link CheckedTextView} to get the tint mode from
   *
   * @return the blending mode used to apply the tint to the checkmark drawable
   * @see #setCheckMarkTintMode(CheckedTextView, PorterDuff.Mode)
   */
  @Nullable
  public static PorterDuff.Mode getCheckMarkTintMode(@NonNull CheckedTextView checkedTextView) {
    return CheckMarkApi21.getCheckMarkTintMode(checkedTextView);
  }

  /**
   * Specifies the blending mode used to apply the tint specified by
   * {@link #setCheckMarkTintList(CheckedTextView, ColorStateList)} to the
   * checkmark drawable.
   *
   * @param checkedTextView the {@link CheckedTextView} to apply the tint mode to
   *
   * @param tintMode the blending mode used to apply the tint, may be
   *                 {@code null} to clear tint
   * @see #getCheckMarkTintMode(CheckedTextView)
   */
  public static void setCheckMarkTintMode(@NonNull CheckedTextView checkedTextView,
      @Nullable PorterDuff.Mode tintMode) {
    CheckMarkApi21.setCheckMarkTintMode(checkedTextView, tintMode);
  }

  @RequiresApi(21)
  public static class CheckMarkApi21 {
    @Nullable
    public static ColorStateList getCheckMarkTintList(@NonNull CheckedTextView checkedTextView) {
      return checkedTextView.getCheckMarkTintList();
    }

    public static void setCheckMarkTintList(@NonNull CheckedTextView checkedTextView,
        @Nullable ColorStateList tintList) {
      checkedTextView.setCheckMarkTintList(tintList);
    }

    @Nullable
    public static PorterDuff.Mode getCheckMarkTintMode(@NonNull CheckedTextView checkedTextView) {
      return checkedTextView.getCheckMarkTintMode();
    }

    public static void setCheckMarkTintMode(@NonNull CheckedTextView checkedTextView,
        @Nullable PorterDuff.Mode tintMode) {
      checkedTextView.setCheckMarkTintMode(tintMode);
    }

  }

  @RequiresApi(16)
  public static class CheckMarkApi16 {
    @Nullable
    public static Drawable getCheckMarkDrawable(@NonNull CheckedTextView checkedTextView) {
      return checkedTextView.getCheckMarkDrawable();
    }
  }

  // Reads the check mark drawable through reflection
  public static class CheckMarkReflection {
    public static Field checkMarkField;
    public static boolean fieldResolved;

    @Nullable
    public static Drawable getCheckMarkDrawable(@NonNull CheckedTextView checkedTextView) {
      // The lookup runs once; fieldResolved is set even when it fails, so it is not retried.
      if (!fieldResolved) {
        try {
          checkMarkField = CheckedTextView.class.getDeclaredField("mCheckMarkDrawable");
          checkMarkField.setAccessible(true);
        } catch (NoSuchFieldException nsfe) {
          Log.i(TAG, "Failed to retrieve mCheckMarkDrawable field", nsfe);
        }
        fieldResolved = true;
      }
      if (checkMarkField != null) {
        try {
          return (Drawable) checkMarkField.get(checkedTextView);
        } catch (IllegalAccessException ex) {
          Log.i(TAG, "Failed to get check mark drawable via reflection", ex);
          // Cleared so later calls return null without another failing access.
          checkMarkField = null;
        }
      }
      return null;
    }
  }
}
