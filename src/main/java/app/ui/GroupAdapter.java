/*
 * Holds the GroupInfo list shown by a RecyclerView. Each row is inflated from group_item into a
 * GroupViewHolder, bound by position, and shows or hides its check box from the shared
 * showCheckBox flag.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.GroupInfo;

/**
 * The rows of a group list (GroupViewHolder); a tap goes to the listener, the check boxes show while picking.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    public Fragment fragment;
    public List<GroupInfo> groups = new ArrayList<>();
    public GroupClickListener listener;
    public boolean showCheckBox;

    public GroupAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(GroupClickListener listener) {
        this.listener = listener;
    }

    public void setGroups(List<GroupInfo> groups) {
        // Null becomes an empty list so getItemCount never fails. The given list is kept as is,
        // and no change is notified here.
        this.groups = groups == null ? new ArrayList<>() : groups;
    }

    public void setShowCheckBox(Boolean show) {
        // Boolean.TRUE.equals treats a null argument as false.
        showCheckBox = Boolean.TRUE.equals(show);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false);
        GroupViewHolder holder = new GroupViewHolder(fragment, view);
        // The listener and group are read at tap time, so a listener set later still receives
        // taps. A tap is ignored while either is null.
        view.setOnClickListener(v -> {
            if (listener != null && holder.getGroupInfo() != null) {
                listener.onGroupClick(holder.getGroupInfo());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        holder.bind(groups.get(position));
        holder.checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
