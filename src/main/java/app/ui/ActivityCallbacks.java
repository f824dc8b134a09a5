package app.ui;

import androidx.lifecycle.LifecycleObserver;

/** What the app's base screens offer their subclasses; the screen also observes its own lifecycle. */
public interface ActivityCallbacks extends LifecycleObserver {
    boolean hasPermission(String permission);

    boolean hasPermissions(String[] permissions);

    void hideKeyboard();
}
