/*
 * Extends the binding adapter so every row's binding also receives one shared view model under
 * variableId. The item itself is still set by BaseBindingAdapter under bindingVariableId.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilara.im.base.mvvm.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ViewModelBindingAdapter<T extends MultiItem> extends BaseBindingAdapter<T> {
    public final int variableId;
    @NotNull
    public final BaseViewModel viewModel;

    public ViewModelBindingAdapter(@NotNull BaseViewModel viewModel, int variableId, int bindingVariableId) {
        super(bindingVariableId);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.variableId = variableId;
    }

    @NotNull
    public final BaseViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull T item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setVariable(this.variableId, this.viewModel);
        }

    }
}
