/*
 * Shows contacts in browse, pick or forward mode, chosen from fragment arguments in onCreate.
 * onCreate also creates the two view models that onViewCreated observes, so it must run first.
 * Each contacts emission is filtered against the excluded ids, kept in users, and pushed to the
 * activity view model and the presenter. A user click opens a profile, goes to a pick listener, or
 * ends the activity with that user as its result.
 */
package app.ui;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;

import com.prilara.im.kit.R;
import com.prilara.im.kit.contact.newfriend.FriendRequestListActivity;
import com.prilara.im.kit.group.GroupListActivity;
import com.prilara.im.kit.user.UserInfoActivity;
import com.prilara.im.kit.widget.QuickIndexBar;

import java.util.ArrayList;
import java.util.List;

public class ContactListFragment extends BaseContactListFragment implements QuickIndexBar.OnLetterUpdateListener {

    public static final int REQUEST_CODE = 100;
    public boolean pickMode = false;
    public ContactViewModel viewModel;
    public List<String> filterUserIds;
    public ActivityContactViewModel activityViewModel;
    public PickListener pickListener;

    public boolean fromForward = false;

    /**
     * Holds the latest filtered contact list. It starts empty, is replaced wholesale by
     * updateUserList, and is re-sent by the forward-mode conversation observer.
     */
    public List<UserItem> users = new ArrayList<>();

    @Override
    public void onUserClicked(UserItem userItem) {
        // In pick mode a listener takes precedence. Without one, the chosen user goes back as the
        // activity result under the userInfo key and the activity closes. The listener's boolean
        // return value is ignored.
        if (pickMode) {
            if (pickListener != null) {
                pickListener.onUserSelected(userItem.getUserInfo());
            } else {
                Intent intent = new Intent();
                intent.putExtra("userInfo", userItem.getUserInfo());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("userInfo", userItem.getUserInfo());
            startActivity(intent);
        }
    }

    @Override
    public void onEventReceived(ContactEvent contactEvent) {
        // This runs before the pickMode check, so in forward mode with a listener a group event
        // submits even while picking. Outside pick mode the group list is then opened as well.
        if (fromForward && contactEvent instanceof GroupEvent && pickListener != null) {
            pickListener.onSubmit();
        }
        if (pickMode) {
            return;
        }
        if (contactEvent instanceof FriendRequestEvent) {
            openFriendRequests();
        } else if (contactEvent instanceof GroupEvent) {
            openGroupList();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        viewModel.getContacts().observe(this, users -> updateUserList(users));

        if (fromForward) {
            presenter.setLoading(true);
            activityViewModel.getConversationLiveData().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<List<Conversation>>() {
                @Override
                public void onChanged(List<Conversation> conversations) {
                    // The emitted conversations are not read. Any change just re-sends the current
                    // users: to the activity view model even when null, and to the presenter only
                    // when non-null.
                    activityViewModel.setUsers(ContactListFragment.this.users);
                    if (ContactListFragment.this.users != null) {
                        presenter.setFriends(ContactListFragment.this.users);
                    }
                }
            });
            activityViewModel.getOnlineStateLiveData().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    presenter.setOnline(aBoolean);
                }
            });
        }
    }

    private void updateUserList(List<UserItem> users) {
        // List state is reset before each new list is filtered and shown. Filtering runs only when
        // both filterUserIds and the list are non-null, and a null list is still stored and
        // forwarded.
        resetListState();
        if (filterUserIds != null && users != null) {
            // removeIf edits the passed list object itself. With filterUserIds [a] and users [a,
            // b], users becomes [b].
            users.removeIf(userItem -> isInFilterList(userItem));
        }

        this.users = users;
        activityViewModel.setUsers(users);
        presenter.setFriends(users);
    }


    @Override
    public void registerPrimaryViewTypes() {
        registerViewType(TitleViewHolder.class, R.layout.contact_item_title, new NonEqualItem());
    }

    @Override
    public void registerPickViewTypes() {
        if (!pickMode) {
            // The friend-request counter takes fetchOnlineCount once, at registration time.
            // Because the forward branch below registers the group row again, non-pick forward
            // mode registers GroupEvent twice and pick forward mode registers it once.
            registerItemViewType(FriendRequestEvent.class, R.layout.contact_item_friend_request, new Counter(viewModel.fetchOnlineCount()));
            registerItemViewType(GroupEvent.class, R.layout.contact_item_group, new GroupViewType());
        }
        if (fromForward) {
            registerItemViewType(GroupEvent.class, R.layout.contact_item_group, new GroupViewType());
        }
    }

    public final void openGroupList() {
        startActivity(new Intent(getActivity(), GroupListActivity.class));
    }

    public final void openFriendRequests() {
        // The header counter is reset to zero before the friend-request screen opens.
        Counter counter = new Counter(0);
        presenter.updateHeader(0, counter);
        startActivity(new Intent(getActivity(), FriendRequestListActivity.class));
    }

    public void setPickMode(boolean pickMode) {
        this.pickMode = pickMode;
    }

    public void setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * Requires filterUserIds to be non-null; updateUserList checks this before calling.
     */
    public final boolean isInFilterList(UserItem item) {
        return filterUserIds.contains(item.getUserInfo().uid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // -1 is Activity.RESULT_OK. The channelInfo extra is copied into a new result and the
        // hosting activity finishes, while every other result goes to the superclass.
        if (requestCode == REQUEST_CODE && resultCode == -1) {
            Intent intent = new Intent();
            intent.putExtra("channelInfo", (ChannelInfo) data.getParcelableExtra("channelInfo"));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, all three mode flags stay false and filterUserIds stays null, which
        // turns filtering off.
        if (bundle != null) {
            pickMode = bundle.getBoolean("pick", false);
            filterUserIds = bundle.getStringArrayList("filterUserList");
            fromForward = bundle.getBoolean("fromForward", false);
        }

        // The activity-scoped model is shared within the hosting activity, while the contact model
        // is scoped to this fragment.
        activityViewModel = new ViewModelProvider(getActivity()).get(ActivityContactViewModel.class);
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Contacts and the count are refreshed on every resume unless the presenter has a selected
        // group.
        if (presenter.getSelectedGroup() == null) {
            viewModel.refreshContacts();
            viewModel.scheduleCountRefresh();
        }
    }

    public static interface PickListener {
        boolean onUserSelected(UserInfo userInfo);
        void onSubmit();
    }
}
