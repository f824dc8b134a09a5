package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.ResourceIds;

import app.ui.Qk1;
import app.ui.Sk1;
/**
 * ViewBinding for ResourceIds.ItemResourceIds.profileItem
 */
public final class ProfileItemBinding implements Qk1 {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is not the field order, and bind passes its arguments in this parameter
     * order.
     */
    private ProfileItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView timeText, @NonNull ShapeableImageView thumbnail) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.detailText = detailText;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public LinearLayout OooO00o() {
        return rootLayout;
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching and then added explicitly, so bind sees the layout
     * root. A null parent with attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.ItemResourceIds.profileItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in this order, so only the first missing id is named when more than one
        // is absent.
        missingId: {
            id = ResourceIds.Id.profileTitle;
            // A view of another type under this id throws ClassCastException rather than the
            // missing-view exception.
            TextView title = (TextView) Sk1.OooO00o(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.Id.profileSubtitle;
            TextView subtitle = (TextView) Sk1.OooO00o(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds.Id.editText;
            TextView editText = (TextView) Sk1.OooO00o(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ResourceIds.Id.timeText;
            TextView time = (TextView) Sk1.OooO00o(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = ResourceIds.Id.thumbnail;
            ShapeableImageView image2 = (ShapeableImageView) Sk1.OooO00o(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new ProfileItemBinding((LinearLayout) rootView, title, subtitle, editText,
                    time, image2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
