/*
 * View binding for a dialog layout with a title, a subtitle and three wheel pickers. The inflate
 * methods create the layout and then call bind, which looks up each required child by ID. bind
 * returns a binding only when every child exists. Otherwise it throws and names the first missing
 * ID in lookup order.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * ViewBinding for ResourceIds.Layout.wheel_picker_dialog
 */
public final class WheelPickerDialogBinding implements ViewBinding {

    /**
     * The inflated layout root; it is also what getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Year, month and day wheels, each bound from its own layout ID.
     */
    @NonNull
    public final WheelPicker yearPicker;

    @NonNull
    public final WheelPicker monthPicker;

    @NonNull
    public final WheelPicker dayPicker;

    /**
     * Private so that instances come only from bind, after every view has been found.
     */
    private WheelPickerDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull WheelPicker yearPicker,
            @NonNull WheelPicker monthPicker,
            @NonNull WheelPicker dayPicker) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = com.prilara.im.kit.R.layout.wheel_picker_dialog;
        // The layout is always inflated with attachment off. This makes root the new layout itself
        // rather than the parent, so bind receives the right view.
        View root = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true; a null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelPickerDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error below can name the view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw.
        missingId: {
            id = com.prilara.im.kit.R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;

            id = com.prilara.im.kit.R.id.subtitle_view;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) break missingId;

            id = com.prilara.im.kit.R.id.year_picker;
            WheelPicker yearPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) break missingId;

            id = com.prilara.im.kit.R.id.month_picker;
            WheelPicker monthPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) break missingId;

            id = com.prilara.im.kit.R.id.day_picker;
            WheelPicker dayPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) break missingId;

            // The root must be a LinearLayout; any other view type fails this cast.
            return new WheelPickerDialogBinding((LinearLayout) rootView, titleView, subtitleView,
                    yearPicker, monthPicker, dayPicker);
        }

        // Turns the failing ID into its resource name, which makes the exception message readable.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
