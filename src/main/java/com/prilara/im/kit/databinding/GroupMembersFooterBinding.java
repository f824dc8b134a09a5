/*
 * Resolves the add-member and member-count text views of group_members_footer into final fields.
 * inflate creates the layout without attaching it, adds it to parent only on request, then hands
 * the root to bind. bind checks both ids in order and throws NullPointerException naming the first
 * one missing. The root must be a LinearLayout, and getRoot returns it.
 */
package com.prilara.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilara.im.kit.R;

/**
 * View binding for layout/group_members_footer (the view-binding compiler's output): the member count and the add-member row under the member list.
 */
public final class GroupMembersFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addMemberView;

    @NonNull
    public final TextView memberCountText;

    private GroupMembersFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView addMemberView, @NonNull TextView memberCountText) {
        this.rootView = rootView;
        this.addMemberView = addMemberView;
        this.memberCountText = memberCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupMembersFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupMembersFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the footer's own root as the returned view, while parent only
        // resolves layout params.
        View root = inflater.inflate(R.layout.group_members_footer, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupMembersFooterBinding bind(@NonNull View rootView) {
        // If add_member_view is missing, the break leaves id on it, member_count_text is never
        // looked up, and the message names add_member_view.
        int id;
        missingId: {
            id = R.id.add_member_view;
            TextView addMemberView = ViewBindings.findChildViewById(rootView, id);
            if (addMemberView == null) {
                break missingId;
            }
            id = R.id.member_count_text;
            TextView memberCountText = ViewBindings.findChildViewById(rootView, id);
            if (memberCountText == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the layout root is not a LinearLayout.
            return new GroupMembersFooterBinding((LinearLayout) rootView, addMemberView, memberCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
