/*
 * Recycler view holder that acts as its own click listener. Once it is attached to the item view
 * or to child views, each click goes to the ItemClickListener with the clicked view and the
 * holder's adapter position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ItemClickListener listener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    public void setClickListenerOnItemView() {
        if (itemView != null) {
            itemView.setOnClickListener(this);
        }
    }

    public void setClickListenerOn(final View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position can be RecyclerView.NO_POSITION if the holder is unbound when clicked;
            // it is passed on unchanged.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
