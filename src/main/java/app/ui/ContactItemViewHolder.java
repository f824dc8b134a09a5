package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a contact list for a ContactListItem (after the users).
 */
public abstract class ContactItemViewHolder<T extends ContactListItem> extends RecyclerView.ViewHolder {
    public Fragment fragment;
    public ContactListAdapter presenter;

    public ContactItemViewHolder(Fragment fragment, ContactListAdapter presenter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.presenter = presenter;
    }

    public abstract void bindData(T item);
}
