/*
 * Resolves fourteen child views of the activity_member_edit_group_content layout into typed final
 * fields: the group name, alias, remark and announcement edit texts, and the portrait, management,
 * manager-list and permission rows. A screen can then reach these views without doing its own
 * lookups. inflate builds the view tree from that layout and passes its root to bind. bind also
 * works on a tree inflated elsewhere. It looks the views up in a fixed order and throws
 * NullPointerException naming the first one that is missing. The layout root must be a
 * LinearLayout, and getRoot returns that same view.
 */
package com.prilara.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prilara.im.kit.R;

/**
 * View binding for the group info editing screen (the view-binding compiler's output).
 */
public final class ActivityMemberEditGroupBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to LinearLayout. getRoot hands it back so the caller can
     * place it in a window or parent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText aliasEditText;

    @NonNull
    public final EditText announcementEditText;

    @NonNull
    public final LinearLayout announcementLayout;

    @NonNull
    public final EditText groupNameEditText;

    @NonNull
    public final LinearLayout groupNameItemLayout;

    @NonNull
    public final LinearLayout groupNameLayout;

    @NonNull
    public final LinearLayout managementLayout;

    /**
     * Typed as plain View, so any widget under manager_divider satisfies bind. Only its presence
     * is checked, not its class.
     */
    @NonNull
    public final View managerDivider;

    @NonNull
    public final LinearLayout managerListLayout;

    @NonNull
    public final LinearLayout memberPermissionLayout;

    @NonNull
    public final ImageView portraitArrowView;

    @NonNull
    public final ImageView portraitImageView;

    @NonNull
    public final LinearLayout portraitLayout;

    @NonNull
    public final EditText remarkEditText;

    private ActivityMemberEditGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText aliasEditText, @NonNull EditText announcementEditText, @NonNull LinearLayout announcementLayout, @NonNull EditText groupNameEditText, @NonNull LinearLayout groupNameItemLayout, @NonNull LinearLayout groupNameLayout, @NonNull LinearLayout managementLayout, @NonNull View managerDivider, @NonNull LinearLayout managerListLayout, @NonNull LinearLayout memberPermissionLayout, @NonNull ImageView portraitArrowView, @NonNull ImageView portraitImageView, @NonNull LinearLayout portraitLayout, @NonNull EditText remarkEditText) {
        this.rootView = rootView;
        this.aliasEditText = aliasEditText;
        this.announcementEditText = announcementEditText;
        this.announcementLayout = announcementLayout;
        this.groupNameEditText = groupNameEditText;
        this.groupNameItemLayout = groupNameItemLayout;
        this.groupNameLayout = groupNameLayout;
        this.managementLayout = managementLayout;
        this.managerDivider = managerDivider;
        this.managerListLayout = managerListLayout;
        this.memberPermissionLayout = memberPermissionLayout;
        this.portraitArrowView = portraitArrowView;
        this.portraitImageView = portraitImageView;
        this.portraitLayout = portraitLayout;
        this.remarkEditText = remarkEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself and
        // not parent. A given parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_member_edit_group_content, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberEditGroupBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still names the view that was
        // not found. For example, if announcement_layout is absent, the two edit texts before it
        // were found, the message names announcement_layout, and the ten later ids are never
        // tried.
        int id;
        missingId: {
            id = R.id.alias_edit_text;
            // findChildViewById searches only below the root, child by child, and returns the
            // first match. A root that itself carries this id does not count, and a non-ViewGroup
            // root yields null.
            EditText aliasEditText = ViewBindings.findChildViewById(rootView, id);
            if (aliasEditText == null) {
                break missingId;
            }
            id = R.id.announcement_edit_text;
            EditText announcementEditText = ViewBindings.findChildViewById(rootView, id);
            if (announcementEditText == null) {
                break missingId;
            }
            id = R.id.announcement_layout;
            LinearLayout announcementLayout = ViewBindings.findChildViewById(rootView, id);
            if (announcementLayout == null) {
                break missingId;
            }
            id = R.id.group_name_edit_text;
            EditText groupNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (groupNameEditText == null) {
                break missingId;
            }
            id = R.id.group_name_item_layout;
            LinearLayout groupNameItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupNameItemLayout == null) {
                break missingId;
            }
            id = R.id.group_name_layout;
            LinearLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupNameLayout == null) {
                break missingId;
            }
            id = R.id.management_layout;
            LinearLayout managementLayout = ViewBindings.findChildViewById(rootView, id);
            if (managementLayout == null) {
                break missingId;
            }
            id = R.id.manager_divider;
            View managerDivider = ViewBindings.findChildViewById(rootView, id);
            if (managerDivider == null) {
                break missingId;
            }
            id = R.id.manager_list_layout;
            LinearLayout managerListLayout = ViewBindings.findChildViewById(rootView, id);
            if (managerListLayout == null) {
                break missingId;
            }
            id = R.id.member_permission_layout;
            LinearLayout memberPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberPermissionLayout == null) {
                break missingId;
            }
            id = R.id.portrait_arrow_view;
            ImageView portraitArrowView = ViewBindings.findChildViewById(rootView, id);
            if (portraitArrowView == null) {
                break missingId;
            }
            id = R.id.portrait_image_view;
            ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
            if (portraitImageView == null) {
                break missingId;
            }
            id = R.id.portrait_layout;
            LinearLayout portraitLayout = ViewBindings.findChildViewById(rootView, id);
            if (portraitLayout == null) {
                break missingId;
            }
            id = R.id.remark_edit_text;
            EditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
            if (remarkEditText == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when the layout root is not a LinearLayout.
            // Each typed local is also cast from the generic lookup, so a wrong widget type under
            // one of these ids throws ClassCastException rather than the missing-view error.
            return new ActivityMemberEditGroupBinding((LinearLayout) rootView, aliasEditText, announcementEditText, announcementLayout, groupNameEditText, groupNameItemLayout, groupNameLayout, managementLayout, managerDivider, managerListLayout, memberPermissionLayout, portraitArrowView, portraitImageView, portraitLayout, remarkEditText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
