package app.ui;

import android.window.SplashScreenView;

import java.time.Instant;

/**
 * Reads the icon animation start time of a splash screen view.
 */
public final class SplashScreenUtil {

    public static Instant getIconAnimationStart(SplashScreenView view) {
        // No null check is made, so a null view throws NullPointerException.
        return view.getIconAnimationStart();
    }
}
