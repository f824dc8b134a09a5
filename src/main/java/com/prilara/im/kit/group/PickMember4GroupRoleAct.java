/*
 * Picker for assigning members to a group role. onCreate reads every role with its members and the
 * target role from intent extras. When members are chosen, the first one is looked up in the role
 * member lists. If found and the target role is known, a dialog asks for confirmation: confirm
 * returns the chosen IDs and finishes, while cancel unchecks that member and keeps the picker
 * open. Otherwise the IDs are returned at once.
 */
package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.wildfirechat.model.UserInfo;

import com.prilara.im.base.bean.GroupRoleAndMembersInfo;
import com.prilara.im.base.bean.GroupRoleMemberInfo;
import com.prilara.im.kit.KitR;
import com.prilara.im.kit.contact.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.ui.ConfirmDialog;

public class PickMember4GroupRoleAct extends BasePickerActivity {

    private void onConfirmPicked(List<ContactModel> contacts, View v) {
        returnPickedMembers(contacts);
    }

    private void onSingleMemberPicked(List<ContactModel> contacts, View v) {
        // Unchecks only the first contact, the one whose existing role was found, and leaves the
        // picker open.
        memberPicker.setMemberChecked(contacts.get(0), false);
    }

    /**
     * Returns the uids in picker order under EXTRA_PICKED_MEMBER_IDS with RESULT_OK, then closes
     * the activity.
     */
    private void returnPickedMembers(List<ContactModel> contacts) {
        selectedMembers = contacts;
        Intent intent = new Intent();
        ArrayList<String> memberIds = new ArrayList<>();
        for (ContactModel contactModel : selectedMembers) {
            memberIds.add(contactModel.getUserInfo().uid);
        }
        intent.putStringArrayListExtra(EXTRA_PICKED_MEMBER_IDS, memberIds);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onMembersChosen(List<ContactModel> contacts) {
        if (null == contacts || contacts.isEmpty()) {
            return;
        }

        // Only the first contact is checked for an existing role.
        UserInfo userInfo = contacts.get(0).getUserInfo();

        // 判断此人是否已拥有其他角色，如果有，需要二次确认，如果没有，直接提交，并返回
        GroupRoleAndMembersInfo roleAndMembersInfo = null;
        // The search stops at the first role whose member list contains the uid and skips null or
        // empty lists. Example: with role A holding u1 and role B holding u2, picking u2 selects
        // B.
        if (null != groupRoles && !groupRoles.isEmpty()) {
            for (GroupRoleAndMembersInfo groupRoleAndMembersInfo : groupRoles) {
                if (null != roleAndMembersInfo) {
                    break;
                }
                if (null == groupRoleAndMembersInfo.memberJobList || groupRoleAndMembersInfo.memberJobList.isEmpty()) {
                    continue;
                }
                List<GroupRoleMemberInfo> roleMemberInfos = groupRoleAndMembersInfo.memberJobList;
                for (GroupRoleMemberInfo roleMemberInfo : roleMemberInfos) {
                    if (StringUtils.equals(userInfo.uid, roleMemberInfo.userId)) {
                        roleAndMembersInfo = groupRoleAndMembersInfo;
                        break;
                    }
                }
            }
        }

        if (null == roleAndMembersInfo || null == groupRole) {
            returnPickedMembers(contacts);
            return;
        }

        // The message arguments are, in order, the member's display name, the target role name and
        // the role already held.
        new ConfirmDialog(this,
                getString(KitR.Strings.title),
                getString(KitR.Strings.message, userInfo.getShowName(), groupRole.jobName, roleAndMembersInfo.jobName),
                getString(KitR.Strings.confirmText),
                getString(KitR.Strings.cancelText)
        )
                .setOnConfirmListener((View v) -> onConfirmPicked(contacts, v))
                .setOnCancelListener((View v) -> onSingleMemberPicked(contacts, v))
                .show();
    }

    public static final String EXTRA_PICKED_MEMBER_IDS = "pickedMemberIds";

    private List<ContactModel> selectedMembers;

    private ArrayList<GroupRoleAndMembersInfo> groupRoles;
    private GroupRoleAndMembersInfo groupRole;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unchecked casts; if an extra is missing the field stays null, and onMembersChosen then
        // returns the picked members without a dialog.
        groupRoles = (ArrayList<GroupRoleAndMembersInfo>) getIntent().getSerializableExtra("param_model_key");
        groupRole = (GroupRoleAndMembersInfo) getIntent().getSerializableExtra("param_group_role_key");
    }
}
