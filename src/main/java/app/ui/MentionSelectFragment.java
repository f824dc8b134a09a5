/*
 * Lets the user pick whom to mention in a group: choosing a member or the mention-all header ends
 * the host activity with RESULT_OK and an Intent holding "userId" or "mentionAll". onCreate reads
 * the GroupInfo argument set by newInstance, gets the activity-scoped GroupViewModel and looks up
 * the current user's membership. onViewCreated depends on those fields to observe the member list
 * and pass it to the adapter.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.R;

import java.util.List;

public class MentionSelectFragment extends UserListFragment {

    public GroupInfo groupInfo;
    public GroupMember groupMember;

    public GroupViewModel viewModel;

    public static MentionSelectFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putParcelable("groupInfo", groupInfo);
        MentionSelectFragment fragment = new MentionSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUserSelected(UserItem item) {
        Intent intent = new Intent();
        intent.putExtra("userId", item.getUserInfo().uid);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onMentionAllSelected(ContactEvent contactEvent) {
        Intent intent = new Intent();
        intent.putExtra("mentionAll", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Every update delivered while the fragment is started reloads the adapter, not only the
        // first load.
        viewModel.getGroupMembersLiveData(groupInfo.target, false)
            .observe(this, members -> {
                onMembersLoaded(members);
            });
    }

    @Override
    public void showMentionAllOption() {
        // Without a membership record for the current user no mention-all header is added; only
        // managers and owners get it.
        if(groupMember == null) {
            return;
        }
        if(groupMember.type == GroupMember.GroupMemberType.Manager || groupMember.type == GroupMember.GroupMemberType.Owner) {
            addHeader(FragmentItemViewHolder.class, R.layout.header_mention_all, new HeaderData());
        }
    }

    public final void onMembersLoaded(List groupMembers) {
        showContent();
        adapter.setMembers(groupMembers);
    }

    @Override
    public MemberListAdapter createAdapter() {
        return new MemberListAdapter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableMenu(true);
        groupInfo = getArguments().getParcelable("groupInfo");
        // Scoping to the activity shares one GroupViewModel with other fragments of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(GroupViewModel.class);
        groupMember = viewModel.getGroupMember(groupInfo.target, ChatManager.Instance().getUserId());
    }
}
