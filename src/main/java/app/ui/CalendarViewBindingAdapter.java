/*
 * Data-binding adapters for the android:date attribute of CalendarView. setDate pushes bound
 * values into the view, and setDateChangeListener installs a listener that reports day selections
 * to the caller and to the inverse binding.
 */
package app.ui;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;
import androidx.annotation.RestrictTo;
import android.widget.CalendarView;

/**
 * Binding adapters for {@link CalendarView}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@InverseBindingMethods({@InverseBindingMethod(
  type = CalendarView.class,
  attribute = "android:date")})
public class CalendarViewBindingAdapter {

    @BindingAdapter("android:date")
    public static void setDate(CalendarView view, long newDate) {
        // Skipping an equal value avoids a redundant view update when two-way binding writes back
        // the date it just read.
        if (view.getDate() != newDate) {
            view.setDate(newDate);
        }
    }

    @BindingAdapter(value = {"android:onSelectedDayChange", "android:dateAttrChanged"}, requireAll = false)
    public static void setDateChangeListener(CalendarView view,
                                             final CalendarView.OnDateChangeListener dateChange,
                                             final InverseBindingListener textAttrChanged) {
        // Without an inverse listener, the caller's listener, possibly null, is installed as is;
        // otherwise a wrapper runs it first and then signals onChange.
        if (textAttrChanged == null) {
            view.setOnDateChangeListener(dateChange);
        } else {
            view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
                @Override
                public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                    if (dateChange != null) {
                        dateChange.onSelectedDayChange(view, year, month, dayOfMonth);
                    }
                    // notify the date attribute listener
                    textAttrChanged.onChange();
                }
            });
        }
    }
}
