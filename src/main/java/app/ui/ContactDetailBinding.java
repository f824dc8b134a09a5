/*
 * Inflates the contact_detail layout and binds its NestedScrollView root plus six required
 * children (a frame, a list, an avatar, two linear layouts and a name label) into final fields.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and builds
 * the binding only once all six are found. Otherwise it throws an exception naming the first id
 * that was absent.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import com.prilara.im.kit.R;

public final class ContactDetailBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScroll;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView nameText;

    private ContactDetailBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout contentFrame,
            @NonNull RecyclerView listView, @NonNull ShapeableImageView avatarView,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout actionLayout,
            @NonNull TextView nameText) {
        this.rootScroll = rootView;
        this.contentFrame = contentFrame;
        this.listView = listView;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.actionLayout = actionLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScroll;
    }

    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. A given parent only supplies layout params, and
        // the view is added by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactDetailBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup returns null and control drops
        // out of the nested ifs, id names the missing view. For example, if detail_list is absent,
        // id still equals R.id.detail_list at the throw.
        int id = R.id.content_frame;
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentFrame != null) {
            id = R.id.detail_list;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                id = R.id.avatar;
                ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarView != null) {
                    id = R.id.detail_header;
                    LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = R.id.action_layout;
                        LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (actionLayout != null) {
                            id = R.id.name_text;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (nameText != null) {
                                // The root is cast only here, after all six children are found, so
                                // a root that is not a NestedScrollView fails with
                                // ClassCastException rather than with the missing-view error.
                                return new ContactDetailBinding((NestedScrollView) rootView, contentFrame, listView,
                                        avatarView, headerLayout, actionLayout, nameText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
