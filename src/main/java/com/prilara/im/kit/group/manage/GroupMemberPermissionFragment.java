/*
 * Shows one switch for the group's privateChat setting and writes each flip back through
 * GroupViewModel.updateGroup, with a toast when the update fails. The group comes from the
 * arguments that newInstance fills, so the fragment must be created through it.
 */
package com.prilara.im.kit.group.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.R;

import app.ui.GroupViewModel;
import cn.wildfirechat.model.GroupInfo;

/**
 * The members' permissions in a group: whether members may open each other's profiles and chat privately
 * (the group's privateChat; when it is off only the owner and managers may).
 */
public class GroupMemberPermissionFragment extends Fragment {
    public GroupInfo groupInfo;
    public Switch privateChatSwitch;

    public static GroupMemberPermissionFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        GroupMemberPermissionFragment fragment = new GroupMemberPermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        groupInfo = getArguments().getParcelable("groupInfo");
        privateChatSwitch = new Switch(getContext());
        privateChatSwitch.setText(R.string.social_private_chat);
        privateChatSwitch.setPadding(24, 24, 24, 24);
        // privateChat 1 means not allowed, so the switch is on for any other value. The listener
        // is attached only after this, so setting the starting state sends no update.
        privateChatSwitch.setChecked(groupInfo.privateChat != 1);
        privateChatSwitch.setOnCheckedChangeListener((view, allowed) -> setPrivateChatAllowed(allowed));
        return privateChatSwitch;
    }

    public void setPrivateChatAllowed(boolean allowed) {
        // Switching on sends "0" and switching off sends "1". The view model is scoped to this
        // fragment. The observer is bound to the view's lifecycle, so a result that arrives after
        // the view is gone is not delivered.
        new ViewModelProvider(this).get(GroupViewModel.class)
                .updateGroup(groupInfo.target, "privateChat", allowed ? "0" : "1")
                .observe(getViewLifecycleOwner(), success -> {
                    if (!success) {
                        Toast.makeText(getContext(), getString(R.string.social_failed, ""), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
