/*
 * End icon delegate that clears the attached edit text when its icon is clicked and fades and
 * scales that icon in or out. setUp must run before any show or hide request, because it builds
 * the show set and the hide fade that animateEndIcon uses without null checks. Text edits, focus
 * changes on the field or the icon, suffix visibility changes and a posted request once the field
 * is ready all lead to animateEndIcon. Durations and easing are resolved from theme attributes,
 * with the constants below passed as fallbacks.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public static final int FADE_IN_DURATION = 100;
    public static final int SCALE_DURATION = 150;
    /**
     * The shown icon grows from this scale to full size 1.0 while it fades in.
     */
    public static final float START_SCALE = 0.8f;
    /**
     * Plays the scale and the fade-in together; it is created by setUpAnimators.
     */
    public AnimatorSet animatorSet;

    @Nullable
    public EditText editText;

    @NonNull
    public final TimeInterpolator fadeInterpolator;
    public final int fadeInDuration;
    public ValueAnimator hideAnimator;

    @NonNull
    public final TimeInterpolator scaleInterpolator;
    public final int scaleDuration;

    /**
     * The same listener serves the edit text and the icon view, so focus moving between them
     * re-checks visibility each time.
     */
    public final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            onEditTextFocusChange(view, hasFocus);
        }
    };

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onClearClick(view);
        }
    };

    public PasswordToggleEndIconDelegate(@NonNull com.google.android.material.textfield.OooO00o textInputLayout) {
        super(textInputLayout);
        Context context = textInputLayout.getContext();
        fadeInDuration = ThemeAttributes.resolveDuration(context, MaterialR.attr.iconAnimationDuration, FADE_IN_DURATION);
        // Reads the same theme attribute as the fade duration; only the fallback value differs.
        scaleDuration = ThemeAttributes.resolveDuration(textInputLayout.getContext(), MaterialR.attr.iconAnimationDuration, SCALE_DURATION);
        fadeInterpolator = ThemeAttributes.resolveInterpolator(textInputLayout.getContext(), MaterialR.attr.fadeEasing, Interpolators.LINEAR);
        scaleInterpolator = ThemeAttributes.resolveInterpolator(textInputLayout.getContext(), MaterialR.attr.scaleEasing, Interpolators.bounce);
    }

    @Override
    public void afterEditTextChanged(@NonNull Editable editable) {
        // While suffix text is present, text edits leave the icon alone and
        // onSuffixVisibilityChanged drives it instead.
        if (inputLayout.getSuffixText() != null) {
            return;
        }
        animateEndIcon(isEditTextFocusedWithText());
    }

    @Override
    public int getIconContentDescriptionResId() {
        return MaterialR.string.end_icon_content_description;
    }

    @Override
    public int getIconDrawableResId() {
        return MaterialR.drawable.ic_end_icon;
    }

    @Override
    public View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public View.OnFocusChangeListener getOnIconViewFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public void onEditTextAttached(@Nullable EditText editText) {
        this.editText = editText;
        endLayout.setEndIconVisible(isEditTextFocusedWithText());
    }

    @Override
    public void onSuffixVisibilityChanged(boolean isEndIconChecked) {
        if (inputLayout.getSuffixText() != null) {
            animateEndIcon(isEndIconChecked);
        }
    }

    @Override
    public void setUp() {
        setUpAnimators();
    }

    @Override
    public void onEditTextReady() {
        if (editText != null) {
            // Posted so the show runs later on the field's message queue; it asks for the shown
            // state whatever the focus or text.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    PasswordToggleEndIconDelegate.this.showEndIcon();
                }
            });
        }
    }

    public final void animateEndIcon(boolean shouldShow) {
        // when the icon is already in the requested state, jump to the end of the animation
        boolean isEndIconChecked = inputLayout.isEndIconShown() == shouldShow;
        // A show request while the show set is running is ignored so the set does not restart; a
        // hide request always cancels the show set first.
        if (shouldShow && !animatorSet.isRunning()) {
            // Order matters: if the hide fade is running, cancelling it fires its end listener,
            // which marks the icon not shown, and starting the show set then marks it shown again.
            hideAnimator.cancel();
            animatorSet.start();
            if (isEndIconChecked) {
                // Example: the icon is already shown and shouldShow is true, so the set starts and
                // ends at once, snapping to scale 1 and alpha 1 with no visible motion.
                animatorSet.end();
            }
        } else if (!shouldShow) {
            animatorSet.cancel();
            hideAnimator.start();
            if (isEndIconChecked) {
                hideAnimator.end();
            }
        }
    }

    public final ValueAnimator createScaleAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(START_SCALE, 1.0f);
        animator.setInterpolator(scaleInterpolator);
        animator.setDuration(scaleDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame sets both the X and the Y scale of the icon to the current value
                // between 0.8 and 1.0, so it grows evenly.
                PasswordToggleEndIconDelegate.this.onScaleAnimationUpdate(animator);
            }
        });
        return animator;
    }

    public final ValueAnimator createFadeAnimator(float... values) {
        // The values pass through unchanged: 0 to 1 builds the fade-in and 1 to 0 builds the hide.
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(fadeInterpolator);
        animator.setDuration(fadeInDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                PasswordToggleEndIconDelegate.this.onFadeAnimationUpdate(animator);
            }
        });
        return animator;
    }

    public final void setUpAnimators() {
        ValueAnimator scaleAnimator = createScaleAnimator();
        ValueAnimator fadeAnimator = createFadeAnimator(0.0f, 1.0f);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, fadeAnimator);
        // The layout is told shown as soon as showing starts, but the hide fade tells it hidden
        // only when that fade ends.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                inputLayout.setEndIconShown(true);
            }
        });

        hideAnimator = createFadeAnimator(1.0f, 0.0f);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                inputLayout.setEndIconShown(false);
            }
        });
    }

    public final void onFadeAnimationUpdate(ValueAnimator animator) {
        // The values come from ofFloat, so the animated value is a Float and unboxes here.
        float animatedFraction = (float) animator.getAnimatedValue();
        endIconView.setAlpha(animatedFraction);
    }

    public final void showEndIcon() {
        animateEndIcon(true);
    }

    public final void onScaleAnimationUpdate(ValueAnimator animator) {
        float scale = (float) animator.getAnimatedValue();
        endIconView.setScaleX(scale);
        endIconView.setScaleY(scale);
    }

    public final void onClearClick(View view) {
        if (editText == null) {
            return;
        }
        Editable editableText = editText.getText();
        if (editableText != null) {
            editableText.clear();
        }
        refreshIconCheckedState();
    }

    public final void onEditTextFocusChange(View view, boolean hasFocus) {
        animateEndIcon(isEditTextFocusedWithText());
    }

    public final boolean isEditTextFocusedWithText() {
        // Focus on the icon counts too, so moving focus from the field to the icon keeps it shown.
        // Example: a focused field holding abc gives true; once it is emptied, the result is
        // false.
        return editText != null && (editText.hasFocus() || endIconView.hasFocus()) && editText.getText().length() > 0;
    }
}
