/*
 * Wraps an inflated title row, giving typed access to its avatar image and title text beneath a
 * LinearLayout root. bind checks that both children exist before building the instance, and each
 * inflate overload inflates the layout, optionally attaches it, then delegates to bind.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView title;

    private ItemTitleBinding(@NonNull LinearLayout rootLayout,
                             @NonNull ImageView avatar,
                             @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // Lookups run avatar first, then title; id tracks the current lookup so the thrown message
        // names whichever view was absent first.
        int id = com.prilara.im.kit.R.id.avatarId;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = com.prilara.im.kit.R.id.titleId;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ItemTitleBinding((LinearLayout) rootView, avatar, title);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        int layout = com.prilara.im.kit.R.layout.itemTitleLayout;
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
