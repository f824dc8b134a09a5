package app.ui;

import android.view.View;

/** A long press on an item of a RecyclerAdapter list; true when it was handled. */
public interface ItemLongClickListener<T> {
    boolean onItemLongClick(View v, T item);
}
