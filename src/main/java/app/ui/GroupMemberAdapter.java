/*
 * Binds group members to list rows that show a name, an avatar and a role subtitle, and turns a
 * long press into a removal flow. For each row, bindItem looks up the current user's own
 * membership and wires the click and long-press handlers. handleLongClick uses that role and
 * canManage to decide whether to show a one-item menu. Choosing it opens a confirmation dialog,
 * which ends in the listener's onMemberRemove. Row taps go to onMemberClick, and both callbacks
 * are dropped unless setActionListener has provided a listener.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.GroupMemberData;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberData, BaseViewHolder> {

    public final GroupInfo groupInfo;
    /**
     * When true, the second long-press branch offers removal for members who are neither owner nor
     * manager.
     */
    public boolean canManage = false;

    public GroupMemberAdapter(GroupInfo groupInfo) {
        super(R.layout.group_member_item);
        this.groupInfo = groupInfo;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GroupMemberData item) {
        bindItem(holder, item);
    }

    public interface ActionListener2 {
        void onMemberClick(GroupMemberData groupMemberData);
        void onMemberRemove(GroupMemberData groupMemberData);
    }

    public void setActionListener(GroupMemberAdapter.ActionListener2 listener) {
        this.listener = listener;
    }


    public final void notifyClicked(GroupMemberData groupMemberData, View view) {
        // With no listener set, the tap is dropped.
        ActionListener2 listener = this.listener;
        if (listener != null) {
            listener.onMemberClick(groupMemberData);
        }
    }

    public final boolean handleLongClick(GroupMember me, GroupMemberData groupMemberData, View view) {

        // First branch: the current user is the group owner and the row's user, held in
        // getGroupInfo, is someone else. Second branch: canManage is on and the row's member is
        // neither owner nor manager.
        if(me != null && me.type == GroupMember.GroupMemberType.Owner && groupMemberData.getGroupInfo() != null && !groupMemberData.getGroupInfo().uid.equals(ChatManager.Instance().getUserId())) {
            showMenu(view.getContext(), groupMemberData);
        } else if (canManage && groupMemberData.getGroupMember().type != GroupMember.GroupMemberType.Owner && groupMemberData.getGroupMember().type != GroupMember.GroupMemberType.Manager) {
            showMenu(view.getContext(), groupMemberData);
        }
        // Returning false leaves the long press unconsumed even when a menu opens.
        return false;
    }
    public void showMenu(Context context, GroupMemberData groupMemberData) {

        // The menu has only the remove entry, so any selection leads to the confirmation dialog.
        List<CharSequence> menuItemTitles = new ArrayList<>();
        menuItemTitles.add(SdkManager.getString(R.string.remove_member));
        new AppDialog.AppDialogBuilder(context)
                .items(menuItemTitles)
                .itemsCallback((dialog, itemView, position, text) -> {
                    showActionDialog(context, groupMemberData, dialog, itemView, position, text);
                })
                .show();
    }
    public final void showActionDialog(Context context, GroupMemberData groupMemberData, AppDialog dialog, View itemView, int position, CharSequence text) {

        // Only the positive button continues to onConfirmRemove; closing the dialog any other way
        // removes nothing.
        AppDialog actionDialog = new AppDialog.AppDialogBuilder(context)
                .title(context.getString(R.string.remove_member_title))
                .content(context.getString(R.string.remove_member_confirm))
                .positiveText(context.getString(R.string.confirm))
                .onPositive((dialog12, which) -> {
                            onConfirmRemove(groupMemberData, dialog12, which);
                        }
                )
                        .build();
        actionDialog.show();
    }

    public final void onConfirmRemove(GroupMemberData groupMemberData, AppDialog dialog, CheckedDialogAction which) {
        ActionListener2 listener = this.listener;
        // Removal is reported only when both a listener and the member data exist.
        if (listener != null && groupMemberData != null) {
            listener.onMemberRemove(groupMemberData);
        }
    }

    public ActionListener2 listener;

    /** Shows the footer just added. */
    public void updateFooter() {
        // Rebinds every row, not just the footer.
        notifyDataSetChanged();
    }

    public final void bindItem(BaseViewHolder holder, GroupMemberData groupMemberData) {
        View view = holder.getView(R.id.member_root);
        // Null when the row has no member record; otherwise it holds the current user's membership
        // in that row's group, which handleLongClick checks for ownership.
        GroupMember me = groupMemberData.getGroupMember() == null ? null : ChatManager.Instance()
                .getGroupMember(groupMemberData.getGroupMember().groupId, ChatManager.Instance().getUserId());
        view.setOnLongClickListener(target -> handleLongClick(me, groupMemberData, target));
        CardItemBinding2 binding = CardItemBinding2.bind(view);
        binding.content.setOnClickListener(target -> notifyClicked(groupMemberData, target));

        UserInfo userInfo = groupMemberData.getGroupInfo();
        GroupMember groupMember = groupMemberData.getGroupMember();
        if (groupMember != null) {
            int groupMemberType = groupMember.type.value();
            // Stays empty for ordinary members, so the subtitle is visible but blank; only
            // managers and the owner get a label.
            String groupType = "";
            if (groupMemberType == GroupMember.GroupMemberType.Manager.value()) {
                groupType = SdkManager.getString(R.string.group_manager);
            } else   if (groupMemberType == GroupMember.GroupMemberType.Owner.value()) {
                groupType = SdkManager.getString(R.string.group_owner);
            }
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText(groupType);
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }

        // Fetches missing user info once and stores it back into the row data, so later binds skip
        // the lookup.
        if (userInfo == null && groupMember != null) {
            userInfo = ChatManager.Instance()
                    .getUserInfo(groupMember.memberId, groupMember.groupId, false);
            groupMemberData.setGroupInfo(userInfo);
        }
        // Without user info, the row shows an empty title and the default portrait, so a recycled
        // view keeps nothing from its previous row.
        if (userInfo == null) {
            binding.title.setText("");
            binding.avatar.setImageResource(R.drawable.default_portrait);
        } else {
            binding.title.setVisibility(View.VISIBLE);
            // The shown name is the group display name looked up for this adapter's group target,
            // not a field of userInfo.
            binding.title.setText(ChatManager.Instance().getGroupMemberDisplayName(this.groupInfo.target, userInfo.uid));
            // The default portrait covers both loading and a failed load.
            Glide.with(binding.avatar)
                    .load(userInfo.portrait)
                    .placeholder(R.drawable.default_portrait)
                    .error(R.drawable.default_portrait)
                    .into(binding.avatar);
        }
    }
}
