/*
 * Shows a group's muted members or, when the whole group is muted, the members allowed to speak,
 * and lets an owner or manager take one member off that list. onCreate reads the group and the
 * mode from the arguments, looks up the current user's membership and subscribes to member
 * updates. onViewCreated does the first forced load, and later updates for the same group reload
 * without a refresh. A tapped member gets a one-item menu that calls the view model, and any
 * ContactEvent opens MuteGroupMemberActivity with the owner, the managers and the already listed
 * members marked uncheckable.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.group.manage.MuteGroupMemberActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMuteFragment extends BaseContactListFragment {
    public GroupInfo groupInfo;
    public GroupViewModel viewModel;
    public GroupMember currentMember;
    /**
     * True selects the allowed-members list and the "移除白名单" action, false selects the
     * muted-members list and the "取消禁言" action.
     */
    public boolean groupMuted = false;

    /**
     * groupInfo and groupMuted go into the arguments bundle. groupMuted is also set directly on the instance.
     */
    public static GroupMuteFragment newInstance(GroupInfo groupInfo, boolean groupMuted) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        args.putBoolean("groupMuted", groupMuted);
        GroupMuteFragment fragment = new GroupMuteFragment();
        fragment.groupMuted = groupMuted;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentStickerAdapter createAdapter() {
        return new FragmentStickerAdapter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance or given the same keys.
        groupInfo = getArguments().getParcelable("groupInfo");
        // The field's current value is the default, so a value set by newInstance survives if the
        // key is missing.
        groupMuted = getArguments().getBoolean("groupMuted", groupMuted);
        setIndexBarVisible(false);
        viewModel = ViewModelProviders.of(getActivity()).get(GroupViewModel.class);
        // Read once here. registerPickViewTypes relies on it to decide whether the add header is
        // shown.
        currentMember = viewModel.getGroupMember(groupInfo.target, ChatManager.Instance().getUserId());
        observeMembers();
    }

    private void loadMembers(boolean refresh) {
        // The returned LiveData is observed with this fragment as owner, so each call adds another
        // observer that renders into the same adapter.
        viewModel.loadMuteMembers(groupInfo.target, groupMuted, refresh).observe(this, this::showMembers);
    }

    private void showMembers(List<GroupMember> members) {
        showContent();
        adapter.setItems(members);
        adapter.notifyDataSetChanged();
    }

    private void observeMembers() {
        viewModel.groupMembersUpdate().observe(this, this::onGroupMembersChanged);
    }

    private void onGroupMembersChanged(List<GroupMember> groupMembers) {
        // Only the first entry's groupId is checked, and updates for any other group are ignored.
        if (groupInfo.target.equals(groupMembers.get(0).groupId)) {
            // The refresh flag is false, unlike the first load in onViewCreated.
            loadMembers(false);
        }
    }

    @Override
    public void onUserClicked(UserItem userItem) {
        ChatUserViewModel chatUserViewModel = ViewModelProviders.of(this).get(ChatUserViewModel.class);
        // The role is looked up again on each tap instead of reading currentMember, using the user
        // id from a ChatUserViewModel scoped to this fragment.
        GroupMember groupMember = this.viewModel.getGroupMember(this.groupInfo.target, chatUserViewModel.getUserId());
        if (groupMember == null) {
            return;
        }
        if (groupMember.type == GroupMember.GroupMemberType.Owner || groupMember.type == GroupMember.GroupMemberType.Manager) {
            // The menu has a single entry whose label depends on the mode, and it is shown only to
            // an owner or manager.
            new AppDialog.AppDialogBuilder(getActivity()).items(Collections.singleton(groupMuted ? "移除白名单" : "取消禁言")).itemsCallback((dialog, itemView, position, text) -> onMuteMenuItemClick(userItem, dialog, itemView, position, text)).cancelable(true).build().show();
        }
    }

    /**
     * position and text are unused because the menu has only one item. The mode picks which
     * view-model call runs, each time with this one uid and the same false flag.
     */
    private void onMuteMenuItemClick(UserItem userItem, AppDialog dialog, View itemView, int position, CharSequence text) {
        if (groupMuted) {
            viewModel.setMembersAllowed(groupInfo.target, false, Collections.singletonList(userItem.getUserInfo().uid), null, Collections.singletonList(0));
        } else {
            viewModel.setMutedMembers(groupInfo.target, false, Collections.singletonList(userItem.getUserInfo().uid), null, Collections.singletonList(0));
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The first load passes refresh true; later reloads from member updates pass false.
        loadMembers(true);
    }

    @Override
    public void onEventReceived(ContactEvent event) {
        Intent intent = new Intent(getActivity(), MuteGroupMemberActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        intent.putExtra("groupMuted", groupMuted);

        // Owner, managers and members already in the current list are passed as ids the picker may
        // not check. A member counted twice, such as an owner who is also listed, appears twice,
        // since an ArrayList keeps duplicates.
        ArrayList<String> uncheckableMemberIds = new ArrayList<>();
        uncheckableMemberIds.add(groupInfo.owner);
        uncheckableMemberIds.addAll(viewModel.getManagerIds(groupInfo.target));
        uncheckableMemberIds.addAll(viewModel.getMuteOrAllowMemberIds(groupInfo.target, groupMuted));

        intent.putExtra("unCheckableMemberIds", uncheckableMemberIds);
        startActivity(intent);
    }

    @Override
    public void registerPickViewTypes() {
        // A null membership means no header row is registered, including when the lookup in
        // onCreate found nothing.
        if (currentMember == null) {
            return;
        }
        if (currentMember.type == GroupMember.GroupMemberType.Owner || currentMember.type == GroupMember.GroupMemberType.Manager) {
            // The header gets the group and the mode so it can open the matching add flow.
            registerItemViewType(GroupMuteHeaderViewHolder.class, com.prilara.im.kit.ResourceIds.ItemResourceIds.requestCode, new HeaderData(groupInfo, groupMuted));
        }

    }
}
