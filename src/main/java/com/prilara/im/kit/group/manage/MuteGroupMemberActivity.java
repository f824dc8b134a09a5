package com.prilara.im.kit.group.manage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.prilara.im.kit.R;
import com.prilara.im.kit.group.MemberPickActivity;

import java.util.List;

import cn.wildfirechat.model.GroupMember;

/**
 * The muted members of the group in the "groupInfo" extra: checked ones are muted, unchecked ones may speak.
 */
public class MuteGroupMemberActivity extends MemberPickActivity {
    @Override
    public int titleRes() {
        return R.string.social_mute_members;
    }

    @Override
    public boolean initiallyPicked(GroupMember member) {
        return member.type == GroupMember.GroupMemberType.Muted;
    }

    @Override
    public LiveData<Boolean> apply(List<String> picked, List<String> unpicked) {
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.addSource(groupViewModel.setMutedMembers(groupInfo.target, true, picked, null, null), muted -> {
            if (!muted) {
                result.setValue(false);
                return;
            }
            result.addSource(groupViewModel.setMutedMembers(groupInfo.target, false, unpicked, null, null), result::setValue);
        });
        return result;
    }
}
