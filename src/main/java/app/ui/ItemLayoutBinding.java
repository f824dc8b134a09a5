/*
 * Holds typed references to the views of the item_layout resource so callers avoid repeated
 * lookups. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id, casts the root to LinearLayout and builds the binding. Any missing child ends in a
 * NullPointerException that names the absent id.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilara.im.kit.R;

public final class ItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;


    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final ImageView actionIcon;

    /**
     * Refers to the same LinearLayout as rootLayout, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView footerView;

    private ItemLayoutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull ImageView leadingIcon,

            @NonNull TextView subtitleView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView badgeView,

            @NonNull View divider,
            @NonNull ImageView trailingIcon,
            @NonNull TextView captionView,

            @NonNull ImageView actionIcon,
            @NonNull LinearLayout actionLayout,
            @NonNull TextView footerView
    ) {

        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.leadingIcon = leadingIcon;
        this.subtitleView = subtitleView;

        this.contentLayout = contentLayout;
        this.badgeView = badgeView;
        this.divider = divider;

        this.trailingIcon = trailingIcon;
        this.captionView = captionView;
        this.actionIcon = actionIcon;

        this.actionLayout = actionLayout;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Root of the inflated item_layout, which bind requires to be a LinearLayout.
        return rootLayout;
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Always inflates unattached, so the returned view is the layout root itself rather than
        // parent; attachment is then done by hand, and parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutBinding bind(@NonNull View rootView) {

        // Each lookup assigns id before searching, so after a break id still holds the id that
        // failed and the error can name it.
        int id;

        // A missing view breaks out of this block to the error below.
        missingView:
        {
            // Lookups run in field order and stop at the first missing view; for example, if
            // title_view exists but leading_icon does not, the block exits with id equal to
            // R.id.leading_icon and later views are never searched.
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingView;
            }

            id = R.id.leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingView;
            }


            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingView;
            }


            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingView;
            }


            id = R.id.badge_view;
            TextView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingView;
            }

            id = R.id.divider;
            // Kept as a plain View, so a view of any type with this id satisfies the binding.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingView;
            }

            id = R.id.trailing_icon;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingView;
            }

            id = R.id.caption_view;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingView;
            }

            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingView;
            }

            // The root view also serves as the action layout.
            LinearLayout actionLayout = (LinearLayout) rootView;


            id = R.id.footer_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingView;
            }


            // A root that is not a LinearLayout has already failed with ClassCastException at the
            // actionLayout cast, so this cast is known to succeed.
            return new ItemLayoutBinding(
                    (LinearLayout) rootView,
                    titleView,
                    leadingIcon,
                    subtitleView,
                    contentLayout,
                    badgeView,
                    divider,
                    trailingIcon,
                    captionView,
                    actionIcon,
                    actionLayout,
                    footerView
            );
        }
        // getResourceName returns the full package:type/entry name, so for the leading_icon
        // example the message ends in id/leading_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
