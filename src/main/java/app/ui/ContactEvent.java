package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A header row of a contact list (friend requests, groups, ...); a click on it reaches the list's
 * OnHeaderClickListener with the holder, whose class tells which header it was.
 */
public abstract class ContactEvent<T extends HeaderData> extends RecyclerView.ViewHolder {
    public Fragment fragment;
    public ContactListAdapter presenter;

    public ContactEvent(Fragment fragment, ContactListAdapter presenter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.presenter = presenter;
    }

    public abstract void bindItem(T data);
}
