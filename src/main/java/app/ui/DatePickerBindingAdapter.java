/*
 * Data-binding adapter that pushes year, month and day into a DatePicker and routes the picker's
 * date changes to a plain OnDateChangedListener and to per-attribute change callbacks used for
 * two-way binding. When none of the three change callbacks is bound, the plain listener goes
 * straight to DatePicker.init. Otherwise one DatePickerChangeListener per view is kept in a view
 * tag, given the current callbacks on every binding, and installed in its place.
 */
package app.ui;

import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.annotation.RestrictTo;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({@BindingMethod(
        attribute = "android:year",
        type = DatePicker.class
), @BindingMethod(
        attribute = "android:month",
        type = DatePicker.class
), @BindingMethod(
        attribute = "android:day",
        method = "getDayOfMonth",
        type = DatePicker.class
)})
public class DatePickerBindingAdapter {
    @BindingAdapter(
            requireAll = false,
            value = {"android:year", "android:month", "android:day", "android:onDateChanged", "android:yearAttrChanged", "android:monthAttrChanged", "android:dayAttrChanged"}
    )
    public static void bindDatePicker(final DatePicker view, int year, int month, int day, final OnDateChangedListener newValue, final ChangeListener3 yearChanged, final ChangeListener3 monthChanged, final ChangeListener3 dayChanged) {
        // With requireAll = false, an int attribute that is not bound arrives as 0, so a zero year
        // or day keeps the picker's current value. Month gets no such substitution because 0 is
        // January in DatePicker's zero-based months.
        if(year == 0) {
            year = view.getYear();
        }

        if(day == 0) {
            day = view.getDayOfMonth();
        }

        if(yearChanged == null && monthChanged == null && dayChanged == null) {
            view.init(year, month, day, newValue);
        } else {
            // Reuse the listener stored on the view so it is not recreated on every binding
            int tagId = BindingResources.Id.listenerViewTag;
            DatePickerBindingAdapter.DatePickerChangeListener changeListener = (DatePickerBindingAdapter.DatePickerChangeListener)ViewTags.getViewTag(view, tagId);
            if(changeListener == null) {
                changeListener = new DatePickerBindingAdapter.DatePickerChangeListener();
                ViewTags.setViewTag(view, changeListener, tagId);
            }

            // All four callbacks are overwritten on each binding, so a callback that is no longer
            // bound becomes null and stops firing.
            changeListener.setListeners(newValue, yearChanged, monthChanged, dayChanged);
            view.init(year, month, day, changeListener);
        }

    }

    public static class DatePickerChangeListener implements OnDateChangedListener {
        public ChangeListener3 yearListener;
        public ChangeListener3 monthListener;
        public ChangeListener3 dayListener;
        public OnDateChangedListener valueListener;

        public DatePickerChangeListener() {
        }

        public void setListeners(OnDateChangedListener newValue, ChangeListener3 yearChanged, ChangeListener3 monthChanged, ChangeListener3 dayChanged) {
            this.valueListener = newValue;
            this.yearListener = yearChanged;
            this.monthListener = monthChanged;
            this.dayListener = dayChanged;
        }

        @Override
        public void onDateChanged(DatePicker picker, int year, int month, int day) {
            if(this.valueListener != null) {
                this.valueListener.onDateChanged(picker, year, month, day);
            }

            if(this.yearListener != null) {
                this.yearListener.onChange();
            }

            if(this.monthListener != null) {
                this.monthListener.onChange();
            }

            if(this.dayListener != null) {
                this.dayListener.onChange();
            }

        }
    }
}
