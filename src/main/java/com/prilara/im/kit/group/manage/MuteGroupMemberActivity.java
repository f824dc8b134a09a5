package com.prilara.im.kit.group.manage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.prilara.im.kit.R;
import com.prilara.im.kit.group.MemberPickActivity;

import java.util.List;

import cn.wildfirechat.model.GroupMember;

/**
 * The muted members of the group in the "groupInfo" extra: checked ones are muted, unchecked ones may speak.
 * With "groupMuted" (the whole group muted) the checked ones are those allowed to speak.
 */
public class MuteGroupMemberActivity extends MemberPickActivity {
    @Override
    public int titleRes() {
        return allowList() ? R.string.social_allow_members : R.string.social_mute_members;
    }

    @Override
    public boolean initiallyPicked(GroupMember member) {
        return member.type == (allowList() ? GroupMember.GroupMemberType.Allowed : GroupMember.GroupMemberType.Muted);
    }

    private boolean allowList() {
        return getIntent().getBooleanExtra("groupMuted", false);
    }

    @Override
    public LiveData<Boolean> apply(List<String> picked, List<String> unpicked) {
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.addSource(set(true, picked), muted -> {
            if (!muted) {
                result.setValue(false);
                return;
            }
            result.addSource(set(false, unpicked), result::setValue);
        });
        return result;
    }

    private LiveData<Boolean> set(boolean on, List<String> memberIds) {
        return allowList() ? groupViewModel.setMembersAllowed(groupInfo.target, on, memberIds, null, null)
                : groupViewModel.setMutedMembers(groupInfo.target, on, memberIds, null, null);
    }
}
