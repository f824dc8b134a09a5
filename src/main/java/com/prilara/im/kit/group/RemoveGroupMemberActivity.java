package com.prilara.im.kit.group;

import androidx.lifecycle.LiveData;

import com.prilara.im.kit.R;

import java.util.List;

/**
 * Removes the picked members from the group in the "groupInfo" extra.
 */
public class RemoveGroupMemberActivity extends MemberPickActivity {
    @Override
    public int titleRes() {
        return R.string.social_remove_members;
    }

    @Override
    public LiveData<Boolean> apply(List<String> picked, List<String> unpicked) {
        return groupViewModel.removeGroupMembers(groupInfo, picked);
    }
}
