package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * ViewBinding for ResourceIds.Layout.wheel_picker_dialog
 */
public final class WheelPickerDialogBinding implements ViewProvider2 {

    @NonNullable
    public final LinearLayout rootView;

    @NonNullable
    public final TextView titleView;

    @NonNullable
    public final TextView subtitleView;

    @NonNullable
    public final WheelPicker yearPicker;

    @NonNullable
    public final WheelPicker monthPicker;

    @NonNullable
    public final WheelPicker dayPicker;

    private WheelPickerDialogBinding(@NonNullable LinearLayout rootView,
            @NonNullable TextView titleView,
            @NonNullable TextView subtitleView,
            @NonNullable WheelPicker yearPicker,
            @NonNullable WheelPicker monthPicker,
            @NonNullable WheelPicker dayPicker) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
    }

    @Override
    @NonNullable
    public LinearLayout getView() {
        return rootView;
    }

    @NonNullable
    public static WheelPickerDialogBinding inflate(@NonNullable LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null.
     */
    @NonNullable
    public static WheelPickerDialogBinding inflate(@NonNullable LayoutInflater inflater,
            @Nullable3 ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = com.prilara.im.kit.ResourceIds.Layout.wheel_picker_dialog;
        // Inflates with attachToParent false and adds the view by hand, so the returned root is
        // the layout's own view rather than the parent.
        View root = inflater.inflate(layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every child view by ID; the root must be a LinearLayout, or the cast fails.
     */
    @NonNullable
    public static WheelPickerDialogBinding bind(@NonNullable View rootView) {
        // Holds the ID last looked up, so the error names the first view that was not found.
        int id;
        // Each null lookup breaks out of the labelled block to the shared error path below.
        missingId: {
            id = com.prilara.im.kit.ResourceIds.Id.title_view;
            TextView titleView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (titleView == null) break missingId;

            id = com.prilara.im.kit.ResourceIds.Id.subtitle_view;
            TextView subtitleView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (subtitleView == null) break missingId;

            id = com.prilara.im.kit.ResourceIds.Id.year_picker;
            WheelPicker yearPicker = (WheelPicker) ViewLookup.findChildViewById(rootView, id);
            if (yearPicker == null) break missingId;

            id = com.prilara.im.kit.ResourceIds.Id.month_picker;
            WheelPicker monthPicker = (WheelPicker) ViewLookup.findChildViewById(rootView, id);
            if (monthPicker == null) break missingId;

            id = com.prilara.im.kit.ResourceIds.Id.day_picker;
            WheelPicker dayPicker = (WheelPicker) ViewLookup.findChildViewById(rootView, id);
            if (dayPicker == null) break missingId;

            return new WheelPickerDialogBinding((LinearLayout) rootView, titleView, subtitleView,
                    yearPicker, monthPicker, dayPicker);
        }

        // Resolves the ID to its resource name so the message says which view is missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
