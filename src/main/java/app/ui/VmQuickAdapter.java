/*
 * Extends the binding quick adapter so that each row's binding also receives a shared view model
 * in a second variable. convert sets that variable after the item variable and before pending
 * bindings are executed. A row's binding is unbound when its view detaches from the window.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilara.im.base.viewmodel.BaseVMViewModel;

import java.util.List;

public abstract class VmQuickAdapter<T> extends BindingQuickAdapter<T> {

    /**
     * Read at bind time in convert, so setViewModel affects only rows bound afterwards.
     */
    @NotNull
    public BaseVMViewModel viewModel;
    public int viewModelVariableId;

    public VmQuickAdapter(@NotNull BaseVMViewModel viewModel, @NotNull List<T> vmData, int layoutResId, int viewModelVariableId, int variableId) {
        super(vmData, layoutResId, variableId);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(vmData, "vmData");
        this.viewModel = viewModel;
        this.viewModelVariableId = viewModelVariableId;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, T item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setVariable(this.viewModelVariableId, this.viewModel);
        }
    }

    @NotNull
    public final BaseVMViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            // unbind stops the binding from updating the detached row's views.
            binding.unbind();
        }
    }

    public final void setViewModel(@NotNull BaseVMViewModel baseVMViewModel) {
        Intrinsics.checkNotNullParameter(baseVMViewModel, "<set-?>");
        this.viewModel = baseVMViewModel;
    }
}
