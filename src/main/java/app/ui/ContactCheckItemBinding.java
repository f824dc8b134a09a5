package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilara.im.kit.ResourceIds;

import app.ui.Qk1;
import app.ui.Sk1;
/**
 * ViewBinding for ResourceIds.ItemResourceIds.contactCheckItem
 */
public final class ContactCheckItemBinding implements Qk1 {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * bind is the only caller, and it supplies arguments in this parameter order, not in field
     * declaration order.
     */
    private ContactCheckItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView subtitleText, @NonNull ShapeableImageView thumbnail, @NonNull LinearLayout actionLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.actionLayout = actionLayout;
    }

    @Override
    @NonNull
    public LinearLayout OooO00o() {
        return rootLayout;
    }

    @NonNull
    public static ContactCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added by hand, so the returned binding always wraps the
     * inflated root. A null parent combined with attachToParent true fails with
     * NullPointerException at addView.
     */
    @NonNull
    public static ContactCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.ItemResourceIds.contactCheckItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactCheckItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Views are checked in this sequence, so when several are missing only the earliest one
        // appears in the exception.
        missingId: {
            id = ResourceIds.Id.titleText;
            // A view under this id that is not a TextView causes a ClassCastException, not the
            // missing-view exception.
            TextView title = (TextView) Sk1.OooO00o(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.Id.checkBox;
            CheckBox checkBox = (CheckBox) Sk1.OooO00o(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ResourceIds.Id.contentLayout;
            LinearLayout content = (LinearLayout) Sk1.OooO00o(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = ResourceIds.Id.divider;
            View divider = Sk1.OooO00o(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.Id.timeText;
            TextView subtitle = (TextView) Sk1.OooO00o(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds.Id.thumbnail;
            ShapeableImageView avatar = (ShapeableImageView) Sk1.OooO00o(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ContactCheckItemBinding((LinearLayout) rootView, title, checkBox, content,
                    divider, subtitle, avatar, (LinearLayout) rootView);
        }
        // The resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
