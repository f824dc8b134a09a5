/*
 * Shows one user's profile and lets the viewer act on it: chat, invite, edit an alias or their own
 * name, gender and avatar, and, inside a group, view the member's message history or mute them.
 * newInstance packs the user, an optional group id, company fields and a group-actions flag into
 * arguments, which onCreate unpacks. onCreateView then inflates the layout, caches views, wires
 * clicks and calls setupData. setupData picks the layout for self, friend or other user and starts
 * observing the user, avatar-upload and group LiveData. userInfo and groupInfo are replaced as
 * updates arrive. muteUpdating blocks overlapping mute requests.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyMyInfoEntry;
import cn.wildfirechat.model.ModifyMyInfoType;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.GlideEngine;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.prilara.im.kit.ChatUIKit;
import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.newfriend.InviteFriendActivity;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.group.GroupMemberMessageHistoryActivity;
import com.prilara.im.kit.mm.MMPreviewActivity;
import com.prilara.im.kit.qrcode.QRCodeActivity;
import com.prilara.im.kit.user.ChangeMyNameActivity;
import com.prilara.im.kit.user.SetAliasActivity;
import com.prilara.im.kit.widget.OptionItemView;

import java.io.File;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class UserProfileFragment extends Fragment {

    public static final int REQUEST_CODE_PROGRESS = 100;
    public static final int REQUEST_CODE_AVATAR = 101;

    /**
     * The profiled user, first read from the arguments and later replaced by onUserListUpdated
     * when a list holding the same uid arrives. Its uid must be non-null, because setupData and
     * several handlers call equals on it.
     */
    public UserInfo userInfo;
    /**
     * Null when no group was passed, because newInstance stores the key only for a non-empty id.
     * It decides whether the group rows show, and bindUserInfo passes it to ChatManager so the
     * group alias can be resolved.
     */
    public String groupId;
    /**
     * Either the caller's value or the SdkManager fallback chosen in newInstance. It is null when
     * both are empty, and bindUserInfo then leaves the layout's default description in place.
     */
    public String companyName;
    public String companyCode;
    /**
     * Read with a default of false. Only when it is true does setupData load group info and
     * compute the mute switch.
     */
    public boolean showGroupActions;

    public ChatUserViewModel userViewModel;
    public GroupViewModel groupViewModel;
    public ContactViewModel friendViewModel;

    public ImageView portraitImage;
    public TextView aliasText;
    public TextView displayNameText;
    public TextView groupAliasText;
    public TextView nameText;
    public View remarkRow;
    public Button addFriendButton;
    public TextView adminHintText;
    public OptionItemView groupCardItem;
    public OptionItemView groupHistoryItem;
    public OptionItemView descItem;
    public TextView groupManagerText;
    public View headerView;
    public View aliasRow;
    public View actionsRow;
    public OptionItemView companyCodeItem;
    public OptionItemView companyNameItem;
    public OptionItemView aliasItem;
    public OptionItemView accountNameItem;
    public OptionItemView genderItem;
    public ImageView largePortraitImage;
    public LinearLayout selfActionsLayout;
    public LinearLayout actionsLayout;
    public LinearLayout muteLayout;
    public TextView muteTitleText;
    public SwitchMaterial muteSwitch;
    public LinearLayout forbidLayout;
    public OptionItemView removeMemberItem;

    /**
     * Null until setupData loads it under showGroupActions or the group LiveData delivers a value.
     * updateMuteState returns early on null, while the mute, remove and add-member paths
     * dereference it directly.
     */
    public GroupInfo groupInfo;
    /**
     * Set while a mute or allow-list request is in flight and cleared by onMuteResult, so taps on
     * the forbid row during a request are ignored.
     */
    public boolean muteUpdating = false;

    private void onGroupHistoryClick(View v) {
        openGroupMemberHistory();
    }

    /**
     * Builds the argument bundle read back in onCreate. An empty group id is left out so it reads
     * back as null. Company name and code each fall back to SdkManager when empty, for example ""
     * with an SDK value "X" stores "X". When both are empty the key is left out entirely.
     */
    public static UserProfileFragment newInstance(UserInfo userInfo, String groupId, String companyName, String companyCode, boolean showGroupActions) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", userInfo);
        if (!TextUtils.isEmpty(groupId)) {
            args.putString("groupId", groupId);
        }
        String effectiveCompanyName = companyName;
        if (TextUtils.isEmpty(effectiveCompanyName)) {
            effectiveCompanyName = SdkManager.INSTANCE.getCompanyName();
        }
        if (!TextUtils.isEmpty(effectiveCompanyName)) {
            args.putString("company_name", effectiveCompanyName);
        }
        String effectiveCompanyCode = companyCode;
        if (TextUtils.isEmpty(effectiveCompanyCode)) {
            effectiveCompanyCode = SdkManager.INSTANCE.getCompanyCode();
        }
        if (!TextUtils.isEmpty(effectiveCompanyCode)) {
            args.putString("company_code", effectiveCompanyCode);
        }
        args.putBoolean("boolean_key", showGroupActions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful avatar result with a non-empty URL extra updates the portrait. Other
        // request codes go to super, and a non-OK avatar result goes there too because it fails
        // the combined condition.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == Activity.RESULT_OK) {
            String avatarUrl = data.getStringExtra("avatarUrl");
            if (!TextUtils.isEmpty(avatarUrl)) {
                updateAvatar(avatarUrl);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the bundle from newInstance. The userInfo key in particular must be present,
        // since later code reads its uid.
        Bundle args = getArguments();
        userInfo = args.getParcelable("userInfo");
        groupId = args.getString("groupId");
        companyName = args.getString("company_name");
        companyCode = args.getString("company_code");
        showGroupActions = args.getBoolean("boolean_key", false);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup container,
                                            @Nullable Bundle savedInstanceState) {
        // The order matters: bindClickListeners uses fields that bindViews sets, and setupData
        // sets visibility on those same fields and registers observers.
        View root = inflater.inflate(R.layout.fragmentUserProfile, container, false);
        bindViews(root);
        bindClickListeners(root);
        setupData();
        return root;
    }

    /**
     * Caches every view the fragment touches later. An id missing from the layout leaves its field
     * null.
     */
    private void bindViews(View root) {
        portraitImage = root.findViewById(R.id.portrait);
        aliasText = root.findViewById(R.id.aliasText);
        displayNameText = root.findViewById(R.id.displayNameText);
        groupAliasText = root.findViewById(R.id.groupAliasText);
        nameText = root.findViewById(R.id.nameText);
        remarkRow = root.findViewById(R.id.remarkRow);
        addFriendButton = root.findViewById(R.id.addFriendButton);
        adminHintText = root.findViewById(R.id.adminHintText);
        groupCardItem = root.findViewById(R.id.groupCardItem);
        groupHistoryItem = root.findViewById(R.id.groupHistoryItem);
        descItem = root.findViewById(R.id.descItem);
        groupManagerText = root.findViewById(R.id.groupManagerText);
        headerView = root.findViewById(R.id.headerView);
        aliasRow = root.findViewById(R.id.aliasRow);
        actionsRow = root.findViewById(R.id.actionsRow);
        companyCodeItem = root.findViewById(R.id.companyCodeItem);
        companyNameItem = root.findViewById(R.id.companyNameItem);
        aliasItem = root.findViewById(R.id.aliasItem);
        accountNameItem = root.findViewById(R.id.accountNameItem);
        genderItem = root.findViewById(R.id.genderItem);
        largePortraitImage = root.findViewById(R.id.largePortraitImage);
        selfActionsLayout = root.findViewById(R.id.selfActionsLayout);
        actionsLayout = root.findViewById(R.id.actionsLayout);
        muteLayout = root.findViewById(R.id.muteLayout);
        muteTitleText = root.findViewById(R.id.muteTitleText);
        muteSwitch = root.findViewById(R.id.muteSwitch);
        forbidLayout = root.findViewById(R.id.forbidLayout);
        removeMemberItem = root.findViewById(R.id.removeMemberItem);
    }

    private void onChatClick(View v) {
        startChat();
    }

    private void onConversationOptionsClick(View v) {
        showConversationOptions();
    }

    private void onMuteMemberClick(View v) {
        setMemberMuted(userInfo.uid);
    }

    private void onRemoveMemberClick(View v) {
        confirmRemoveMember(userInfo.uid);
    }

    private void onSetAliasClick(View v) {
        openNameEditor();
    }

    /**
     * Maps the stored gender to the dialog's preselected row, with 2 as row 0 and 1 as row 1,
     * which mirrors GenderChoiceListener. Any other value gives -1, so no row starts checked. For
     * example, gender 1 preselects row 1, and tapping row 0 then calls updateGender(2).
     */
    private void onGenderClick(View v) {
        int checkedIndex = -1;
        if (userInfo != null) {
            if (userInfo.gender == 2) {
                checkedIndex = 0;
            } else if (userInfo.gender == 1) {
                checkedIndex = 1;
            }
        }
        new AppDialog.AppDialogBuilder(getContext())
                .setTitle("设置性别")
                .setItems("女", "男")
                .setSingleChoiceItems(checkedIndex, new GenderChoiceListener(this))
                .show();
    }

    /**
     * Static because it needs no fragment state. It only forwards to the SdkManager delegate.
     */
    private static void onCompanyNameClick(View v) {
        SdkManager.INSTANCE.delegate.openCompanyInfo();
    }

    private void onAvatarClick(View v) {
        onPortraitClick();
    }

    /**
     * An empty handler used as the negative button of the remove-member dialog.
     */
    public static void onDialogNoop(AppDialog dialog, CheckedDialogAction checkedDialogAction) {
    }

    /**
     * Static accessor used from the picker's anonymous result listener to reach the view model.
     */
    public static ChatUserViewModel getUserViewModel(UserProfileFragment fragment) {
        return fragment.userViewModel;
    }

    /**
     * Static accessor used from the conversation-options listener to read the current uid.
     */
    public static UserInfo getUserInfo(UserProfileFragment fragment) {
        return fragment.userInfo;
    }

    /**
     * The remark row opens a chat. The group card and alias items both open the name editor, and
     * the description item shows the QR code.
     */
    private void bindClickListeners(View root) {
        root.findViewById(R.id.remarkRow).setOnClickListener(this::onChatClick);
        root.findViewById(R.id.conversationOptionsItem).setOnClickListener(this::onConversationOptionsClick);
        root.findViewById(R.id.groupCardItem).setOnClickListener(this::onAliasClick);
        root.findViewById(R.id.aliasItem).setOnClickListener(this::onSetAliasClick);
        root.findViewById(R.id.genderItem).setOnClickListener(this::onGenderClick);
        root.findViewById(R.id.groupHistoryItem).setOnClickListener(this::onGroupHistoryClick);
        root.findViewById(R.id.largePortraitImage).setOnClickListener(this::onAvatarClick);
        root.findViewById(R.id.addFriendButton).setOnClickListener(this::onInviteClick);
        root.findViewById(R.id.descItem).setOnClickListener(this::onQrCodeClick);
        
        // These three use the cached fields instead of findViewById, so bindViews must have run
        // first.
        companyNameItem.setOnClickListener(v -> onCompanyNameClick(v));
        forbidLayout.setOnClickListener(this::onMuteMemberClick);
        removeMemberItem.setOnClickListener(this::onRemoveMemberClick);
    }

    private void onQrCodeClick(View v) {
        showQrCode();
    }

    private void onInviteClick(View v) {
        inviteFriend();
    }

    private void onAliasClick(View v) {
        openNameEditor();
    }

    /**
     * Sends one Modify_Gender entry with the gender as a decimal string, so 2 becomes "2", while a
     * progress dialog shows. The observer shows the failure toast for a null result as well as an
     * unsuccessful one, and dismisses the dialog in both cases. It is called from
     * GenderChoiceListener.
     */
    public void updateGender(int gender) {
        AppDialog dialog = new AppDialog.AppDialogBuilder(getContext())
                .setMessage("修改中...")
                .showProgress(true, 100)
                .build();
        dialog.show();
        ModifyMyInfoEntry modifyMyInfoEntry = new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Gender, "" + gender);
        userViewModel.modifyMyInfo(Collections.singletonList(modifyMyInfoEntry)).observe(getViewLifecycleOwner(), new Observer<OperationResult<Boolean>>() {
            @Override
            public void onChanged(@Nullable OperationResult<Boolean> booleanOperationResult) {
                if (booleanOperationResult != null && booleanOperationResult.isSuccess()) {
                    Toast.makeText(UserProfileFragment.this.getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserProfileFragment.this.getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
    }

    private void setupData() {
        // All three view models are scoped to this fragment through ViewModelProvider(this).
        userViewModel = new ViewModelProvider(this).get(ChatUserViewModel.class);
        friendViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        
        // Exactly one of three layouts applies: self, a friend (chat and alias), or any other user
        // (add friend). Role 1 sees the admin hint instead of the add-friend button.
        if (userInfo.uid.equals(userViewModel.getCurrentUserId())) {
            // The self layout leaves actionsRow and actionsLayout at their layout defaults and
            // shows the self-only actions.
            remarkRow.setVisibility(View.GONE);
            addFriendButton.setVisibility(View.GONE);
            adminHintText.setVisibility(View.GONE);
            groupCardItem.setVisibility(View.GONE);
            aliasRow.setVisibility(View.GONE);
            selfActionsLayout.setVisibility(View.VISIBLE);
        } else if (friendViewModel.isFriend(userInfo.uid)) {
            remarkRow.setVisibility(View.VISIBLE);
            addFriendButton.setVisibility(View.GONE);
            adminHintText.setVisibility(View.GONE);
            actionsRow.setVisibility(View.VISIBLE);
            actionsLayout.setVisibility(View.VISIBLE);
        } else {
            remarkRow.setVisibility(View.GONE);
            // Role 1 replaces the add-friend button with the hint text. Other roles get the
            // button.
            if (RuntimeConfig.userRole == 1) {
                addFriendButton.setVisibility(View.GONE);
                adminHintText.setVisibility(View.VISIBLE);
            } else {
                addFriendButton.setVisibility(View.VISIBLE);
                adminHintText.setVisibility(View.GONE);
            }
            groupCardItem.setVisibility(View.GONE);
            aliasRow.setVisibility(View.GONE);
            actionsRow.setVisibility(View.VISIBLE);
            actionsLayout.setVisibility(View.VISIBLE);
        }
        
        // Applied after the branch above, so the admin uid always gets the remark (chat) row and
        // never the add-friend button, even when not a friend. The hint visibility stays as the
        // branch set it.
        if (userInfo.uid.equals(RuntimeConfig.adminUid)) {
            remarkRow.setVisibility(View.VISIBLE);
            addFriendButton.setVisibility(View.GONE);
        }
        
        // Binds the passed-in user at once so the screen is filled before any refresh. The
        // observers are registered before getUserInfo(uid, true) requests a refreshed copy, which
        // reaches onUserListUpdated.
        bindUserInfo(userInfo);
        userViewModel.getUserInfoLiveData().observe(getViewLifecycleOwner(), users -> onUserListUpdated(users));
        userViewModel.getAvatarUploadLiveData().observe(getViewLifecycleOwner(), result -> onAvatarUploaded(result));
        groupViewModel.groupInfoLiveData.observe(getViewLifecycleOwner(), info -> updateGroupInfo(info));
        userViewModel.getUserInfo(userInfo.uid, true);
        // groupManagerText is shown only while friendViewModel reports the user as online.
        groupManagerText.setVisibility(friendViewModel.isOnline(userInfo.uid) ? View.VISIBLE : View.GONE);
        
        if (!TextUtils.isEmpty(groupId)) {
            groupHistoryItem.setVisibility(View.VISIBLE);
            // Inside a group the alias row follows the group card item, which only the friend
            // branch leaves visible.
            aliasRow.setVisibility(groupCardItem.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            // Takes the group info available now so the mute switch can render immediately, then
            // asks for a refresh. The refreshed info comes back through groupInfoLiveData to
            // updateGroupInfo.
            if (showGroupActions) {
                groupInfo = groupViewModel.getGroupInfo(groupId);
                groupViewModel.refreshGroupInfo(groupId);
                updateMuteState();
            }
        } else {
            // Outside a group both group-only rows are hidden, whatever the relation branch chose.
            aliasRow.setVisibility(View.GONE);
            groupHistoryItem.setVisibility(View.GONE);
        }
        
        if (!TextUtils.isEmpty(RuntimeConfig.muteHint)) {
            resetMuteState();
        }
    }

    /**
     * The LiveData callback for group info. It stores the new value and recomputes the mute row.
     */
    public final void updateGroupInfo(GroupInfo info) {
        groupInfo = info;
        updateMuteState();
    }

    /**
     * Scans for the first entry with the profiled uid, adopts it as userInfo and rebinds, then
     * stops. An empty list, or one without that uid, changes nothing.
     */
    public final void onUserListUpdated(List<UserInfo> users) {
        Iterator<UserInfo> it = users.iterator();
        while (it.hasNext()) {
            UserInfo user = it.next();
            if (userInfo.uid.equals(user.uid)) {
                userInfo = user;
                bindUserInfo(user);
                return;
            }
        }
    }

    /**
     * Reports the outcome of the upload started by openAvatarPicker. A failure toast appends the
     * result's error code.
     */
    public final void onAvatarUploaded(OperationResult result) {
        if (result.isSuccess()) {
            Toast.makeText(getActivity(), "更新头像成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "更新头像失败: " + result.errorCode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the uid of the argument is used. The displayed data is fetched again from ChatManager
     * with groupId, so the group alias comes with it. When a friend alias such as "Bob" exists it
     * becomes the main name, and the display name, say "Robert", appears on the second line.
     * Without one, "Robert" is the main name and the second line is hidden. Gender 1 shows male, 2
     * female and anything else unknown.
     */
    public final void bindUserInfo(UserInfo userInfo2) {
        UserInfo user = ChatManager.Instance().getUserInfo(userInfo2.uid, groupId, false);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.defaultPortrait)
                .transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dp2px(getContext(), 10)));
        Glide.with(this).load(user.portrait).apply(options).into(portraitImage);
        if (!TextUtils.isEmpty(user.friendAlias)) {
            aliasText.setText(user.friendAlias);
            displayNameText.setText(getString(R.string.displayNameFormat, user.displayName));
            displayNameText.setVisibility(View.VISIBLE);
        } else {
            aliasText.setText(user.displayName);
            displayNameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(user.groupAlias)) {
            groupAliasText.setText(getString(R.string.groupAliasFormat, user.groupAlias));
            groupAliasText.setVisibility(View.VISIBLE);
        } else {
            groupAliasText.setVisibility(View.GONE);
        }
        Glide.with(this).load(user.portrait).apply(options).into(largePortraitImage);
        // Company rows are only overwritten when a value is present, so their layout defaults
        // remain otherwise.
        if (!TextUtils.isEmpty(companyCode)) {
            companyCodeItem.setDesc(companyCode);
        }
        if (!TextUtils.isEmpty(companyName)) {
            companyNameItem.setDesc(companyName);
        }
        aliasItem.setDesc(user.displayName);
        accountNameItem.setDesc(user.name);
        OptionItemView optionItemView = this.genderItem;
        optionItemView.setDesc(getString(user.gender == 1 ? R.string.genderMale : user.gender == 2 ? R.string.genderFemale : R.string.genderUnknown));
        nameText.setText(getString(R.string.accountNameFormat, user.name));
    }

    /**
     * The completion callback of addMemberToGroup. It always dismisses the progress dialog, and on
     * success shows a toast and finishes the host activity.
     */
    public final void onMembersAdded(AppDialog dialog, ArrayList memberIds, Boolean success) {
        dialog.dismiss();
        if (success) {
            Intent data = new Intent();
            data.putStringArrayListExtra("memberIds", memberIds);
            ToastUtils.INSTANCE.showToastRes(requireContext(), R.string.addMembersSuccess);
            getActivity().finish();
        } else {
            ToastUtils.INSTANCE.showToastRes(requireContext(), R.string.addMembersFailed);
        }
    }

    /**
     * Removes just this uid from groupInfo, so groupInfo must be loaded. It toasts either outcome
     * and finishes the host activity only on success.
     */
    public final void onRemoveConfirmed(String uid, AppDialog dialog, CheckedDialogAction checkedDialogAction) {
        groupViewModel.removeGroupMembers(groupInfo, Collections.singletonList(uid)).observe(getViewLifecycleOwner(), success -> {
            ToastUtils.INSTANCE.showToastRes(requireContext(), success ? R.string.removed_success : R.string.removed_failed);
            if (success) {
                getActivity().finish();
            }
        });
    }

    /**
     * wasMuted is captured before the request so the callback can name the list that was edited,
     * even if groupInfo changes meanwhile. The observer turns the Boolean into a result with code
     * 0 or -1.
     */
    public final void setMemberMuted(String uid) {
        if (muteUpdating) {
            return;
        }
        muteUpdating = true;
        boolean wasMuted = groupInfo.mute == 1;
        
        ArrayList arrayList = new ArrayList<String>() {
            {
                add(uid);
            }
        };
        
        UserProfileFragment fragment = UserProfileFragment.this;
        Observer<Boolean> observer = ok -> fragment.onMuteResult(wasMuted, new OperationResult<>(ok ? 0 : -1));
        
        // A muted group is edited through its allow list, otherwise through its mute list.
        if (wasMuted) {
            // The allow-list call is given the switch state and the mute-list call its inverse.
            // Each tap therefore requests the opposite of what the switch currently shows.
            groupViewModel.setMembersAllowed(groupInfo.target, muteSwitch.isChecked(), arrayList, null, Collections.singletonList(0)).observe(getViewLifecycleOwner(), observer);
        } else {
            groupViewModel.setMutedMembers(groupInfo.target, !muteSwitch.isChecked(), arrayList, null, Collections.singletonList(0)).observe(getViewLifecycleOwner(), observer);
        }
    }

    /**
     * On success the switch is flipped locally instead of re-reading the group. On failure a toast
     * names the list involved. muteUpdating is cleared either way so the next tap is accepted.
     */
    public final void onMuteResult(boolean wasMuted, OperationResult result) {
        if (result.isSuccess()) {
            this.muteSwitch.setChecked(!this.muteSwitch.isChecked());
        } else {
            ToastUtils.INSTANCE.showToast(requireContext(), wasMuted ? "设置白名单错误" : "设置禁言错误 " + result.errorCode);
        }
        muteUpdating = false;
    }

    public final void resetMuteState() {
    }

    /**
     * Returns early, leaving the mute row untouched, when there is no group info or the current
     * user is not found as a member.
     */
    public final void updateMuteState() {
        if (groupInfo == null) {
            return;
        }
        GroupMember selfMember = groupViewModel.getGroupMember(groupId, userViewModel.getCurrentUserId());
        if (selfMember == null) {
            return;
        }
        
        boolean canMute = false;
        boolean isMuted = false;
        
        // Only owners and managers may mute members that are neither owner nor manager.
        if (selfMember.type == GroupMember.GroupMemberType.Owner || selfMember.type == GroupMember.GroupMemberType.Manager) {
            GroupMember targetMember = groupViewModel.getGroupMember(groupId, userInfo.uid);
            if (targetMember != null && targetMember.type != GroupMember.GroupMemberType.Owner && targetMember.type != GroupMember.GroupMemberType.Manager) {
                canMute = true;
                if (groupInfo.mute == 1) {
                    isMuted = targetMember.type != GroupMember.GroupMemberType.Allowed;
                } else {
                    isMuted = targetMember.type == GroupMember.GroupMemberType.Muted;
                }
            }
        }
        
        // The title is set even when the row ends up hidden.
        muteTitleText.setText(getString(R.string.groupNameMessage, groupInfo.getShowName()));
        if (canMute) {
            muteLayout.setVisibility(View.VISIBLE);
        } else {
            muteLayout.setVisibility(View.GONE);
        }
        muteSwitch.setChecked(isMuted);
    }

    /**
     * Both items call setConversationTop for a single conversation with this user, passing true
     * only for index 0 and false for any other index.
     */
    public void showConversationOptions() {
        new AppDialog.AppDialogBuilder(getActivity())
                .setItems(getString(R.string.conversationOptionPin), getString(R.string.conversationOptionMute))
                .setItemClickListener(new AppDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(AppDialog dialog, View view, int which, CharSequence text) {
                        ChatManager.Instance().setConversationTop(new Conversation(Conversation.ConversationType.Single, UserProfileFragment.getUserInfo(UserProfileFragment.this).uid, 0), which == 0);
                    }
                })
                .build()
                .show();
    }

    /**
     * Another user's portrait opens in the previewer, or a toast appears when it is empty. Only on
     * one's own profile does the tap start avatar selection.
     */
    public void onPortraitClick() {
        if (!userInfo.uid.equals(userViewModel.getCurrentUserId())) {
            if (!TextUtils.isEmpty(userInfo.portrait)) {
                MMPreviewActivity.previewImage(getContext(), userInfo.portrait);
            } else {
                Toast.makeText(getActivity(), getString(R.string.noPortraitHint), Toast.LENGTH_SHORT).show();
            }
        } else {
            pickAvatar();
        }
    }

    /**
     * Finishes the host activity after opening the chat, so going back does not return to this
     * profile.
     */
    public void startChat() {
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userInfo.uid, 0));
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Hands the whole user to the invite screen and closes this one, like startChat.
     */
    public void inviteFriend() {
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows a non-cancelable progress dialog and adds this single uid to groupInfo. onMembersAdded
     * receives the same list and dismisses the dialog.
     */
    public void addMemberToGroup(String uid) {
        AppDialog progressDialog = new AppDialog.AppDialogBuilder(requireContext())
                .setMessage(R.string.progressMessage)
                .showProgress(true, 100)
                .setCancelable(false)
                .build();
        progressDialog.show();
        ArrayList<String> memberList = new ArrayList<String>() {
            {
                add(uid);
            }
        };
        groupViewModel.addGroupMembers(groupInfo, memberList, null, Collections.singletonList(0))
                .observe(getViewLifecycleOwner(), success -> onMembersAdded(progressDialog, memberList, success));
    }

    /**
     * The positive button, drawn in red, removes the member through onRemoveConfirmed. The
     * negative button does nothing, and the dialog can also be dismissed by back or by touching
     * outside it.
     */
    public void confirmRemoveMember(String uid) {
        new AppDialog.AppDialogBuilder(requireContext())
                .setTitle(R.string.removeMemberTitle)
                .setMessage(getString(R.string.groupNameMessage, groupInfo.getShowName()))
                .setPositiveText(R.string.removeMemberPositive)
                .setNegativeText(R.string.removeMemberNegative)
                .setPositiveTextColor(Color.parseColor("#FF3B30"))
                .setPositiveButton((dialog, action) -> onRemoveConfirmed(uid, dialog, action))
                .setNegativeButton(UserProfileFragment::onDialogNoop)
                .setCancelable(true)
                .setDismissOnTouchOutside(true)
                .show();
    }

    /**
     * Shows the current user's code, not the profiled user's. The content is the user prefix that
     * the scanner reads followed directly by the uid.
     */
    public void showQrCode() {
        // Reads the current user without the refresh flag, so the portrait and uid come from what
        // is available locally at this moment.
        UserInfo userInfo2 = userViewModel.getUserInfo(userViewModel.getCurrentUserId(), false);
        startActivity(QRCodeActivity.createIntentForUser(getActivity(), getString(R.string.qrCodeTitle), 
                userInfo2.portrait, 
                QrCodeConfig.getUserQrPrefix() + userInfo2.uid, 
                userInfo2, true));
    }

    /**
     * Opens the member's message history in this group without finishing the profile, unlike
     * startChat.
     */
    public void openGroupMemberHistory() {
        Intent intent = new Intent(getActivity(), GroupMemberMessageHistoryActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupMemberId", userInfo.uid);
        startActivity(intent);
    }

    /**
     * API 33 and above asks for READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE. Full
     * grant and partial visual-media selection both open the gallery. A denial shows a dialog
     * offering the system settings. If permission is already held, the gallery opens directly.
     */
    public final void pickAvatar() {
        String[] permissions = Build.VERSION.SDK_INT >= 33 
                ? new String[]{"android.permission.READ_MEDIA_IMAGES"} 
                : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!PermissionChecker.checkSelfPermission(activity, permissions)) {
            PermissionRequestBuilder.create(activity).setPermissions2(permissions)
                    .setExtraTitle(getString(R.string.permissionExtraTitle))
                    .setExtraDesc(getString(R.string.permissionExtraDesc))
                    .setPermissionListener(new PermissionRequestListener() {
                        @Override
                        public void onPermissionGranted() {
                            UserProfileFragment.openGalleryFor(UserProfileFragment.this);
                        }

                        @Override
                        public void onPermissionDenied() {
                            Activity activity = UserProfileFragment.this.getActivity();
                            if (activity == null) {
                                return;
                            }
                            new AppDialog.AppDialogBuilder(activity)
                                    .setMessage(UserProfileFragment.this.getString(R.string.permissionDeniedMessage))
                                    .setPositiveText(UserProfileFragment.this.getString(R.string.permissionDeniedPositive))
                                    .setNegativeText(UserProfileFragment.this.getString(R.string.permissionDeniedNegative))
                                    .setPositiveButton((dialogNeg, negAction) -> 
                                            UserProfileFragment.dismissAndOpenSettings(activity, dialogNeg, negAction))
                                    .setCancelable(true)
                                    .show();
                        }

                        @Override
                        public void onGrantedReadMediaVisualUserSelected() {
                            UserProfileFragment.openGalleryFor(UserProfileFragment.this);
                        }
                    })
                    .check();
        } else {
            openAvatarPicker();
        }
    }

    /**
     * Dismisses the dialog before leaving for the settings screen.
     */
    private static void dismissAndOpenSettings(Activity context, AppDialog dialog, CheckedDialogAction action) {
        dialog.dismiss();
        AppSettingsOpener.openSettings(context);
    }

    /**
     * Static bridge so the anonymous permission listener can open the picker for its enclosing
     * fragment.
     */
    public static void openGalleryFor(UserProfileFragment fragment) {
        fragment.openAvatarPicker();
    }

    /**
     * Returns without opening anything once the fragment is detached or its activity is no longer
     * alive. Selection is a single image returned directly with the camera offered, and it is
     * cropped, compressed with Luban and copied into the sandbox. The first result is turned into
     * a thumbnail and uploaded through the view model, whose result reaches onAvatarUploaded.
     */
    public final void openAvatarPicker() {
        if (getContext() == null) {
            return;
        }
        if (!SdkManager.isActivityAlive(getActivity())) {
            return;
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .setSelectorUIStyle(PictureSelectorStyleProvider.create(getContext()))
                .isDirectReturnSingle(true)
                .isFilterSizeDuration(true)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new PictureCropEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> paths, OnKeyValueResultCallbackListener callback) {
                        Luban.with(context)
                                .load(paths)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // Reports the compressed file path against its source
                                        // path.
                                        if (callback != null) {
                                            callback.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // A failed source still gets a callback, with null instead
                                        // of a path.
                                        if (callback != null) {
                                            callback.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener callback) {
                        if (callback != null) {
                            // Reports the sandbox copy of each source path.
                            callback.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result and a failed thumbnail each produce their own
                        // failure toast, and nothing is uploaded.
                        if (result != null && !result.isEmpty()) {
                            String availablePath = result.get(0).getAvailablePath();
                            File thumbnail = ImageFileHelper.createThumbnail(availablePath);
                            if (thumbnail != null) {
                                String thumbPath = thumbnail.getAbsolutePath();
                                UserProfileFragment.getUserViewModel(UserProfileFragment.this).uploadAvatar(thumbPath);
                            } else {
                                Toast.makeText(UserProfileFragment.this.getActivity(), 
                                        "更新头像失败: " + "生成缩略图失败", 
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(UserProfileFragment.this.getActivity(), "更新头像失败: " + "选取文件失败 ", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Used for avatar URLs returned to onActivityResult. It writes the portrait straight through
     * ChatManager rather than the view model, so the outcome is toasted here and onAvatarUploaded
     * is not involved.
     */
    public final void updateAvatar(String uri) {
        List<ModifyMyInfoEntry> entries = new ArrayList<>();
        entries.add(new ModifyMyInfoEntry(ModifyMyInfoType.Modify_Portrait, uri));
        ChatManager.Instance().modifyMyInfo(entries, new OperationCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(UserProfileFragment.this.getActivity(), R.string.updateSuccess, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int code) {
                Toast.makeText(UserProfileFragment.this.getActivity(), 
                        UserProfileFragment.this.getString(R.string.updateFailed) + ": " + code, 
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On one's own profile this opens the own-name editor. For anyone else it opens the alias
     * editor and passes their uid as userId.
     */
    public void openNameEditor() {
        Intent intent;
        if (userViewModel.getCurrentUserId().equals(userInfo.uid)) {
            intent = new Intent(getActivity(), ChangeMyNameActivity.class);
        } else {
            intent = new Intent(getActivity(), SetAliasActivity.class);
            intent.putExtra("userId", userInfo.uid);
        }
        startActivity(intent);
    }
}
