/*
 * Lists the members of one group, which is passed in as a parcelable argument, and lets the user
 * open a member's profile, remove a member or add members. onCreate registers the add-member
 * result launcher and reads the group. onViewCreated builds the list, observes contacts and loads
 * members through the activity-scoped GroupMemberViewModel, whose results reach GroupMemberAdapter
 * by diffing. The adapter calls back into onMemberClick and onMemberRemove. A footer with the
 * member count and an add button is added only when the group's join type and the user's role
 * allow it, and an add-member result of code 2 reloads the list.
 */
package com.prilara.im.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.GroupMemberData;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.app.AppHelper;
import com.prilara.im.kit.R;
import com.prilara.im.kit.databinding.GroupMembersFooterBinding;
import app.ui.ContactViewModel;
import app.ui.GroupMemberAdapter;
import com.prilara.im.kit.user.UserInfoActivity;
import com.prilara.im.kit.widget.BaseFragment;

import divider.DividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMembersFragment extends BaseFragment
    implements GroupMemberAdapter.ActionListener2 {

  RecyclerView recyclerView;
  private GroupMemberAdapter memberAdapter;
  private GroupInfo groupInfo;
  private ActivityResultLauncher<Intent> addMemberLauncher;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_group_members;
  }

  /**
   * The group travels under the "groupInfo" key, which onCreate reads back, so a fragment created
   * any other way gives onCreate no arguments to read.
   */
  public static GroupMembersFragment newInstance(GroupInfo groupInfo) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("groupInfo", groupInfo);
    GroupMembersFragment fragment = new GroupMembersFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Only result code 2 from the add-member screen reloads the list, and any other code, including
   * a cancel, leaves the list as it is.
   */
  private void onAddMemberResult(ActivityResult result) {
    if (result.getResultCode() == 2) {
      loadMembers();
    }
  }

  /**
   * Every emission from the member LiveData lands here and replaces the shown list through the
   * adapter's diffing, with MemberDiffCallback deciding which rows match.
   */
  private void updateMembers(List<GroupMemberData> memberData) {
    hideLoading();
    memberAdapter.setDiffNewData(memberData);
    memberAdapter.setDiffCallback(new MemberDiffCallback(this));
  }

  /**
   * On success the entry is also taken out of the adapter locally, so the row disappears without a
   * reload. On failure the list stays as it is and only a toast shows.
   */
  private void onMemberRemoved(GroupMemberData memberData, Boolean success) {
    if (success) {
      memberAdapter.remove(memberData);
      Toast.makeText(
              getContext(), getString(R.string.removed_success), Toast.LENGTH_SHORT)
          .show();
    } else {
      Toast.makeText(
              getContext(), getString(R.string.removed_failed), Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override
  protected void onViewCreated(View view) {
    super.onViewCreated(view);
    // Without a group nothing is set up, and onCreate has already asked the activity to finish in
    // that case.
    if (groupInfo == null) {
      return;
    }
    initRecyclerView(view);
    memberAdapter = new GroupMemberAdapter(groupInfo);
    var linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(memberAdapter);

    var decoration = new DividerDecoration();
    int decorationSize = getResources().getDimensionPixelOffset(R.dimen.divider_size);
    decoration.setColor(ContextCompat.getColor(view.getContext(), R.color.divider_color));
    decoration.setLeftPadding(decorationSize);
    decoration.setRightPadding(decorationSize);
    recyclerView.addItemDecoration(decoration);

    memberAdapter.setActionListener(this);

    // The contact view model is scoped to this fragment, and every contacts emission calls
    // loadMembers again.
    ContactViewModel contactViewModel =
        ViewModelProviders.of(this).get(ContactViewModel.class);
    contactViewModel.getContacts().observe(this, this::onContactsChanged);
    loadMembers();
    // The current user's own membership decides below whether the footer shows. It may be null,
    // and for join type 2 that means no footer.
    GroupMember selfMember =
        ChatManager.getInstance()
            .getGroupMember(groupInfo.target, ChatManager.getInstance().getUserId());

    // Join types 0 and 1 always get the footer. Type 2 gets it only for the owner or a manager,
    // and any other value gets none. For example, joinType 2 with a plain member shows no add
    // button.
    if (groupInfo.joinType == 0) {
      setupFooter();
    } else if (groupInfo.joinType == 1) {
      setupFooter();
    } else if (groupInfo.joinType == 2) {
      if (selfMember != null
          && (selfMember.type == GroupMember.GroupMemberType.Owner
              || selfMember.type == GroupMember.GroupMemberType.Manager)) {
        setupFooter();
      }
    }
  }

  private void onContactsChanged(List<?> list) {
    loadMembers();
  }

  /**
   * The member view model comes from the activity, so it is shared with other fragments of that
   * activity. Results for the group's target id go to updateMembers while this fragment's
   * lifecycle is active.
   */
  private void loadMembers() {
    ViewModelProviders.of(getActivity())
        .get(GroupMemberViewModel.class)
        .getGroupMembers(groupInfo.target)
        .observe(this, this::updateMembers);
  }

  @Override
  public void onMemberClick(GroupMemberData groupMemberData) {
    if (groupInfo == null) {
      return;
    }

    GroupMember selfMember =
        ChatManager.getInstance()
            .getGroupMember(groupInfo.target, ChatManager.getInstance().getUserId());
    // If the current user's membership cannot be found, the click does nothing.
    if (selfMember == null) {
      return;
    }

    // In a group whose privateChat is 1, only the owner and managers may open member profiles.
    // Everyone else gets a toast and stays on this screen.
    if (groupInfo != null && groupInfo.privateChat == 1) {
      if (selfMember.type == GroupMember.GroupMemberType.Owner
          || selfMember.type == GroupMember.GroupMemberType.Manager) {
        // donothing
      } else {
        Toast.makeText(
                getActivity(),
                AppHelper.getString(R.string.private_group_no_permission),
                Toast.LENGTH_SHORT)
            .show();
        return;
      }
    }

    // getGroupInfo on the member data yields the member's UserInfo, which the profile screen
    // receives together with the group id.
    UserInfo userInfo = groupMemberData.getGroupInfo();
    Intent userInfoIntent = new Intent(getActivity(), UserInfoActivity.class);
    userInfoIntent.putExtra("userInfo", userInfo);
    userInfoIntent.putExtra("groupId", groupInfo.target);
    startActivity(userInfoIntent);
  }

  @Override
  public void onMemberRemove(GroupMemberData memberData) {
    // Removes exactly one member, by uid, through the activity-scoped view model. The Boolean
    // answer goes to onMemberRemoved along with the same entry, so that entry can be dropped from
    // the list.
    GroupMemberViewModel groupMemberViewModel =
        ViewModelProviders.of(getActivity()).get(GroupMemberViewModel.class);
    List<String> memberIds = new ArrayList<>();
    memberIds.add(memberData.getGroupInfo().uid);
    groupMemberViewModel
        .removeMembers(groupInfo, memberIds, null, Collections.singletonList(0))
        .observe(this, success -> onMemberRemoved(memberData, success));
  }

  private void initRecyclerView(View rootView) {
    recyclerView = rootView.findViewById(R.id.member_list);
  }

  /**
   * This must run from onCreate, because the Activity Result API requires launchers to be
   * registered before the fragment is started, and openAddMember relies on this field being set.
   */
  void registerAddMemberLauncher() {
    addMemberLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onAddMemberResult);
  }

  /**
   * The count shown comes from the groupInfo argument, and later member reloads do not change it.
   * The footer is appended to the adapter and then refreshed.
   */
  void setupFooter() {
    GroupMembersFooterBinding footerBinding =
        GroupMembersFooterBinding.inflate(getLayoutInflater());

    footerBinding.memberCountText.setText(
        String.format(
            footerBinding.getRoot().getResources().getString(R.string.group_member_count),
            groupInfo.memberCount));
    footerBinding.addMemberView.setOnClickListener(this::onAddMemberClick);

    memberAdapter.addFooterView(footerBinding.getRoot());
    memberAdapter.updateFooter();
  }

  private void onAddMemberClick(View v) {
    openAddMember();
  }

  /**
   * Opens the add-member screen for the current group, and its result comes back through
   * onAddMemberResult.
   */
  public void openAddMember() {
    Intent chooseContactIntent = new Intent(getContext(), AddGroupMemberActivity.class);
    chooseContactIntent.putExtra("groupInfo", groupInfo);
    addMemberLauncher.launch(chooseContactIntent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Registration comes before anything can finish the activity, so the launcher exists for the
    // fragment's whole life.
    registerAddMemberLauncher();

    groupInfo = getArguments().getParcelable("groupInfo");
    // A missing group closes the hosting activity, and onViewCreated then skips all setup.
    if (groupInfo == null) {
      getActivity().finish();
    }
  }

  public void reloadMembers() {
    loadMembers();
  }
}
