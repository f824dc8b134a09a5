/*
 * Holds one group row. The constructor looks up the portrait and name views once, and bind fills
 * them from a GroupInfo and keeps that object so getGroupInfo returns the group bound last. Images
 * load through Glide tied to the owning fragment.
 */
package com.prilara.im.kit.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.GroupInfo;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;

public class GroupInfoViewHolder extends RecyclerView.ViewHolder {
  ImageView portraitView;
  TextView nameView;
  protected GroupInfo groupInfo;
  protected Fragment fragment;

  public GroupInfoViewHolder(Fragment fragment, View rootView) {
    super(rootView);
    this.fragment = fragment;
    initViews(rootView);
  }

  private void initViews(View rootView) {
    portraitView = (ImageView) rootView.findViewById(R.id.portrait);
    nameView = (TextView) rootView.findViewById(R.id.name);
  }

  public GroupInfo getGroupInfo() {
    return groupInfo;
  }

  public void bind(GroupInfo groupInfo) {
    this.groupInfo = groupInfo;
    // A non-empty remark takes priority over the group name, while a null or empty remark falls
    // back to the name.
    nameView.setText(!TextUtils.isEmpty(groupInfo.remark) ? groupInfo.remark : groupInfo.name);

    // Glide is scoped to the fragment so the load follows its lifecycle, and the group placeholder
    // shows until the portrait arrives.
    Glide.with(fragment)
        .load(this.groupInfo.portrait)
        .placeholder(R.drawable.group_default_portrait)
        .into(portraitView);
  }
}
