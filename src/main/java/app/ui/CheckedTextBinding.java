/*
 * Maps the data binding attributes android:checkMark and android:checkMarkTint to CheckedTextView
 * setters; the class has no members and only its annotations matter.
 */
package app.ui;

import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.annotation.RestrictTo;
import android.widget.CheckedTextView;

/**
 * Binding adapters for properties in {@link CheckedTextView}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
        @BindingMethod(attribute = "android:checkMark",
                method = "setCheckMarkDrawable",
                type = CheckedTextView.class),
        @BindingMethod(attribute = "android:checkMarkTint",
                method = "setCheckMarkTintList",
                type = CheckedTextView.class),
})
public class CheckedTextBinding {
}
