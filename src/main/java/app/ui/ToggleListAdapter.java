/*
 * Selectable list variant that uses the toggle layout and CheckBoxViewHolder, which hides the
 * unread badge.
 */
package app.ui;

import com.prilara.im.kit.R;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


public class ToggleListAdapter extends SelectableListAdapter {

    public ToggleListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View itemView = inflater.inflate(R.layout.toggle_list_item, parent, false);
        CheckableViewHolder h = new CheckBoxViewHolder(this.fragment, this, itemView);
        // Uses the toggle handler, not the parent's onItemViewClick.
        itemView.setOnClickListener(v -> onToggleItemViewClick(h, v));
        return h;
    }

    /**
     * Unlike the parent's handler, this reports unselectable items too and never calls
     * setCheckedState, so the box changes only on a rebind.
     */
    public final void onToggleItemViewClick(CheckableViewHolder itemHolder, View view) {
        UserItem item = itemHolder.getItem();
        if (onUserClickListener != null) {
            onUserClickListener.onUserClick(item);
        }
    }
}
