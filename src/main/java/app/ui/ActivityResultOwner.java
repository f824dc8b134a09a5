package app.ui;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface ActivityResultOwner {

    /**
     * Returns the {@link ActivityResultRegistry} of this owner.
     */
    @NotNull2
    ActivityResultRegistry getActivityResultRegistry();
}
