/*
 * Adapter whose content rows are all checkbox rows. onCreateContentViewHolder inflates a row and
 * wires its click to onItemViewClick, and onBindViewHolder binds user items shifted by the header
 * count. On a click, a selectable row calls the user click listener and then resets the box from
 * the item's checked flag, so the box shows whatever state the listener left. getSelectedItems
 * gathers checked items, and updateItem swaps a user in friends by uid.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

/**
 * 选择列表适配器，根据复选框标记 items 里用户的选择状态。
 */
public class SelectableListAdapter extends FragmentStickerAdapter {
    /**
     * Passed to each new holder; true stops bind from forcing the checkbox visible.
     */
    public boolean checkBoxHidden;

    public int displayMode;

    public SelectableListAdapter(Fragment fragment) {
        super(fragment);
    }

    public SelectableListAdapter(Fragment fragment, boolean checkBoxHidden) {
        super(fragment);
        this.checkBoxHidden = checkBoxHidden;
    }

    /**
     * Unselectable rows ignore clicks, and with no listener the box is not updated.
     */
    private void onItemViewClick(CheckableViewHolder itemHolder, View view) {
        UserItem item = itemHolder.getItem();
        if (!item.isSelectable()) {
            return;
        }
        if (onUserClickListener != null) {
            onUserClickListener.onUserClick(item);
            itemHolder.setCheckedState(item.isChecked());
        }
    }

    /** Every row of this list is a user, made here and bound as a checkable row. */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateContentViewHolder(parent, viewType);
    }

    /**
     * Subtracting the header count maps adapter positions to getUserItems indices; with one
     * header, position 3 binds item 2.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CheckableViewHolder) holder).bind(getUserItems().get(position - getHeaderCount()));
    }

    public RecyclerView.ViewHolder onCreateContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View itemView = inflater.inflate(R.layout.selectable_list_item, parent, false);
        // Every content row is built here, so the cast in onBindViewHolder holds unless a subclass
        // returns another holder type.
        CheckableViewHolder h = new CheckableViewHolder(this.fragment, this, itemView, checkBoxHidden);
        itemView.setOnClickListener(v -> onItemViewClick(h, v));
        return h;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int st) {
        displayMode = st;
    }

    /**
     * Replaces every entry with the same uid and notifies its shifted position; a null list or
     * user does nothing.
     */
    public void updateItem(UserItem user){
        if(friends == null || user == null) return;
        for (int i = 0; i < friends.size(); ++i) {
            if(friends.get(i).getUserInfo().uid.equals(user.getUserInfo().uid)){
                friends.set(i, user);
                notifyItemChanged(getHeaderCount() + i);
            }
        }
    }
    /**
     * Returns checked items in list order; an empty list gives an empty result.
     */
    public List<UserItem> getSelectedItems(){
        List<UserItem> results = new ArrayList<>();
        for (UserItem item : getUserItems()) {
            if(item.isChecked()){
                results.add(item);
            }
        }
        return results;
    }
}
