/*
 * Binds the views of the item_view layout to typed fields. inflate creates the layout and hands
 * its root to bind, which looks up each child by id and builds the holder, or throws naming the
 * first view it could not find. The root LinearLayout fills both rootLayout and contentLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
public final class ItemViewBinding2 implements ViewBinding{

    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Only bind calls this, and only after every child lookup has succeeded, so every field it
     * sets is non-null.
     */
    private ItemViewBinding2(@NonNull LinearLayout rootLayout, @NonNull TextView titleView, @NonNull View divider, @NonNull TextView subtitleView, @NonNull ShapeableImageView avatarView, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ItemViewBinding2 bind(@NonNull View rootView) {
        // Lookups run in a fixed order: title, divider, subtitle, avatar, and id always holds the
        // one currently being checked.
        int id = R.id.title_view;
        // Leaves the block with the id of the first missing view.
        missingId: {
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // The content layout is the root itself, cast rather than looked up, so it can never
            // be missing; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new ItemViewBinding2((LinearLayout) rootView, titleView, divider,
                    subtitleView, avatarView, contentLayout);
        }
        // Reached only through a break, for example if the divider is absent, id is R.id.divider
        // and the message names that resource.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true; attaching is done by the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
