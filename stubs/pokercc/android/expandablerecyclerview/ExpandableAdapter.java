// Stand-in (stubs/) for pokercc's ExpandableAdapter (not served): groups with children in one flat list, every group expanded.
package pokercc.android.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** A row's view holder. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** Where a flat row sits: its group, and its child index (-1 for the group's own row). */
    public static final class ItemPosition {
        private final int group;
        private final int child;

        public ItemPosition(int group, int child) {
            this.group = group;
            this.child = child;
        }

        public int getGroupPosition() {
            return group;
        }

        public int getChildPosition() {
            return child;
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract VH onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract VH onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(@NonNull VH holder, int groupPosition);

    public abstract void onBindChildViewHolder(@NonNull VH holder, int groupPosition, int childPosition);

    private static final int CHILD_TYPE_FLAG = 1 << 30;

    /** The view type of a group's own row. */
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    /** The flat position of a group's own row. */
    public int getGroupAdapterPosition(int groupPosition) {
        int flat = 0;
        for (int g = 0; g < groupPosition && g < getGroupCount(); g++) flat += 1 + getChildCount(g);
        return flat;
    }

    /** The group and child of a holder's row, or null when it is not laid out. */
    public ItemPosition getItemLayoutPosition(RecyclerView.ViewHolder holder) {
        int flat = holder.getBindingAdapterPosition();
        return flat == RecyclerView.NO_POSITION ? null : locate(flat);
    }

    private ItemPosition locate(int flat) {
        for (int g = 0; g < getGroupCount(); g++) {
            if (flat == 0) return new ItemPosition(g, -1);
            flat--;
            if (flat < getChildCount(g)) return new ItemPosition(g, flat);
            flat -= getChildCount(g);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Unlike the library, where collapsed groups hide their children, this stub counts every
        // child of every group, because it keeps no collapsed state: groups with 2 and 0 children
        // give (1 + 2) + (1 + 0) = 4 rows.
        int n = 0;
        for (int g = 0; g < getGroupCount(); g++) n += 1 + getChildCount(g);
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        ItemPosition at = locate(position);
        return at.getChildPosition() < 0 ? getGroupItemViewType(at.getGroupPosition())
                : getChildItemViewType(at.getGroupPosition(), at.getChildPosition()) | CHILD_TYPE_FLAG;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (viewType & CHILD_TYPE_FLAG) != 0 ? onCreateChildViewHolder(parent, viewType & ~CHILD_TYPE_FLAG)
                : onCreateGroupViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ItemPosition at = locate(position);
        if (at.getChildPosition() < 0) onBindGroupViewHolder(holder, at.getGroupPosition());
        else onBindChildViewHolder(holder, at.getGroupPosition(), at.getChildPosition());
    }
}
