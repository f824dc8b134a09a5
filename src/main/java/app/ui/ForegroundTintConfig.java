/*
 * Registers a data binding mapping, so that android:foregroundTint on a FrameLayout in a binding
 * layout calls setForegroundTintList; the class itself is empty.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
    @BindingMethod(
            type = FrameLayout.class,
            attribute = "android:foregroundTint",
            method = "setForegroundTintList"
    )
})
public class ForegroundTintConfig {
}
