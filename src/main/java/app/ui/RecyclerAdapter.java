package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of LoadMoreAdapter: item i is shown with the layout that its count() names, filled by
 * onBindItem, and its taps and long presses go to the item listeners.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;

    public abstract Countable getItem(int position);

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }

    /** Fills an item's view; the list screen that shows the items says how. */
    public void onBindItem(View view, Countable item) {
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).count();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Countable item = getItem(position);
        onBindItem(holder.itemView, item);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v, item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> longClickListener != null && longClickListener.onItemLongClick(v, item));
    }
}
