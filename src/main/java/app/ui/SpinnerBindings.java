package app.ui;

import androidx.annotation.RestrictTo;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SpinnerBindings {

    /**
     * Sets the entries for the target {@link AbsSpinner}.
     *
     * @param view the target view
     * @param entries the entries to set on the target view
     */
    @BindingAdapter("android:entries")
    public static <T> void setEntries(AbsSpinner view, List<T> entries) {
        if (entries != null) {
            SpinnerAdapter oldAdapter = view.getAdapter();
            int spinnerResId = android.R.layout.simple_spinner_item;
            int dropDownResId = android.R.layout.simple_spinner_dropdown_item;

            // An existing ListSpinnerAdapter is kept and given the new list. Any other adapter, or
            // none, is replaced.
            if (!(oldAdapter instanceof ListSpinnerAdapter)) {
                view.setAdapter(new ListSpinnerAdapter(
                        view.getContext(), entries, spinnerResId, dropDownResId, 0));
            } else {
                ((ListSpinnerAdapter) oldAdapter).setList(entries);
            }
        } else {
            // Null entries remove the adapter instead of showing an empty list.
            view.setAdapter(null);
        }
    }

    /**
     * Sets the entries for the target {@link AbsSpinner}.
     *
     * @param view the target view
     * @param entries the entries to set on the target view
     */
    @BindingAdapter("android:entries")
    public static <T extends CharSequence> void setEntries(AbsSpinner view, T[] entries) {
        if (entries != null) {
            Adapter oldAdapter = view.getAdapter();
            int spinnerResId = android.R.layout.simple_spinner_item;
            int dropDownResId = android.R.layout.simple_spinner_dropdown_item;

            // Keep the current adapter when it already shows the same entries.
            if (oldAdapter != null && oldAdapter.getCount() == entries.length) {
                boolean same = true;
                for (int i = 0; i < entries.length; i++) {
                    // Entries are compared with equals in index order. The first mismatch forces a
                    // new adapter.
                    if (!entries[i].equals(oldAdapter.getItem(i))) {
                        same = false;
                        break;
                    }
                }
                if (same) {
                    return;
                }
            }

            // The layout resources match those in the list overload, so both forms look alike.
            ArrayAdapter<T> newAdapter = new ArrayAdapter<>(
                    view.getContext(), spinnerResId, entries);
            newAdapter.setDropDownViewResource(dropDownResId);
            view.setAdapter(newAdapter);
        } else {
            // Null entries remove the adapter from the view.
            view.setAdapter(null);
        }
    }
}
