/*
 * Shows the platform date picker dialog on a background tinted with a theme-resolved color and
 * inset by padding taken from the date picker style. The constructor resolves the color, builds
 * the tinted background, computes the insets and wraps both into one drawable. onCreate then
 * installs that drawable on the window and gives the decor view a touch listener built from the
 * same insets.
 */
package app.ui;

import androidx.annotation.AttrRes;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/**
 * A {@link android.app.DatePickerDialog} with a tinted, inset window background.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.TESTS})
public class StyledDatePickerDialog extends DatePickerDialog {
  @AttrRes
  public static final int DATE_PICKER_STYLE_ATTR = android.R.attr.datePickerStyle;
  @StyleRes
  public static final int DEFAULT_STYLE_RES = ResourceIds.ResourceGroup6.datePickerDialogStyle;

  // Built in the constructor, so it is ready before onCreate installs it on the window.
  @NonNull
  public final Drawable backgroundDrawable;
  // The same insets are used to build the drawable and the touch listener, keeping the visible
  // area and the touch handling consistent.
  @NonNull
  public final Rect backgroundPadding;

  public StyledDatePickerDialog(@NonNull Context context) {
    this(context, 0);
  }

  public StyledDatePickerDialog(@NonNull Context context, int theme) {
    // Every shorter constructor chains to the six-argument one, so the background is always built.
    this(context, theme, null, -1, -1, -1);
  }

  public StyledDatePickerDialog(@NonNull Context context,
                         @Nullable OnDateSetListener listener, int year, int month, int dayOfMonth) {
    this(context, 0, listener, year, month, dayOfMonth);
  }

  public StyledDatePickerDialog(@NonNull Context context,
                         int theme,
                         @Nullable OnDateSetListener listener,
                         int year, int month, int dayOfMonth) {
    super(context, theme, listener, year, month, dayOfMonth);
    Context ctx = getContext();

    int primaryColor = ThemeColorUtils.resolveColor(
            getContext(),
            ResourceIds.AttrIds2.dialogBackgroundColor,
            getClass().getCanonicalName());
    TintedBackground background = new TintedBackground(ctx, null,
            DATE_PICKER_STYLE_ATTR, DEFAULT_STYLE_RES);
    background.setFillColor(ColorStateList.valueOf(primaryColor));

    backgroundPadding = DialogBackgroundFactory.getBackgroundInsets(
            ctx, DATE_PICKER_STYLE_ATTR, DEFAULT_STYLE_RES);
    backgroundDrawable = DialogBackgroundFactory.createInsetDrawable(background, backgroundPadding);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Set after super.onCreate, so the dialog's window already exists when the background is
    // replaced.
    getWindow().setBackgroundDrawable(backgroundDrawable);
    // Touch handling that takes the background insets into account.
    getWindow().getDecorView()
            .setOnTouchListener(new OutsideTouchListener(this, backgroundPadding));
  }
}
