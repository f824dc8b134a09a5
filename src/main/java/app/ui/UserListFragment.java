package app.ui;

/**
 * The base of a list of users to pick from, in the form MentionSelectFragment calls it: the contact list base
 * (BaseContactListFragment) with its hooks under the names of the pick: a user picked arrives in onUserSelected, a click on
 * the mention-all header in onMentionAllSelected, and the header rows are added in showMentionAllOption.
 */
public abstract class UserListFragment extends BaseContactListFragment {
    /** The list's adapter as the member list that createAdapter makes. */
    public MemberListAdapter adapter;

    @Override
    public abstract MemberListAdapter createAdapter();

    @Override
    public void onBeforeSetupList() {
        adapter = (MemberListAdapter) super.adapter;
        super.onBeforeSetupList();
    }

    @Override
    public void registerPickViewTypes() {
        showMentionAllOption();
    }

    public void showMentionAllOption() {
    }

    public void addHeader(Class<? extends ContactEvent> holderClass, int layout, HeaderData data) {
        registerItemViewType(holderClass, layout, data);
    }

    public void enableMenu(boolean enable) {
        setHasOptionsMenu(enable);
    }

    @Override
    public void onUserClicked(UserItem item) {
        onUserSelected(item);
    }

    @Override
    public void onEventReceived(ContactEvent event) {
        onMentionAllSelected(event);
    }

    public void onUserSelected(UserItem item) {
    }

    public void onMentionAllSelected(ContactEvent event) {
    }
}
