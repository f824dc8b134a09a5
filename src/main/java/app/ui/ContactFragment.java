/*
 * Contacts screen that lists friends and favourite users under a friend-request header and a group
 * header, with company code and name labels above them. onCreate gets the contact and group view
 * models scoped to this fragment and the request model scoped to the activity. onContentInflated
 * binds the views and subscribes to their LiveData, and those callbacks feed the shared list
 * adapter. Company info is read from the application singleton and replaced when the
 * activity-scoped config model delivers a valid code. It is re-rendered on resume and whenever the
 * menu becomes visible.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.prilara.im.kit.contact.SearchContactActivity;
import com.prilara.im.kit.contact.newfriend.FriendRequestListActivity;
import com.prilara.im.kit.contact.newfriend.SearchUserActivity;
import com.prilara.im.kit.group.GroupListActivity;
import com.prilara.im.kit.user.UserInfoActivity;
import com.prilara.im.kit.widget.QuickIndexBar;
import com.prilara.im.kit.R;
import com.ixviria.qxda.app.CompanyInfoAct;
import com.ixviria.qxda.model.CompanyServerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 * 公司信息
 * */
public class ContactFragment extends BaseIndexFragment implements QuickIndexBar.OnLetterUpdateListener {
    public ContactViewModel contactViewModel;

    /**
     * Activity-scoped in onCreate, so its request count is shared through the activity's
     * ViewModelProvider.
     */
    public NewFriendRequestViewModel requestViewModel;
    // 获取APP基础信息
    public AppConfigInfoViewModel companyInfoViewModel;
    public TextView companyCodeView;
    public TextView companyNameView;
    public ChatUserViewModel groupViewModel;
    /**
     * Uids hidden from the recommended list. It starts empty, so nothing is filtered until entries
     * are added.
     */
    public List<String> excludedUserIds = new ArrayList<>();

    private void reloadCompanyLabels() {
        refreshCompanyLabels();
    }

    private void onSearchUserClick(View view) {
        AppSettingsOpener.startActivity(getActivity(), SearchUserActivity.class);
    }

    private void refreshCompanyLabels() {
        // Prevents getString and view access when the fragment is detached. It relies on
        // onContentInflated having assigned both TextViews.
        if (getActivity() == null || !isAdded()) return;
        CompanyServerInfo info = BaseApplication.getInstance().getCompanyServerInfo();
        if (info != null) {
            // The code label is written only when info exists; otherwise the previous text stays.
            companyCodeView.setText(getString(R.string.company_code_format, info.companyCode));
        }
        // The name row is hidden when there is no info or the name is empty.
        if (info != null && !TextUtils.isEmpty(info.companyName)) {
            companyNameView.setText(getString(R.string.company_name_format, info.companyName));
            companyNameView.setVisibility(View.VISIBLE);
        } else {
            companyNameView.setVisibility(View.GONE);
        }
    }

    /**
     * The changed group list is not read; any change just reloads friends and favourites.
     */
    private void onGroupListChanged(List items) {
        contactViewModel.refreshContacts();
        contactViewModel.refreshRecommended();
    }

    private void openGroupList() {
        startActivity(new Intent(getActivity(), GroupListActivity.class));
    }

    private void openFriendRequests() {
        // Resets the friend-request badge (header 0) to zero before opening the request list.
        adapter.updateHeader(0, new Counter(0));
        startActivity(new Intent(getActivity(), FriendRequestListActivity.class));
    }

    private void onSearchContactClick(View view) {
        AppSettingsOpener.startActivity(getActivity(), SearchContactActivity.class);
    }

    private void onCompanyInfoClick(View view) {
        // Opens the company info screen for a result, with request code 6688.
        AppSettingsOpener.startActivityForResult(getActivity(), CompanyInfoAct.class, 6688);
    }

    @Override
    public void onUserClick(UserItem item) {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        // The receiving screen reads the user under the key "userInfo".
        intent.putExtra("userInfo", item.getUserInfo());
        startActivity(intent);
    }

    @Override
    public void onHeaderClick(ContactEvent event) {
        if (event instanceof FriendRequestEvent) {
            openFriendRequests();
        } else if (event instanceof GroupEvent) {
            openGroupList();
        }
    }

