/*
 * Hosts GroupMemberPermissionFragment, passing it the GroupInfo read from the groupInfo intent
 * extra and placing it in the container view.
 */
package com.prilara.im.kit.group.manage;

import cn.wildfirechat.model.GroupInfo;

import com.prilara.im.kit.BaseActivity;
import com.prilara.im.kit.R;

public class GroupMemberPermissionActivity extends BaseActivity {
    @Override
    public void initData() {
        // A missing extra yields null, which is handed to newInstance unchanged.
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        getSupportFragmentManager().beginTransaction().replace(R.id.container, GroupMemberPermissionFragment.newInstance(groupInfo)).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_permission;
    }
}
