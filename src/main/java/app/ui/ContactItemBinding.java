/*
 * Turns the contactItem layout into a binding object with one typed field per required view.
 * Callers use inflate to create the views and optionally attach them, or bind to wrap a tree that
 * already exists. Both paths end in bind, which checks eight child ids one after another and stops
 * at the first missing one. The result exposes the root through getRoot and also keeps the same
 * root in actionLayout.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
/**
 * ViewBinding for R.layout.contactItem
 */
public final class ContactItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Not a separate child: bind stores the root view here as well as in rootLayout.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the order in which bind passes them, not the field order. Several share a
     * type, so a reordered call would compile and bind views to the wrong fields.
     */
    private ContactItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull CheckBox checkBox, @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText, @NonNull View divider, @NonNull ImageView avatarImage, @NonNull TextView timeText, @NonNull ShapeableImageView thumbnail, @NonNull LinearLayout actionLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.thumbnail = thumbnail;
        this.actionLayout = actionLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root. Attaching happens only
        // through the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.contactItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order, and id is updated before each one, so a break
            // leaves it pointing at the missing view.
            id = R.id.titleText;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            // If the view found here is not a ShapeableImageView, this cast throws
            // ClassCastException rather than reaching the missing-id path.
            ShapeableImageView avatar2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            return new ContactItemBinding((LinearLayout) rootView, title, checkBox, content,
                    subtitle, divider, avatar, time,
                    avatar2, (LinearLayout) rootView);
        }
        // getResourceName yields the full package:type/entry form. A missing timeText, for
        // instance, is reported in the exception text under that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
