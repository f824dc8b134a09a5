/*
 * Binds the list_item_5 layout, whose root is a ConstraintLayout holding a title TextView and a
 * ShapeableImageView avatar. inflate builds the view tree and hands it to bind, which looks the
 * children up by ID and fails at once if one is absent. rootView and rootLayout end up as the same
 * root view.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
public final class ListItem5Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final ConstraintLayout rootLayout;

    private ListItem5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull ShapeableImageView avatarView, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItem5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItem5Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItem5Binding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so the exception names the first required view
        // that was not found; a root that is not a ConstraintLayout throws ClassCastException.
        int id;
        id = R.id.title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.avatar_view;
            ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView != null) {
                return new ListItem5Binding((ConstraintLayout) rootView, titleView, avatarView, (ConstraintLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
