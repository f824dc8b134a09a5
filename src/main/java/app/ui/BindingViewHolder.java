/*
 * A RecyclerView view holder that binds the row view to its data binding at construction and
 * exposes that binding through two getters returning the same object.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ViewDataBinding binding;

    public BindingViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // If bind yields null, checkNotNull throws, so the view must come from a data binding
        // layout.
        ViewDataBinding viewBinding = DataBindingUtil.bind(itemView);
        Intrinsics.checkNotNull(viewBinding);
        this.binding = viewBinding;
    }

    @NotNull
    public final ViewDataBinding getBinding() {
        return this.binding;
    }

    @NotNull
    public final ViewDataBinding getDataBinding() {
        return this.binding;
    }

}
