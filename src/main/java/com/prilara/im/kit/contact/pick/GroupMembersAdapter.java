/*
 * Draws a group's members as grid cells, each a portrait loaded with Glide plus a name, using
 * MemberGridAdapter's cell holder. The list itself comes in through PickAdapter.setContacts.
 */
package com.prilara.im.kit.contact.pick;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;
import com.prilara.im.kit.user.UserInfoActivity;

import app.ui.MemberGridAdapter;
import app.ui.UserItem;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;

/** The group's members as grid cells (portrait, group alias or name); a cell opens the member's profile in the group. */
public class GroupMembersAdapter extends PickAdapter<MemberGridAdapter.CellHolder> {
    /**
     * Only its target is used, as the "groupId" extra of the profile screen.
     */
    private final GroupInfo groupInfo;

    public GroupMembersAdapter(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    @NonNull
    @Override
    public MemberGridAdapter.CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberGridAdapter.CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.social_member_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberGridAdapter.CellHolder holder, int position) {
        UserInfo user = contacts.get(position).getUserInfo();
        // The member's alias in this group wins; an empty or null alias falls back to the display
        // name.
        holder.nameView.setText(TextUtils.isEmpty(user.groupAlias) ? UserItem.displayName(user) : user.groupAlias);
        // The default portrait shows while the image loads.
        Glide.with(holder.portraitView).load(user.portrait).placeholder(R.drawable.defaultPortrait).into(holder.portraitView);
        // Passes both the user and the group id, so the profile opens in the context of this
        // group.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), UserInfoActivity.class)
                .putExtra("userInfo", user).putExtra("groupId", groupInfo.target)));
    }
}
