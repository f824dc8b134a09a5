package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Holds the launch screen over an activity's content while a condition asks for it: the content
 * is not drawn while the condition returns true.
 */
public final class SplashScreenCompat {
    public interface KeepCondition {
        boolean shouldKeep();
    }

    private final Activity activity;

    private SplashScreenCompat(Activity activity) {
        this.activity = activity;
    }

    public static SplashScreenCompat create(Activity activity) {
        return new SplashScreenCompat(activity);
    }

    public void setKeepCondition(KeepCondition condition) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (condition.shouldKeep()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
