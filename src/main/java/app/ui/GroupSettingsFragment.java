/*
 * Shows and edits the settings of one group conversation: a member preview grid, name, avatar,
 * remark, announcement, own alias, the pin, mute, favorite and alias-display switches, and entries
 * for quitting, clearing history, search, files, QR code and feedback. newInstance stores the
 * ConversationInfo in the arguments and onCreate reads it back. onCreateView binds views, wires
 * clicks and runs initData, which loads the group and the user's own membership and finishes the
 * activity when the group is deleted or the user is not a member. After that, LiveData from the
 * view models drives the screen: each member fetch redraws the grid and rebinds every row, and
 * group, member and user-info changes trigger new fetches. Handlers share groupInfo, selfMember,
 * conversationInfo and nicknameFlag, and they rely on initData having set the first two.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.github.chat.model.OperateConfigInfo;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.GlideEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.prilara.im.base.bean.CommonRsp;
import com.prilara.im.kit.ChatUIKit;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.file.FileRecordActivity;
import com.prilara.im.kit.group.AddGroupMemberActivity;
import com.prilara.im.kit.group.GroupMemberListActivity;
import com.prilara.im.kit.group.RemoveGroupMemberActivity;
import com.prilara.im.kit.group.SetGroupAnnouncementActivity;
import com.prilara.im.kit.group.SetGroupNameActivity;
import com.prilara.im.kit.group.SetGroupRemarkActivity;
import com.prilara.im.kit.group.manage.GroupManageActivity;
import com.prilara.im.kit.model.SimpleGroupAliasInfo;
import com.prilara.im.kit.net.base.StatusResult;
import com.prilara.im.kit.qrcode.QRCodeActivity;
import com.prilara.im.kit.search.SearchMessageActivity;
import com.prilara.im.kit.user.UserInfoActivity;
import com.prilara.im.kit.widget.OptionItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Serves as the grid adapter's member-action listener and as the checked-change listener for the
 * favorite, pin and mute switches, which onCheckedChanged tells apart by view id.
 */
