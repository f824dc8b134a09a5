package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a contact list for a BaseItem2 (after the users).
 */
public abstract class BaseViewHolder2<T extends BaseItem2> extends RecyclerView.ViewHolder {
    public Fragment fragment;
    public Presenter2 presenter;

    public BaseViewHolder2(Fragment fragment, Presenter2 presenter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.presenter = presenter;
    }

    public abstract void bindData(T item);
}
