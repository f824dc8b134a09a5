/*
 * Keeps the picked users in pick order, with at most one entry per uid. select removes any entry
 * with the same uid before it appends, so picking a user again moves them to the end. Each row is
 * a bare TextView made in code and shows the user's display name.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The users picked so far, in a row above a member picker's list (BaseContactFragment): each by its name.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {
    public final GroupMemberSelector selector;
    public final List<UserItem> items = new ArrayList<>();

    public BaseRecyclerAdapter(GroupMemberSelector selector) {
        this.selector = selector;
    }

    public void select(UserItem item) {
        unselect(item);
        items.add(item);
        // When a replaced entry was removed, unselect has already notified once, so the list
        // redraws twice.
        notifyDataSetChanged();
    }

    public void unselect(UserItem item) {
        for (int i = 0; i < items.size(); i++) {
            // Matches by uid, not by object identity, so a different UserItem for the same user
            // removes the kept entry.
            if (items.get(i).getUserInfo().uid.equals(item.getUserInfo().uid)) {
                items.remove(i);
                notifyDataSetChanged();
                // Stops at the first match: select keeps the uids unique, so there is never a
                // second one.
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(UserItem.displayName(items.get(position).getUserInfo()));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
