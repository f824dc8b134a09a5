package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The header row that opens the group list.
 */
public class GroupEvent extends ContactEvent<GroupViewType> {
    public GroupEvent(Fragment fragment, ContactListAdapter presenter, View itemView) {
        super(fragment, presenter, itemView);
    }

    @Override
    public void bindItem(GroupViewType data) {
    }
}
