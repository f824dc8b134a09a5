/*
 * Supplies data-binding mappings for Switch: the thumb and track attributes map to their drawable
 * setters, and switchTextAppearance maps to a static adapter.
 */
package app.ui;


import android.widget.Switch;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.annotation.RestrictTo;
@RestrictTo({RestrictTo.Scope.LIBRARY})
@BindingMethods({@BindingMethod(attribute = "android:thumb", method = "setThumbDrawable", type = Switch.class), @BindingMethod(attribute = "android:track", method = "setTrackDrawable", type = Switch.class)})
public class SwitchBindingAdapter {

	@BindingAdapter({"android:switchTextAppearance"})
	public static void setTextAppearance(Switch view, int value) {
		// The resource id is forwarded with a null Context argument.
		view.setSwitchTextAppearance(null, value);
	}
}
