/*
 * Abstract RecyclerView view holder that keeps its owning Fragment and leaves binding a keyword
 * and a typed data item to subclasses.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentViewHolder<R> extends RecyclerView.ViewHolder {
    
    public FragmentViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
    }
    
    public Fragment fragment;
    
    public abstract void bind(String keyword, R data);
}
