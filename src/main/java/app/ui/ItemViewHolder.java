/*
 * Inflates an item layout into a holder that stores itself as the view's tag, so obtain can reuse
 * the holder of a recycled convert view instead of inflating again. The click, long-click and
 * touch listeners read the holder's listener fields and current position when each event fires, so
 * those can be set or changed after construction.
 */
package app.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A holder whose view is inflated from a layout and tagged with the holder itself.
 */
public class ItemViewHolder extends BaseItemHolder {

    public ItemViewHolder(Context context, int layoutId, final ViewGroup parent) {
        super(parent);
        this.context = context;
        this.views = new SparseArray<>();

        itemView = View.inflate(context, layoutId, null);
        // obtain relies on this tag to recover the holder from a convert view; without it getTag
        // returns null and setPosition fails.
        itemView.setTag(this);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(ItemViewHolder.this, parent, v, getPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return longClickListener != null
                        && longClickListener.onItemLongClick(ItemViewHolder.this,
                        parent, v, getPosition());
            }
        });
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false when no interceptor is set leaves the event unconsumed, so the
                // view's own touch handling, including the click and long-click callbacks, still
                // runs.
                return touchInterceptor != null
                        && touchInterceptor.intercept(ItemViewHolder.this,
                        v, event, getPosition());
            }
        });
    }

    public static ItemViewHolder obtain(Context context, int layoutId,
                                        int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder(context, layoutId, parent);
        } else {
            // The convert view must come from this class; a view tagged with anything else fails
            // this cast.
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Set on every call because a reused holder still carries the position of the item it last
        // showed.
        holder.setPosition(position);
        return holder;
    }
}
