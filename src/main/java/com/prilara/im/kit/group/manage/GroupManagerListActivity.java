/*
 * Adapts the member picker to group managers: members that are already managers start checked.
 * Applying the choice makes the checked ones managers and then takes the role from the unchecked
 * ones.
 */
package com.prilara.im.kit.group.manage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.prilara.im.kit.R;
import com.prilara.im.kit.group.MemberPickActivity;

import java.util.List;

import cn.wildfirechat.model.GroupMember;

/**
 * The managers of the group in the "groupInfo" extra, set by its owner: checked members are managers.
 */
public class GroupManagerListActivity extends MemberPickActivity {
    @Override
    public int titleRes() {
        return R.string.social_group_managers;
    }

    @Override
    public boolean initiallyPicked(GroupMember member) {
        return member.type == GroupMember.GroupMemberType.Manager;
    }

    @Override
    public LiveData<Boolean> apply(List<String> picked, List<String> unpicked) {
        // The two updates run in order: unpicked members are changed only after the first call
        // reports success. If the first call fails, result emits false and the second call is not
        // made; otherwise observers get the second call's result.
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.addSource(groupViewModel.setGroupManager(groupInfo.target, true, picked), set -> {
            if (!set) {
                result.setValue(false);
                return;
            }
            result.addSource(groupViewModel.setGroupManager(groupInfo.target, false, unpicked), result::setValue);
        });
        return result;
    }
}
