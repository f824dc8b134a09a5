/*
 * Data-binding adapters for SeekBar. One writes android:progress, and the other installs a single
 * OnSeekBarChangeListener that forwards to up to four optional callbacks. The InverseBindingMethod
 * on android:progress, together with the progressAttrChanged listener, lets two-way binding read
 * the progress back after each change.
 */
package app.ui;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;
import androidx.annotation.RestrictTo;
import android.widget.SeekBar;

/**
 * Bindings for SeekBar with custom progress and listeners
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@InverseBindingMethods({
        @InverseBindingMethod(attribute = "android:progress", type = SeekBar.class),
})
public class SeekBarBindings {
    @BindingAdapter(value = {"android:progress"})
    public static void setSeekBarProgress(SeekBar seekBar, int progress) {
        // Writes only when the value differs, so reapplying the bound value leaves the bar
        // untouched.
        if (progress != seekBar.getProgress()) {
            seekBar.setProgress(progress);
        }
    }

    // With requireAll set to false, a layout may set any subset of these attributes, and unset
    // ones arrive as null.
    @BindingAdapter(value = {"android:onStartTrackingTouch",
            "android:onStopTrackingTouch",
            "android:onProgressChanged",
            "android:progressAttrChanged"},
            requireAll = false)
    public static void setSeekBarListeners(SeekBar view, SeekBarStartListener start, SeekBarStopListener stop,
                                           SeekBarProgressListener progressChanged, InverseBindingListener change) {

        // With no callbacks at all, the listener is removed instead of installing one that does
        // nothing.
        if (start == null && stop == null && progressChanged == null && change == null) {
            view.setOnSeekBarChangeListener(null);
        } else {
            view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (progressChanged != null) {
                        progressChanged.onProgressChanged(seekBar, progress, fromUser);
                    }
                    // Notifies two-way binding after the user's progress callback has run.
                    if (change != null) {
                        change.onChange();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (start != null) {
                        start.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (stop != null) {
                        stop.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }
    }

    public interface SeekBarStartListener {
        void onStartTrackingTouch(SeekBar seekBar);
    }

    public interface SeekBarStopListener {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface SeekBarProgressListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }
}
