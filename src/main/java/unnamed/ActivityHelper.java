/*
 * Keeps a static list of activities that called register. Each one is added at once and removed
 * when its own destroy callback fires, through lifecycle callbacks registered on that activity
 * alone.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The screens that registered themselves and are still open. */
public final class ActivityHelper {
    /**
     * Shared by every caller and holds each registered activity until its destroy callback runs.
     */
    private static final List<Activity> OPEN = new ArrayList<>();

    private ActivityHelper() {
    }

    public static void register(Activity activity) {
        OPEN.add(activity);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                // Only destruction changes the list; the other callbacks do nothing.
                OPEN.remove(a);
            }
        });
    }
}
