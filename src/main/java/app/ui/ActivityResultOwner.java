package app.ui;

import org.jetbrains.annotations.NotNull;
import androidx.activity.result.ActivityResultRegistry;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface ActivityResultOwner {

    /**
     * Returns the {@link ActivityResultRegistry} of this owner.
     */
    @NotNull
    ActivityResultRegistry getActivityResultRegistry();
}
