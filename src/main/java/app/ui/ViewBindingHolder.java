/*
 * Recycler view holder that creates a data binding for its item view when constructed. The binding
 * is then exposed through getBinding.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ViewBindingHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;


    public ViewBindingHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
