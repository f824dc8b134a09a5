/*
 * Holds typed references to the views of one conversation item layout: a LinearLayout root with a
 * label text, a divider, a value text and an icon image. The inflate methods create the layout,
 * add it to a parent if asked, and pass it to bind. bind looks up each child by id and fails with
 * a NullPointerException that names the first one missing. All references are final and are set
 * once by the private constructor, so a binding only comes from bind or inflate.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ConversationItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView valueTextView;
    @NonNull
    public final ShapeableImageView iconImageView;

    private ConversationItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTextView, @NonNull View dividerView,
            @NonNull TextView valueTextView, @NonNull ShapeableImageView iconImageView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.dividerView = dividerView;
        this.valueTextView = valueTextView;
        this.iconImageView = iconImageView;
    }

    @NonNull
    public static ConversationItemViewBinding bind(@NonNull View view) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id = com.prilara.im.kit.R.id.labelText;
        TextView labelTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelTextView != null) {
            id = com.prilara.im.kit.R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {
                id = com.prilara.im.kit.R.id.valueText;
                TextView valueTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (valueTextView != null) {
                    id = com.prilara.im.kit.R.id.iconImage;
                    ShapeableImageView iconImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (iconImageView != null) {
                        // The view itself is cast to LinearLayout, so bind must get the layout's
                        // root view and not a parent; a root of another type fails with a
                        // ClassCastException.
                        return new ConversationItemViewBinding((LinearLayout) view, labelTextView, dividerView, valueTextView, iconImageView);
                    }
                }
            }
        }
        // Reached when any child is missing; id still holds the id whose lookup returned null, so
        // the message names that exact view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ConversationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a given parent still supplies layout parameters;
        // attaching is then done by addView, which needs a non-null parent whenever attachToParent
        // is true.
        View view = inflater.inflate(com.prilara.im.kit.R.layout.conversationItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
