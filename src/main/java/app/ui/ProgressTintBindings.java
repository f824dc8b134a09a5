/*
 * Data-binding mappings so the three ProgressBar tint attributes in layouts call the matching
 * tint-list setters. The class has no members, and its annotations carry the mappings.
 */
package app.ui;

import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.annotation.RestrictTo;
import android.widget.ProgressBar;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
        @BindingMethod(attribute = "android:indeterminateTint", type = ProgressBar.class, method = "setIndeterminateTintList"),
        @BindingMethod(attribute = "android:progressTint", type = ProgressBar.class, method = "setProgressTintList"),
        @BindingMethod(attribute = "android:secondaryProgressTint", type = ProgressBar.class, method = "setSecondaryProgressTintList")
})
public class ProgressTintBindings {
}
