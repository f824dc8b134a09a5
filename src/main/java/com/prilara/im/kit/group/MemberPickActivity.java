package com.prilara.im.kit.group;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseMemberSelectActivity;
import app.ui.GroupViewModel;
import app.ui.UserItem;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/**
 * Picks members of the group in the "groupInfo" extra in the tree's {@link BaseMemberSelectActivity}
 * (the owner, the current user and those in "unCheckableMemberIds" can't be picked) for the subclass's
 * change: remove, mute, make manager.
 */
public abstract class MemberPickActivity extends BaseMemberSelectActivity {
    public GroupViewModel groupViewModel;

    public abstract int titleRes();

    /** Whether the member is shown checked at the start. */
    public boolean initiallyPicked(GroupMember member) {
        return false;
    }

    /** Applies the change; picked and unpicked are member ids. */
    public abstract LiveData<Boolean> apply(List<String> picked, List<String> unpicked);

    @Override
    public int getContentLayoutId() {
        return R.layout.social_pick_bar;
    }

    @Override
    public void onContentViewInflated(View view) {
        view.setOnClickListener(v -> submit());
    }

    @Override
    public void initData() {
        super.initData();
        if (groupInfo == null) {
            return;
        }
        setTitle(titleRes());
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        List<String> locked = new ArrayList<>();
        locked.add(ChatManager.Instance().getUserId());
        List<String> picked = new ArrayList<>();
        for (GroupMember member : groupViewModel.getGroupMembers(groupInfo.target, false)) {
            if (member.type == GroupMember.GroupMemberType.Owner) {
                locked.add(member.memberId);
            } else if (initiallyPicked(member)) {
                picked.add(member.memberId);
            }
        }
        viewModel.addUnselectableUids(locked);
        viewModel.setSelectedUids(picked);
    }

    @Override
    public void onMembersChanged(List<UserItem> selectedMembers) {
    }

    public void submit() {
        List<String> picked = new ArrayList<>();
        List<String> unpicked = new ArrayList<>();
        for (UserItem item : viewModel.members) {
            if (item.isSelectable()) {
                (item.isChecked() ? picked : unpicked).add(item.getUserInfo().uid);
            }
        }
        apply(picked, unpicked).observe(this, success -> {
            if (success) {
                finish();
            } else {
                Toast.makeText(this, getString(R.string.social_failed, ""), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
