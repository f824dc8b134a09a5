/*
 * Supplies data-binding adapters for a TimePicker's hour and minute: getters that read the values
 * back, setters that write them, and one adapter that installs a time-changed listener. Calling
 * the inverse listeners passed to bindTimeChanged signals data binding to read back the hour and
 * minute after the picker's time changes.
 */
package app.ui;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingAdapter;
import androidx.annotation.RestrictTo;
import android.widget.TimePicker;

/**
 * @see TimePicker
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TimePickerBindings {
    @InverseBindingAdapter(attribute = "android:hour")
    public static int getHour(TimePicker view) {
        return view.getHour();
    }

    @InverseBindingAdapter(attribute = "android:minute")
    public static int getMinute(TimePicker view) {
        return view.getMinute();
    }

    @BindingAdapter("android:hour")
    public static void setHour(TimePicker view, int value) {
        // Writes only when the value differs, so an update that echoes the picker's own current
        // value does not set it again and fire another change callback.
        if (view.getHour() != value) {
            view.setHour(value);
        }
    }

    @BindingAdapter("android:minute")
    public static void setMinute(TimePicker view, int value) {
        if (view.getMinute() != value) {
            view.setMinute(value);
        }
    }

    @BindingAdapter(value = {
            "android:onTimeChanged",
            "android:hourAttrChanged",
            "android:minuteAttrChanged"
    }, requireAll = false)
    public static void bindTimeChanged(TimePicker view, final TimePicker.OnTimeChangedListener listener,
                                               final InverseBindingListener hourAttrChanged,
                                               final InverseBindingListener minuteAttrChanged) {
        // With no inverse listeners, the given listener, possibly null, is set directly. Otherwise
        // a wrapper calls it first, then notifies both the hour and minute listeners on every
        // change, even when only one field moved.
        if (hourAttrChanged == null && minuteAttrChanged == null) {
            view.setOnTimeChangedListener(listener);
        } else {
            view.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker timePicker, int i, int i1) {
                    if (listener != null) {
                        listener.onTimeChanged(timePicker, i, i1);
                    }
                    if (hourAttrChanged != null) {
                        hourAttrChanged.onChange();
                    }
                    if (minuteAttrChanged != null) {
                        minuteAttrChanged.onChange();
                    }
                }
            });
        }
    }
}
