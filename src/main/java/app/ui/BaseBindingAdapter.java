/*
 * Turns each list item into a data-binding row. onCreateViewHolder inflates the view type itself
 * as a layout resource and wraps the binding in a BaseBindHolder. onBindViewHolder stores the item
 * in the binding under bindingVariableId, calls convert, then calls OooOo0o on the binding. Four
 * fixed view type values skip binding and use the superclass paths in both methods.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilara.im.base.holder.BaseBindHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class BaseBindingAdapter<T extends MultiItem> extends BaseMultiTypeAdapter<T, BaseViewHolder> {
    /**
     * Variable id under which each row's item is set on its binding.
     */
    public int bindingVariableId;

    public BaseBindingAdapter(int bindingVariableId) {
        // Mask 1 makes the superclass start with no initial data.
        super((List)null, 1, (DefaultConstructorMarker)null);
        this.bindingVariableId = bindingVariableId;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        switch (this.getItemViewType(position)) {
            case 268435729:
            case 268436002:
            case 268436275:
            case 268436821:
                super.onBindViewHolder(holder, position);
                break;
            default:
                ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (binding != null) {
                   // Positions count header rows, so the header count is subtracted; with one
                   // header, position 3 reads data index 2.
                   binding.setVariable(this.bindingVariableId, this.getData().get(position - this.getHeaderLayoutCount()));
                }

                this.convert(holder, (T) this.getData().get(position - this.getHeaderLayoutCount()));
                ViewDataBinding pendingBinding = DataBindingUtil.getBinding(holder.itemView);
                if (pendingBinding != null) {
                   pendingBinding.OooOo0o();
                }
                break;
        }
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 268435729:
            case 268436002:
            case 268436275:
            case 268436821:
                return super.onCreateViewHolder(parent, viewType);
            default:
                // The view type value is passed as the layout id, so this adapter's item types
                // must be data-binding layout resources; a layout without a binding yields null
                // and fails the check below.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
                Intrinsics.checkNotNull(binding);
                BaseBindHolder holder = new BaseBindHolder(binding);
                onViewHolderCreated(holder, viewType);
                return holder;
        }
    }
}