public class GroupSettingsFragment extends Fragment implements
        MemberGridAdapter.OnMemberActionListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Number of members fetched for the preview, and the grid's cell count when no add or remove
     * cell is shown; with the five-column grid that is two full rows.
     */
    public static final int MAX_PREVIEW_MEMBERS = 10;
    public static final int COMPRESS_QUALITY = 100;

    // Views
    public ProgressBar loadingBar;
    public NestedScrollView scrollView;
    public TextView memberCountText;
    public RecyclerView memberGrid;
    public LinearLayout memberSection;
    public OptionItemView nameItem;
    public OptionItemView avatarItem;
    public OptionItemView remarkItem;
    public OptionItemView historyItem;
    public LinearLayout announcementSection;
    public TextView announcementText;
    public OptionItemView announceItem;
    public View divider;
    public LinearLayout adminSection;
    public OptionItemView aliasItem;
    public SwitchMaterial showNicknameSwitch;
    public TextView exitButton;
    public SwitchMaterial topSwitch;
    public SwitchMaterial silentSwitch;
    public OptionItemView inviteItem;
    public SwitchMaterial favoriteSwitch;

    // Data
    public ConversationInfo conversationInfo;
    /**
     * Replaced by onGroupsUpdated whenever a newer copy of this group arrives, so later reads see
     * the latest copy received.
     */
    public GroupInfo groupInfo;
    /**
     * The current user's membership in this group. initData finishes the activity when it is null
     * or Removed, and the handlers that dereference it depend on that check having passed.
     */
    public GroupMember selfMember = null;
    public GroupViewModel groupVm;
    public ChatUserViewModel memberVm;
    public ConversationViewModel conversationVm;
    public MemberGridAdapter memberAdapter;
    /**
     * Whether plain members may change their own group alias: -1 until known, 1 allowed, 0
     * forbidden. It is set from configLiveData and from each successful alias check, and
     * onAliasResult falls back on it when a check fails.
     */
    public int nicknameFlag = -1;

    /**
     * Build the fragment through this method, because onCreate reads the ConversationInfo back
     * under the same "conversationInfo" key and initData dereferences it.
     */
    public static GroupSettingsFragment newInstance(ConversationInfo info) {
        GroupSettingsFragment fragment = new GroupSettingsFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversationInfo", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversationInfo = getArguments().getParcelable("conversationInfo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_group_info, container, false);
        // Order matters: bindViews fills the fields that bindClickListeners and initData then use.
        bindViews(root);
        bindClickListeners(root);
        initData();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the announcement each time the screen comes back, for example after the
        // announcement editor closes. The guard skips the refresh when initData ended early
        // without a group or a membership.
        if (groupInfo != null && selfMember != null) {
            loadAnnouncement();
        }
    }

    // --- View binding ---

    private void bindViews(View root) {
        loadingBar = root.findViewById(R.id.progressBar);
        scrollView = root.findViewById(R.id.contentNestedScrollView);
        memberCountText = root.findViewById(R.id.memberCountTextView);
        memberGrid = root.findViewById(R.id.memberRecyclerView);
        memberSection = root.findViewById(R.id.memberLinearLayout);
        nameItem = root.findViewById(R.id.groupNameOptionItemView);
        avatarItem = root.findViewById(R.id.groupPortraitOptionItemView);
        remarkItem = root.findViewById(R.id.groupRemarkOptionItemView);
        // historyItem holds the group QR code row.
        historyItem = root.findViewById(R.id.groupQRCodeOptionItemView);
        announcementSection = root.findViewById(R.id.announcementLinearLayout);
        announcementText = root.findViewById(R.id.announcementTextView);
        // announceItem holds the group-manage row, which bindInfo shows only to the owner and
        // managers.
        announceItem = root.findViewById(R.id.groupManageOptionItemView);
        divider = root.findViewById(R.id.groupManageDividerLine);
        adminSection = root.findViewById(R.id.groupOptionsLinearLayout);
        aliasItem = root.findViewById(R.id.myGroupNickNameOptionItemView);
        showNicknameSwitch = root.findViewById(R.id.showGroupMemberAliasSwitchButton);
        exitButton = root.findViewById(R.id.quitButton);
        topSwitch = root.findViewById(R.id.stickTopSwitchButton);
        silentSwitch = root.findViewById(R.id.silentSwitchButton);
        // inviteItem holds the file-record row; initData sets its visibility from the invite flag.
        inviteItem = root.findViewById(R.id.fileRecordOptionItemView);
        favoriteSwitch = root.findViewById(R.id.favGroupSwitchButton);
    }

    private void bindClickListeners(View root) {
        // Each row's click goes to a small handler that forwards to an action method. The quit
        // button opens a confirmation dialog before anything is sent.
        root.findViewById(R.id.groupNameOptionItemView).setOnClickListener(this::onNameClick);
        root.findViewById(R.id.groupPortraitOptionItemView).setOnClickListener(this::onEditGroupClick);
        root.findViewById(R.id.groupRemarkOptionItemView).setOnClickListener(this::onRemarkClick);
        root.findViewById(R.id.announcementLinearLayout).setOnClickListener(this::onAnnouncementClick);
        root.findViewById(R.id.groupManageOptionItemView).setOnClickListener(this::onManageClick);
        root.findViewById(R.id.showAllMemberButton).setOnClickListener(this::onMemberListClick);
        root.findViewById(R.id.myGroupNickNameOptionItemView).setOnClickListener(this::onAliasClick);
        root.findViewById(R.id.quitButton).setOnClickListener(this::onDissolveClick);
        root.findViewById(R.id.clearMessagesOptionItemView).setOnClickListener(this::onClearMessagesClick);
        root.findViewById(R.id.groupQRCodeOptionItemView).setOnClickListener(this::onQrClick);
        root.findViewById(R.id.searchMessageOptionItemView).setOnClickListener(this::onSearchClick);
        root.findViewById(R.id.fileRecordOptionItemView).setOnClickListener(this::onFilesClick);
        root.findViewById(R.id.complaintOptionItemView).setOnClickListener(this::openFeedback);
    }

    // --- Init ---

    private void initData() {
        // All three view models are scoped to this fragment, so its handlers share the same
        // instances for as long as the fragment lives.
        conversationVm = new ViewModelProvider(this).get(ConversationViewModel.class);
        memberVm = new ViewModelProvider(this).get(ChatUserViewModel.class);

        memberSection.setVisibility(View.VISIBLE);
        adminSection.setVisibility(View.VISIBLE);
        // The favorite switch gets its listener here. Pin and mute get theirs in bindInfo, after
        // their state has been set.
        favoriteSwitch.setOnCheckedChangeListener(this);

        // The progress bar stays visible until the first member fetch reaches showMembers, which
        // hides it and reveals the scroll view.
        loadingBar.setVisibility(View.VISIBLE);
        groupVm = new ViewModelProvider(this).get(GroupViewModel.class);
        // The group is looked up by the conversation target. A null result leaves selfMember
        // unset, so the membership check below closes the screen.
        groupInfo = groupVm.getGroupInfo(conversationInfo.conversation.target, true);

        if (groupInfo != null) {
            selfMember = ChatManager.Instance().getGroupMember(
                    groupInfo.target,
                    ChatManager.Instance().getUserId());
            // Organization groups leave the exit button as the layout defines it; every other type
            // shows it.
            if (groupInfo.type != GroupInfo.GroupType.Organization) {
                exitButton.setVisibility(View.VISIBLE);
            }
            // A group marked deleted closes the screen immediately, before any member data is
            // loaded.
            if (groupInfo.deleted == 1) {
                android.widget.Toast.makeText(getActivity(),
                        getString(R.string.group_deleted),
                        android.widget.Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }
            memberCountText.setText(getString(
                    R.string.group_member_count,
                    groupInfo.memberCount,
                    groupInfo.maxMemberCount));
        }

        // Covers both an unknown group and a user who is not, or is no longer, a member. In either
        // case the method returns before any observer is registered.
        if (selfMember == null || selfMember.type == GroupMember.GroupMemberType.Removed) {
            android.widget.Toast.makeText(getActivity(),
                    getString(R.string.not_group_member),
                    android.widget.Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }

        // The initial fetch. Later reloads come from the user-info, group and member change
        // observers registered below.
        loadMembers(true);
        // configLiveData fills nicknameFlag ahead of any alias click.
        groupVm.configLiveData.observe(
                getViewLifecycleOwner(),
                this::onConfigLoaded);
        groupVm.aliasLiveData.observe(
                getViewLifecycleOwner(),
                this::onAliasResult);
        // Any user-info change starts a fresh member fetch, so names and avatars in the grid stay
        // current.
        memberVm.getUserInfoLiveData().observe(
                getViewLifecycleOwner(),
                this::onMembersReload);
        observeFavorite();
        observeGroups();
        observeMembers();

        if (ChatManager.Instance().isGroupInviteEnabled()) {
            inviteItem.setVisibility(View.VISIBLE);
        } else {
            inviteItem.setVisibility(View.GONE);
        }
    }

    // --- Data loading ---

    public final void loadMembers(boolean isInitialization) {
        // Fetches up to MAX_PREVIEW_MEMBERS members of the group and hands them to showMembers.
        // Each call observes a freshly returned LiveData tied to the view lifecycle.
        groupVm.fetchMembers(
                conversationInfo.conversation.target,
                MAX_PREVIEW_MEMBERS).observe(
                        getViewLifecycleOwner(),
                        this::showMembers);
    }

    public final void showMembers(List<GroupMember> members) {
        // Every fetch result rebinds the whole header, so the rows reflect the latest groupInfo
        // and selfMember.
        loadingBar.setVisibility(View.GONE);
        showMemberAvatars(members);
        bindInfo();
        scrollView.setVisibility(View.VISIBLE);
    }

    public final void showMemberAvatars(List<GroupMember> members) {
        // With no members, the grid keeps whatever it showed before.
        if (members == null || members.isEmpty()) {
            return;
        }

        List<String> memberIds = new ArrayList<>();
        for (GroupMember member : members) {
            memberIds.add(member.memberId);
        }

        int previewLimit = MAX_PREVIEW_MEMBERS;
        boolean showAddButton = false;
        boolean showDeleteButton = false;

        // Organization groups keep the full ten-cell preview with no add or remove cells. For
        // other types, joinType 2 gives both cells only to the owner and managers; any other
        // joinType always shows add and shows remove only to admins.
        if (groupInfo.type != GroupInfo.GroupType.Organization) {
            boolean isAdmin = selfMember.type == GroupMember.GroupMemberType.Owner ||
                    selfMember.type == GroupMember.GroupMemberType.Manager;
            if (groupInfo.joinType == 2) {
                showDeleteButton = isAdmin;
                showAddButton = isAdmin;
            } else {
                showAddButton = true;
                showDeleteButton = isAdmin;
            }

            // Each action cell takes one of the ten slots. Example: a manager in a joinType 0
            // group gets add and remove, so the limit goes 10 → 9 → 8 members plus two cells. A
            // plain member there gets add only, which means 9 members plus one cell. A plain
            // member in a joinType 2 group gets 10 members and no cells.
            previewLimit = showAddButton ? 9 : 10;
            if (showDeleteButton) {
                previewLimit--;
            }
        }

        // subList returns a view of memberIds. The list is trimmed only when the fetch returned
        // more members than there are slots left.
        List<String> displayIds = memberIds.size() > previewLimit
                ? memberIds.subList(0, previewLimit)
                : memberIds;

        // A new adapter is built on every fetch, so the add and remove flags follow the user's
        // latest role.
        memberAdapter = new MemberGridAdapter(conversationInfo, showAddButton, showDeleteButton);
        List<UserInfo> displayMembers = ChatUserViewModel.loadUserInfos(displayIds, groupInfo.target);
        memberAdapter.setMembers(displayMembers);
        memberAdapter.setListener(this);
        memberGrid.setAdapter(memberAdapter);
        // Five columns, so ten cells fill two rows. Nested scrolling is turned off so that only
        // the outer NestedScrollView scrolls.
        memberGrid.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        memberGrid.setNestedScrollingEnabled(false);
        memberGrid.setHasFixedSize(true);
        memberGrid.setFocusable(false);
    }

    public final void bindInfo() {
        // The group-manage row appears only for the owner and managers.
        if (selfMember.type == GroupMember.GroupMemberType.Manager ||
                selfMember.type == GroupMember.GroupMemberType.Owner) {
            announceItem.setVisibility(View.VISIBLE);
        }

        // User setting 5, keyed by group id, holds "1" when member aliases are hidden. Any other
        // value, including no value, shows the switch on.
        showNicknameSwitch.setChecked(!"1".equals(
                memberVm.getUserSetting(5, groupInfo.target)));
        // The listener is attached after setChecked, so on the first binding the loaded value is
        // not written back as a user change.
        showNicknameSwitch.setOnCheckedChangeListener(this::onNicknameSwitchChanged);

        aliasItem.setDesc(selfMember.alias);
        nameItem.setDesc(groupInfo.name);
        // The portrait goes into the avatar row's end image with 5-pixel rounded corners, and the
        // default group avatar is shown while it loads or when it is missing.
        Glide.with(this)
                .load(groupInfo.portrait)
                .transform(new RoundedCorners(5))
                .placeholder(R.drawable.avatar_def_group)
                .into(avatarItem.getEndImageView());
        remarkItem.setDesc(groupInfo.remark);

        // top is stored as an int, and any positive value counts as pinned.
        topSwitch.setChecked(conversationInfo.top > 0);
        silentSwitch.setChecked(conversationInfo.isSilent);
        // Pin and mute share onCheckedChanged with the favorite switch, which routes the change by
        // view id.
        topSwitch.setOnCheckedChangeListener(this);
        silentSwitch.setOnCheckedChangeListener(this);

        // The owner sees the dismiss label and everyone else sees quit; onDissolveConfirm makes a
        // matching owner check.
        if (groupInfo != null && ChatManager.Instance().getUserId().equals(groupInfo.owner)) {
            exitButton.setText(R.string.dismiss_group);
        } else {
            exitButton.setText(R.string.quit_group);
        }
    }

    // --- CompoundButton.OnCheckedChangeListener ---

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // Routes the change by view id to the matching action; any other button sent here is
        // ignored.
        if (buttonView.getId() == R.id.favGroupSwitchButton) {
            setFavorite(checked);
        } else if (buttonView.getId() == R.id.stickTopSwitchButton) {
            setTop(checked);
        } else if (buttonView.getId() == R.id.silentSwitchButton) {
            setSilent(checked);
        }
    }

    // --- Click handlers ---

    private void onNameClick(View v) {
        openSetName();
    }

    private void onQrClick(View v) {
        openQrCode();
    }

    private void onEditGroupClick(View v) {
        changeAvatar();
    }

    private void onRemarkClick(View v) {
        openSetRemark();
    }

    private void onAnnouncementClick(View v) {
        openSetAnnouncement();
    }

    private void onManageClick(View v) {
        openGroupManage();
    }

    private void onMemberListClick(View v) {
        openMemberList();
    }

    private void onAliasClick(View v) {
        // Owners and managers edit their alias directly. Other members first ask the server
        // through loadSelfAlias whether renaming is allowed; the answer arrives in onAliasResult,
        // which either opens the editor or shows a refusal.
        GroupMember.GroupMemberType selfType = selfMember.type;
        if (selfType == GroupMember.GroupMemberType.Manager ||
                selfType == GroupMember.GroupMemberType.Owner) {
            editAlias();
        } else {
            groupVm.loadSelfAlias(groupInfo.target);
        }
    }

    private void onDissolveClick(View v) {
        showDissolveDialog();
    }

    private void onClearMessagesClick(View v) {
        clearMessages();
    }

    private void onSearchClick(View v) {
        openSearch();
    }

    public final void onFilesClick(View v) {
        openFileRecord();
    }

    // --- MemberGridAdapter.OnMemberActionListener ---

    @Override
    public void onMemberClick(UserInfo userInfo) {
        // In groups whose privateChat is 1, plain members may open only the owner's profile.
        // Example: a plain member tapping another member gets a toast and nothing opens; tapping
        // the owner, or any tap by a manager, opens the profile screen.
        if (groupInfo != null && groupInfo.privateChat == 1) {
            GroupMember.GroupMemberType selfType = selfMember.type;
            if (selfType != GroupMember.GroupMemberType.Owner &&
                    selfType != GroupMember.GroupMemberType.Manager &&
                    !userInfo.uid.equals(groupInfo.owner)) {
                android.widget.Toast.makeText(getActivity(),
                        getString(R.string.private_chat_not_allowed),
                        android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("groupId", groupInfo.target);
        intent.putExtra("boolean_key", true);
        startActivity(intent);
    }

    @Override
    public void onAddMemberClick() {
        Intent intent = new Intent(getActivity(), AddGroupMemberActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);
    }

    @Override
    public void onRemoveMemberClick() {
        if (groupInfo != null) {
            Intent intent = new Intent(getActivity(), RemoveGroupMemberActivity.class);
            intent.putExtra("groupInfo", groupInfo);
            startActivity(intent);
        }
    }

    // --- Action methods ---

    public void changeAvatar() {
        // Restricted and Organization groups let only the owner and managers change the avatar and
        // show a fixed toast to others. In other group types any member may pick an avatar.
        if (groupInfo.type == GroupInfo.GroupType.Restricted
                || groupInfo.type == GroupInfo.GroupType.Organization) {
            if (selfMember.type != GroupMember.GroupMemberType.Manager
                    && selfMember.type != GroupMember.GroupMemberType.Owner) {
                ToastUtils.INSTANCE.showToast(requireContext(), "仅群主/管理员可修改");
                return;
            }
        }
        pickAvatar();
    }

    private void setTop(boolean isTop) {
        // The list view model is obtained through its factory with the Single, Group and Channel
        // types and the list [0]. ViewModelProviders scopes it to this fragment, so repeated
        // toggles reuse one instance.
        ConversationListViewModel vm = ViewModelProviders.of(this,
                new ConversationListFactory(
                        Arrays.asList(
                                Conversation.ConversationType.Single,
                                Conversation.ConversationType.Group,
                                Conversation.ConversationType.Channel),
                        Arrays.asList(0)))
                .get(ConversationListViewModel.class);
        // The local copy is updated as well, so a later bindInfo rebind shows the new pin state
        // and not the old one.
        vm.setConversationStatus(conversationInfo, isTop ? 1 : 0);
        conversationInfo.top = isTop ? 1 : 0;
    }

    private void setSilent(boolean isSilent) {
        // Mirrored into conversationInfo for the same reason as in setTop.
        conversationVm.setConversationSilent(conversationInfo.conversation, isSilent);
        conversationInfo.isSilent = isSilent;
    }

    public void showDissolveDialog() {
        // No dialog is shown without a group, because its wording depends on whether the user is
        // the owner.
        if (groupInfo == null) {
            return;
        }
        String title;
        String message;
        if (memberVm.getCurrentUserId().equals(groupInfo.owner)) {
            title = getString(R.string.dismiss_group_title);
            message = getString(R.string.dismiss_group_message);
        } else {
            title = getString(R.string.quit_group_title);
            message = getString(R.string.quit_group_message);
        }
        // Confirm runs onDissolveConfirm; cancel does nothing beyond closing the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.confirm),
                        (dialog, which) -> onDissolveConfirm(dialog, which))
                .setNegativeButton(getString(R.string.cancel),
                        (dialog, which) -> onCancelDialog(dialog, which))
                .show();
    }

    // --- External activity openers ---

    public void openSetName() {
        // Applies the same owner-or-manager rule as changeAvatar to renaming in Restricted and
        // Organization groups.
        if (groupInfo.type == GroupInfo.GroupType.Restricted
                || groupInfo.type == GroupInfo.GroupType.Organization) {
            if (selfMember.type != GroupMember.GroupMemberType.Manager
                    && selfMember.type != GroupMember.GroupMemberType.Owner) {
                ToastUtils.INSTANCE.showToast(requireContext(), "仅群主/管理员可修改");
                return;
            }
        }
        Intent intent = new Intent(getActivity(), SetGroupNameActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);
    }

    public void openQrCode() {
        // The QR payload is the configured group prefix followed by the group id. The other
        // arguments carry the title, the group's portrait, name and id, and the remaining text
        // slots are passed empty.
        String qrContent = QrCodeConfig.getGroupPrefix() + groupInfo.target;
        startActivity(QRCodeActivity.createIntent(
                getActivity(),
                getString(R.string.group_qrcode),
                "",
                qrContent,
                groupInfo.portrait,
                groupInfo.name,
                "",
                "",
                "",
                groupInfo.target,
                false));
    }

    public void openSetAnnouncement() {
        // The announcement editor follows the same role rule as renaming and the avatar.
        if (groupInfo.type == GroupInfo.GroupType.Restricted
                || groupInfo.type == GroupInfo.GroupType.Organization) {
            if (selfMember.type != GroupMember.GroupMemberType.Manager
                    && selfMember.type != GroupMember.GroupMemberType.Owner) {
                ToastUtils.INSTANCE.showToast(requireContext(), "仅群主/管理员可修改");
                return;
            }
        }
        Intent intent = new Intent(getActivity(), SetGroupAnnouncementActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);
    }

    public void openGroupManage() {
        Intent intent = new Intent(getActivity(), GroupManageActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);
    }

    public void openSetRemark() {
        // Unlike the name and announcement editors, the remark editor opens with no role check.
        Intent intent = new Intent(getActivity(), SetGroupRemarkActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);
    }

    public void openMemberList() {
        Intent intent = new Intent(getActivity(), GroupMemberListActivity.class);
        intent.putExtra("groupInfo", groupInfo);
        startActivity(intent);
    }

    public void openSearch() {
        Intent intent = new Intent(getActivity(), SearchMessageActivity.class);
        // Search and file record both receive only the Conversation, not the group info.
        intent.putExtra("conversation", conversationInfo.conversation);
        startActivity(intent);
    }

    public void openFileRecord() {
        Intent intent = new Intent(getActivity(), FileRecordActivity.class);
        intent.putExtra("conversation", conversationInfo.conversation);
        startActivity(intent);
    }

    public final void openFeedback(View v) {
        // The feedback screen is addressed by a class-name string inside the current context's
        // package, so the string must match a component the app declares.
        Intent intent = new Intent();
        intent.setClassName(
                requireContext(),
                "com.ixviria.qxda.im.ui.common.FeedbackAct");
        // Extras are added only when memberVm exists. The complaint type is "group" for group
        // conversations and "user" for anything else.
        if (memberVm != null) {
            intent.putExtra("complaint_id_key", conversationInfo.conversation.target);
            intent.putExtra(
                    "complaint_type_key",
                    conversationInfo.conversation.type == Conversation.ConversationType.Group
                            ? "group"
                            : "user");
            // The display name comes from a user-info lookup on the conversation target; when
            // nothing is found, the name extra is left out.
            UserInfo userInfo = memberVm.getUserInfo(conversationInfo.conversation.target, true);
            if (userInfo != null) {
                intent.putExtra("complaint_name_key", userInfo.getShowName());
            }
        }
        startActivity(intent);
    }

    // --- Avatar picker ---

    public void pickAvatar() {
        // Opens a single-image gallery that returns on the first pick, crops the image, compresses
        // it with Luban, copies it into the app sandbox and requests permissions through the
        // interceptor below. The chosen file then goes to updatePortrait.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureSelectorStyleProvider.createStyle(getContext()))
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isFilterSizeDuration(true)
                .isDirectReturnSingle(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new PictureCropEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(
                            Context context,
                            ArrayList<Uri> source,
                            OnKeyValueResultCallbackListener call) {
                        // Luban compresses each source Uri and reports back per file through call,
                        // keyed by the source path.
                        Luban.with(context)
                                .load(source)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // A failed compression reports null as the compressed path
                                        // for that source.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }
                                }).launch();
                    }
                })
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(
                            Context context,
                            String srcPath,
                            String mineType,
                            OnKeyValueResultCallbackListener call) {
                        // The copy into the sandbox runs right here, and the resulting path is
                        // returned keyed by the original path.
                        if (call != null) {
                            call.onCallback(
                                    srcPath,
                                    SandboxTransformUtils.copyPathToSandbox(
                                            context, srcPath, mineType));
                        }
                    }
                })
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        // Permission state is checked against the hosting activity, not against
                        // the fragment argument.
                        return PermissionChecker.checkSelfPermission(
                                GroupSettingsFragment.this.getActivity(),
                                permissionArray);
                    }

                    @Override
                    public void requestPermission(
                            Fragment fragment,
                            String[] permissions,
                            OnRequestPermissionListener call) {
                        // Requests the permissions with an explanatory title and description. A
                        // full grant, or a partial grant limited to selected media, reports
                        // success to the selector.
                        PermissionRequestBuilder.create(fragment.getContext())
                                .setPermissions2(permissions)
                                .setExtraTitle(
                                        getString(R.string.permission_title))
                                .setExtraDesc(
                                        getString(R.string.permission_desc))
                                .setPermissionListener(new PermissionRequestListener() {
                                    // Closes the dialog and sends the user to the system settings
                                    private void dismissAndOpenSettings(
                                            Fragment fragment, AppDialog dialog, CheckedDialogAction which) {
                                        dialog.dismiss();
                                        SdkManager.openAppSettingsForCurrent(fragment.getContext());
                                    }

                                    @Override
                                    public void onPermissionGranted() {
                                        call.onCall(permissions, true);
                                    }

                                    @Override
                                    public void onGrantedReadMediaVisualUserSelected() {
                                        call.onCall(permissions, true);
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        // On denial, a dialog offers to open the app's system
                                        // settings, and its positive button runs
                                        // dismissAndOpenSettings.
                                        new AppDialog.Builder(
                                                fragment.getContext())
                                                .setMessage(
                                                        getString(
                                                                R.string.permission_denied_message))
                                                .setNegativeButton(
                                                        getString(
                                                                R.string.permission_denied_cancel))
                                                .setPositiveButton(
                                                        getString(
                                                                R.string.permission_denied_settings))
                                                .setOnPositiveClick(
                                                        (dialog, which) -> {
                                                            dismissAndOpenSettings(
                                                                    fragment, dialog, which);
                                                        })
                                                .setCancelable(true)
                                                .show();
                                    }
                                }).check();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            // Only the first item is used, which matches single selection;
                            // getAvailablePath yields the path after any crop, compression or
                            // sandbox copy.
                            String url = result.get(0).getAvailablePath();
                            // The upload result is observed on the view lifecycle and reported by
                            // onUploaded.
                            groupVm
                                    .updatePortrait(groupInfo.target, url)
                                    .observe(
                                            getViewLifecycleOwner(),
                                            this::onUploaded);
                        } else {
                            Toast.makeText(getActivity(),
                                    "更新头像失败: 选取文件失败 ", Toast.LENGTH_SHORT).show();
                        }
                    }

                    private void onUploaded(OperationResult ip) {
                        // On failure, the toast appends whatever getData holds.
                        if (ip.isSuccess()) {
                            Toast.makeText(getActivity(),
                                    "更新头像成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(),
                                    "更新头像失败: " + ip.getData(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    // --- Set flags ---

    public final void setFavorite(boolean fav) {
        // Only the stored favorite state is changed here; the switch already shows the new value.
        groupVm.setFavorite(groupInfo.target, fav);
    }

    // --- Alias edit ---

    public void editAlias() {
        // The entered text is handed to onAliasInput. The positive-click handler itself only
        // dismisses the dialog.
        new AppDialog.Builder(getActivity())
                .setInput(
                        "请输入你的群昵称",
                        selfMember.alias,
                        true,
                        (dialog, sequence) -> onAliasInput(dialog, sequence))
                .setNegativeButton("取消")
                .setPositiveButton("确定")
                .setOnPositiveClick((dialog, action) -> dismissDialog(dialog, action))
                .build().show();
    }

    // --- Clear history ---

    public void clearHistory() {
        // Records a history-clear setting for this group on the app server. Local history is
        // touched only after the server accepts.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "group");
        params.put("groupId", conversationInfo.conversation.target);
        HttpClient.post(RuntimeConfig.appServerAddress + "/setting/message-history/save", params,
                new ApiCallback<StatusResult>() {
                    @Override
                    public void onSuccess(StatusResult result) {
                        // Clears the local messages first, then removes the conversation entry
                        // unless the group has superGroup set to 1, in which case the conversation
                        // stays in the list.
                        GroupSettingsFragment.this.conversationVm
                                .clearConversationMessages(
                                        GroupSettingsFragment.this.conversationInfo
                                                .conversation);
                        if (GroupSettingsFragment.this.groupInfo != null
                                && GroupSettingsFragment.this.groupInfo.superGroup != 1) {
                            GroupSettingsFragment.this.conversationVm
                                    .deleteConversation(
                                            GroupSettingsFragment.this.conversationInfo
                                                    .conversation);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Skips the toast when the activity has gone away while the request was in
                        // flight.
                        if (!SdkManager.isActivityAlive(getActivity())) {
                            return;
                        }
                        ToastUtils.INSTANCE.showToast(getActivity(), message);
                    }
                });
    }

    // --- Clear messages ---

    public void clearMessages() {
        // Guards the dialog, because clearHistory reads conversationInfo.conversation.target
        // without any checks.
        if (conversationInfo == null || conversationInfo.conversation == null) {
            SingleToast.showLong(getContext(), "参数缺失~");
            return;
        }
        // Confirming runs onClearHistoryConfirm, which starts clearHistory; cancel just closes the
        // dialog.
        new AppDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("将清空所有设备的消息，清空后无法恢复。")
                .setCancelable(true)
                .setPositiveButton("清空")
                .setNegativeButton("取消")
                .setOnPositiveClick(this::onClearHistoryConfirm)
                .show();
    }

    // --- Async result handlers ---

    public final void onConfigLoaded(OperateConfigInfo info) {
        // A null config or any value other than 1 counts as forbidden. Example: a value of 1 gives
        // 1, while a value of 0 or a missing config gives 0.
        nicknameFlag = info != null && info.getValue() == 1 ? 1 : 0;
    }

    public final void onAliasResult(CommonRsp rsp) {
        // A successful reply decides from its model: 1 allows editing and anything else refuses. A
        // failed reply falls back on the last known nicknameFlag; when none is known yet (-1), the
        // server's message is shown instead.
        if (rsp.isSuccess()) {
            // model is cast to Integer, so the reply must carry a number there.
            nicknameFlag = rsp.model != null && (Integer) rsp.model == 1 ? 1 : 0;
            if (nicknameFlag == 1) {
                editAlias();
            } else {
                ToastUtils.INSTANCE.showToast(requireContext(),
                        "本群禁止群成员修改昵称");
            }
        } else if (nicknameFlag == 1) {
            editAlias();
        } else if (nicknameFlag == 0) {
            ToastUtils.INSTANCE.showToast(requireContext(),
                    "本群禁止群成员修改昵称");
        } else {
            ToastUtils.INSTANCE.showToast(requireContext(),
                    rsp.getMessage());
        }
    }

    public final void onMembersReload(List changed) {
        // Reloads the member preview on any user-info change without inspecting the changed list.
        loadMembers(false);
    }

    public final void onFavoriteLoaded(OperationResult ip) {
        // Checks the switch when this group is among the returned favorites. It never unchecks it,
        // so a group missing from the list leaves the switch as it was.
        if (ip.isSuccess() && ip.getData() != null) {
            for (GroupInfo info : (List<GroupInfo>) ip.getData()) {
                if (groupInfo.target.equals(info.target)) {
                    favoriteSwitch.setChecked(true);
                    break;
                }
            }
        }
    }

    public final void onGroupsUpdated(List groups) {
        // A null list is ignored, and groups other than this one are skipped.
        if (groups == null) {
            return;
        }
        for (GroupInfo info : (List<GroupInfo>) groups) {
            if (!info.target.equals(groupInfo.target)) {
                continue;
            }
            // The new copy replaces groupInfo, so later handlers and bindInfo read it.
            groupInfo = info;
            // A deletion seen here closes the screen in the same way as the check in initData.
            if (groupInfo.deleted == 1) {
                android.widget.Toast.makeText(getActivity(),
                        getString(R.string.group_deleted),
                        android.widget.Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }
            memberCountText.setText(getString(
                    R.string.group_member_count,
                    groupInfo.memberCount,
                    groupInfo.maxMemberCount));
            nameItem.setDesc(groupInfo.name);
            remarkItem.setDesc(groupInfo.remark);
            Glide.with(this)
                    .load(groupInfo.portrait)
                    .placeholder(R.drawable.avatar_def_group)
                    .into(avatarItem.getEndImageView());
            // Reloading the members also reruns bindInfo with the new group data.
            loadMembers(false);
            break;
        }
    }

    public final void onMembersUpdated(List updatedMembers) {
        // Any member-change event reloads the preview.
        loadMembers(false);
    }

    public final void onDisbandResult(Boolean success) {
        if (success != null && success) {
            // On success, starts an implicit intent whose action is the package name plus ".main",
            // handing off to whatever activity answers it. A false or null result shows a failure
            // toast.
            startActivity(new Intent(getContext().getPackageName() + ".main"));
        } else {
            android.widget.Toast.makeText(getActivity(),
                    getString(R.string.dismiss_group_failed),
                    android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public final void onQuitResult(Boolean success) {
        if (success != null && success) {
            startActivity(new Intent(getContext().getPackageName() + ".main"));
        } else {
            android.widget.Toast.makeText(getActivity(),
                    getString(R.string.quit_group_failed),
                    android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    // --- Async helpers ---

    public final void loadAnnouncement() {
        // The announcement travels in the group's extra, read again here. A missing or finishing
        // activity skips the update. An empty announcement shows as blank text.
        String announcement = GroupViewModel.getAnnouncement(groupVm.getGroupInfo(groupInfo.target, false));
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        announcementText.setText(TextUtils.isEmpty(announcement) ? "" : announcement);
    }

    public final void observeFavorite() {
        // Favorite state arrives through getFavoriteLiveData and is handled by onFavoriteLoaded.
        groupVm.getFavoriteLiveData().observe(
                getViewLifecycleOwner(),
                this::onFavoriteLoaded);
    }

    public final void observeGroups() {
        // Group changes are pushed to onGroupsUpdated, which filters them down to this group.
        groupVm.getGroupsLiveData().observe(
                getViewLifecycleOwner(),
                this::onGroupsUpdated);
    }

    public final void observeMembers() {
        groupVm.groupMembersUpdate().observe(
                getViewLifecycleOwner(),
                this::onMembersUpdated);
    }

    // --- Input handlers ---

    public final void onAliasInput(AppDialog dialog, CharSequence inputText) {
        // Skips the request when nothing would change. Example: alias "Tom" with input " Tom "
        // trims to an equal value and returns; an empty alias with blank input also returns. A
        // non-empty alias with blank input sends an empty alias.
        if (TextUtils.isEmpty(selfMember.alias)) {
            if (TextUtils.isEmpty(inputText.toString().trim())) {
                return;
            }
        } else if (selfMember.alias.equals(inputText.toString().trim())) {
            return;
        }

        // The trimmed text is sent to the app server. SetAliasCallback updates selfMember and the
        // row only after the server accepts.
        SimpleGroupAliasInfo info = new SimpleGroupAliasInfo();
        info.groupId = groupInfo.target;
        info.alias = inputText.toString().trim();
        HttpClient.post(RuntimeConfig.appServerAddress + "/group/member/set_alias", info,
                new SetAliasCallback(this,info, inputText));
    }

    public final void onNicknameSwitchChanged(CompoundButton buttonView, boolean checked) {
        // Checked means member aliases are shown and is stored as "0"; unchecked stores "1", the
        // value bindInfo reads as hidden.
        memberVm.setUserSetting(5, groupInfo.target, checked ? "0" : "1");
    }

    // --- Confirm dialog handlers ---

    public final void onClearHistoryConfirm(AppDialog dialog, CheckedDialogAction which) {
        clearHistory();
    }

    public final void onDissolveConfirm(DialogInterface dialog, int which) {
        // The owner dissolves the group and everyone else quits it. Both calls pass a singleton
        // list holding 0 and a null, and report a Boolean to the matching result handler.
        if (memberVm.getCurrentUserId().equals(groupInfo.owner)) {
            groupVm.dissolveGroup(
                    conversationInfo.conversation.target,
                    Collections.singletonList(0),
                    null)
                    .observe(
                            getViewLifecycleOwner(),
                            this::onDisbandResult);
        } else {
            groupVm.quitGroup(
                    conversationInfo.conversation.target,
                    Collections.singletonList(0),
                    null)
                    .observe(
                            getViewLifecycleOwner(),
                            this::onQuitResult);
        }
    }

    // --- Static/helper dialogs ---

    public static void dismissDialog(AppDialog dialog, CheckedDialogAction action) {
        // Used as the alias dialog's positive action, where dismissing the dialog is the only
        // work.
        dialog.dismiss();
    }

    /**
     * Cancel needs no extra work, since the dialog closes by itself.
     */
    public static void onCancelDialog(DialogInterface dialog, int which) {
    }
}
