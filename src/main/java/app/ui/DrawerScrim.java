/*
 * Helpers that drive a DrawerLayout's scrim from an animator. On each frame, updateScrim blends
 * the scrim alpha from SCRIM_ALPHA toward 0 through Interpolators.lerpInt, using the animator's
 * fraction. When the animation ends, the close listener shuts the drawer without its own animation
 * and puts the full scrim colour back.
 */
package app.ui;

import androidx.core.graphics.ColorUtils;
import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout的支持类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DrawerScrim {

    public static final int SCRIM_COLOR = 0x99000000;
    public static final int SCRIM_ALPHA = Color.alpha(SCRIM_COLOR);

    @NonNull
    public static Animator.AnimatorListener createCloseListener(
            @NonNull DrawerLayout drawerLayout, @NonNull View view) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Passing false closes the drawer at once. The colour is then reset so the next
                // opening starts from the full scrim rather than the faded one.
                drawerLayout.closeDrawer(view, false);
                drawerLayout.setScrimColor(SCRIM_COLOR);
            }
        };
    }

    @NonNull
    public static ValueAnimator.AnimatorUpdateListener createUpdateListener(@NonNull DrawerLayout drawerLayout) {
        return animation -> updateScrim(drawerLayout, animation);
    }

    public static void updateScrim(DrawerLayout drawerLayout, ValueAnimator animation) {
        int alpha = Interpolators.lerpInt(SCRIM_ALPHA, 0, animation.getAnimatedFraction());
        // Only the alpha byte changes, and the RGB part of SCRIM_COLOR is kept.
        int color = ColorUtils.setAlphaComponent(SCRIM_COLOR, alpha);
        drawerLayout.setScrimColor(color);
    }
}
