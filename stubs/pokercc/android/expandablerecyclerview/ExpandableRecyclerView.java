// Stand-in (stubs/) for pokercc's ExpandableRecyclerView (not served): a RecyclerView that finds a group's view holder.
package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableRecyclerView extends RecyclerView {
    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view holder of a group's own row, if it is laid out. */
    public ViewHolder findGroupViewHolder(int groupPosition) {
        if (!(getAdapter() instanceof ExpandableAdapter)) return null;
        return findViewHolderForAdapterPosition(((ExpandableAdapter<?>) getAdapter()).getGroupAdapterPosition(groupPosition));
    }
}
