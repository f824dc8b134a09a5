package app.ui;

import android.view.View;

/** A tap on an item of a RecyclerAdapter list. */
public interface ItemClickListener<T> {
    void onItemClick(View v, T item);
}
