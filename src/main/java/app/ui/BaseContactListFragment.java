package app.ui;

import android.view.View;

/**
 * Base of the contact list fragments in the form they call it: the header rows are registered in
 * registerPickViewTypes, the other rows in registerPrimaryViewTypes, clicks arrive in onUserClicked and
 * onEventReceived, and presenter is the list's adapter.
 */
public abstract class BaseContactListFragment extends BaseIndexFragment {
    public ContactListAdapter presenter;

    @Override
    public void onContentInflated(View contentView) {
        super.onContentInflated(contentView);
        presenter = adapter;
        onViewCreated(contentView);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public void onBeforeSetupList() {
        registerPickViewTypes();
    }

    @Override
    public void onAfterSetupList() {
        registerPrimaryViewTypes();
    }

    public void registerPickViewTypes() {
    }

    public void registerPrimaryViewTypes() {
    }

    public void registerViewType(Class<? extends ContactItemViewHolder> holderClass, int layout, ContactListItem item) {
        bindItemType(holderClass, layout, item);
    }

    public void registerItemViewType(Class<? extends ContactEvent> holderClass, int layout, HeaderData data) {
        bindHeaderType(holderClass, layout, data);
    }

    /** Shows the list in place of the loading view. */
    public void resetListState() {
        showContent();
    }

    @Override
    public void onUserClick(UserItem item) {
        onUserClicked(item);
    }

    @Override
    public void onHeaderClick(ContactEvent event) {
        onEventReceived(event);
    }

    public void onUserClicked(UserItem item) {
    }

    public void onEventReceived(ContactEvent event) {
    }
}