    @Override
    public void onContentInflated(View contentView) {
        super.onContentInflated(contentView);
        companyCodeView = contentView.findViewById(R.id.company_code_text);
        companyNameView = contentView.findViewById(R.id.company_name_text);
        contentView.findViewById(R.id.company_info_entry).setOnClickListener(this::onCompanyInfoClick);
        contentView.findViewById(R.id.search_contact_entry).setOnClickListener(this::onSearchContactClick);
        contentView.findViewById(R.id.search_user_entry).setOnClickListener(this::onSearchUserClick);
        // getContacts also starts a load, so this subscription triggers the first friend fetch.
        // These observers follow the view lifecycle, while the group observer below uses the
        // fragment itself.
        contactViewModel.getContacts().observe(getViewLifecycleOwner(), this::onFriendListLoaded);
        groupViewModel.getGroups().observe(this, this::onGroupListChanged);
        requestViewModel.getRequestCount().observe(getViewLifecycleOwner(), this::updateFriendRequestBadge);
        contactViewModel.getRecommendedUsers().observe(getViewLifecycleOwner(), this::onUserListLoaded);

        // 公司信息
        FragmentActivity activity = getActivity();
        // If the activity is no longer alive, company info is never observed for this view.
        if (!SdkManager.isActivityAlive(activity)) {
            return;
        }

        // Activity scope shares the config model with the hosting activity.
        companyInfoViewModel = new ViewModelProvider(activity).get(AppConfigInfoViewModel.class);
        companyInfoViewModel.getCompanyServerData().observe(getViewLifecycleOwner(), this::onCompanyInfoUpdated);
    }

    public final void updateFriendRequestBadge(Integer count) {
        // LiveData may deliver before the adapter exists or after detach; such updates are
        // ignored.
        if (!isAdded() || adapter == null) {
            return;
        }
        // Header index 0 is the friend-request header, bound first in onBeforeSetupList.
        adapter.updateHeader(0, new Counter(count));
    }

    public final void onFriendListLoaded(List friendInfos) {
        showContent();
        adapter.setFriends(friendInfos);
    }

    public final void onUserListLoaded(List<UserItem> users) {
        if (excludedUserIds != null && users != null) {
            // Excluded users are removed in place from the delivered list before it reaches the
            // adapter.
            users.removeIf(this::isExcludedUser);
        }
        adapter.setUsers(users);
    }

    public final boolean isExcludedUser(UserItem item) {
        // A linear contains over the exclusion list, matched by uid.
        return excludedUserIds.contains(item.getUserInfo().uid);
    }

    public final void onCompanyInfoUpdated(CompanyServerInfo newInfo) {
        // Only non-null info with a code accepted by FlagNameUtil.isValid replaces the app-wide
        // copy. The labels refresh either way, from whatever is stored.
        if (newInfo != null && FlagNameUtil.isValid(newInfo.companyCode)) {
            BaseApplication.getInstance().setCompanyServerInfo(newInfo);
        }
        refreshCompanyLabels();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void onAfterSetupList() {
        bindItemType(TitleViewHolder.class, R.layout.contact_item, new NonEqualItem());
    }

    @Override
    public void onBeforeSetupList() {
        // The friend-request header is bound before the group header and starts with the request
        // model's current new-request count.
        bindHeaderType(FriendRequestEvent.class, R.layout.friend_request_header, new Counter(requestViewModel.getNewRequestCount()));
        bindHeaderType(GroupEvent.class, R.layout.group_header, new GroupViewType());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Contact and group models live with the fragment; requestViewModel uses requireActivity,
        // so it outlives the fragment.
        contactViewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        groupViewModel = new ViewModelProvider(this).get(ChatUserViewModel.class);
        requestViewModel = new ViewModelProvider(requireActivity()).get(NewFriendRequestViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs unconditionally, then runs again through reloadCompanyLabels when the fragment is
        // visible.
        refreshCompanyLabels();
        if (isVisible()) {
            reloadCompanyLabels();
        }
        // Null adapter data means no friend list has arrived yet, so contacts and the count are
        // requested.
        if (adapter.getData() == null) {
            contactViewModel.refreshContacts();
            // Does nothing unless loadOnlineCount has created the count LiveData.
            contactViewModel.scheduleCountRefresh();
        }
        if (contactViewModel != null) {
            contactViewModel.refreshRecommended();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Menu visibility can change before onCreate has run, hence the null checks on both
        // models.
        if (menuVisible) {
            if (requestViewModel != null) {
                requestViewModel.reloadFriendRequestStatus();
            }
            if (contactViewModel != null) {
                contactViewModel.refreshRecommended();
            }
            // The push token is refreshed only on MIUI devices.
            if (RomUtil.isMiui()) {
                AppSdk.INSTANCE.refreshPushToken();
            }
            reloadCompanyLabels();
        }
    }
}
