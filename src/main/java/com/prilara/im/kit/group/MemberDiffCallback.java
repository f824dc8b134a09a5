/*
 * Tells the member list's diffing which entries match, using GroupMemberData equality both for
 * identity and for content.
 */
package com.prilara.im.kit.group;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import cn.wildfirechat.model.GroupMemberData;

class MemberDiffCallback extends DiffUtil.ItemCallback<GroupMemberData> {

  MemberDiffCallback(GroupMembersFragment fragment) {}

  @Override
  public boolean areItemsTheSame(
      @NonNull GroupMemberData oldItem, @NonNull GroupMemberData newItem) {
    // Because identity is plain equality, any changed field makes DiffUtil treat the row as
    // removed and a new one inserted, rather than updating it in place.
    return oldItem.equals(newItem);
  }

  @Override
  public boolean areContentsTheSame(
      @NonNull GroupMemberData oldItem, @NonNull GroupMemberData newItem) {
    return oldItem.equals(newItem);
  }
}
