// Stand-in (stubs/) for pokercc's ExpandableAdapter (not served): groups with children in one flat list, every group expanded.
package pokercc.android.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.OooO0OO> extends RecyclerView.Adapter<VH> {
    /** A row's view holder. */
    public static class OooO0OO extends RecyclerView.ViewHolder {
        public OooO0OO(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** Where a flat row sits: its group, and its child index (-1 for the group's own row). */
    public static final class OooO0O0 {
        private final int group;
        private final int child;

        public OooO0O0(int group, int child) {
            this.group = group;
            this.child = child;
        }

        public int OooO0o() {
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
    public int OooOoO(int groupPosition) {
        return 0;
    }

    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    /** The flat position of a group's own row. */
    public int OooOo(int groupPosition) {
        int flat = 0;
        for (int g = 0; g < groupPosition && g < getGroupCount(); g++) flat += 1 + getChildCount(g);
        return flat;
    }

    /** The group and child of a holder's row, or null when it is not laid out. */
    public OooO0O0 OooOooO(RecyclerView.ViewHolder holder) {
        int flat = holder.getBindingAdapterPosition();
        return flat == RecyclerView.NO_POSITION ? null : locate(flat);
    }

    private OooO0O0 locate(int flat) {
        for (int g = 0; g < getGroupCount(); g++) {
            if (flat == 0) return new OooO0O0(g, -1);
            flat--;
            if (flat < getChildCount(g)) return new OooO0O0(g, flat);
            flat -= getChildCount(g);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (int g = 0; g < getGroupCount(); g++) n += 1 + getChildCount(g);
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        OooO0O0 at = locate(position);
        return at.getChildPosition() < 0 ? OooOoO(at.OooO0o())
                : getChildItemViewType(at.OooO0o(), at.getChildPosition()) | CHILD_TYPE_FLAG;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (viewType & CHILD_TYPE_FLAG) != 0 ? onCreateChildViewHolder(parent, viewType & ~CHILD_TYPE_FLAG)
                : onCreateGroupViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        OooO0O0 at = locate(position);
        if (at.getChildPosition() < 0) onBindGroupViewHolder(holder, at.OooO0o());
        else onBindChildViewHolder(holder, at.OooO0o(), at.getChildPosition());
    }
}
