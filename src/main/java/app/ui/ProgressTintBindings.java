package app.ui;

import android.widget.ProgressBar;

/**
 * Maps XML tint attributes directly to the ProgressBar setters. The annotations carry the mapping,
 * so the class body stays empty.
 */
@Restricted(Restricted.Scope.LIBRARY)
@SetterBindings({
        @SetterBinding(attribute = "android:indeterminateTint", type = ProgressBar.class, method = "setIndeterminateTintList"),
        @SetterBinding(attribute = "android:progressTint", type = ProgressBar.class, method = "setProgressTintList"),
        @SetterBinding(attribute = "android:secondaryProgressTint", type = ProgressBar.class, method = "setSecondaryProgressTintList")
})
public class ProgressTintBindings {
}
