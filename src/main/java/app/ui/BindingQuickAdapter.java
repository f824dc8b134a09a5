/*
 * Quick adapter that inflates every ordinary row through data binding from one layout and binds
 * each data item to a single binding variable before running convert. View types handled by the
 * base adapter keep its own create and bind path. During binding the item variable is set, then
 * convert runs, then pending bindings are executed, so changes made in convert are flushed in the
 * same pass.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BindingQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Read on every create, so changing it affects only holders created afterwards.
     */
    public int layoutResId;
    public int variableId;

    public BindingQuickAdapter(@NotNull List<T> data, int layoutResId, int variableId) {
        super(layoutResId, data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.layoutResId = layoutResId;
        this.variableId = variableId;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        switch (getItemViewType(position)) {
            // Special view types are bound by the base adapter.
            case 268435729:
            case 268436002:
            case 268436275:
            case 268436821:
                super.onBindViewHolder(holder, position);
                break;
            default:
                ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
                if (binding != null) {
                    // The data index is the adapter position minus the header rows. With one
                    // header, position 3 binds data item 2.
                    binding.setVariable(this.variableId, getData().get(position - getHeaderLayoutCount()));
                }
                convert(holder, getData().get(position - getHeaderLayoutCount()));
                ViewDataBinding dataBinding = DataBindingUtil.getBinding(holder.itemView);
                if (dataBinding != null) {
                    dataBinding.executePendingBindings();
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
                // Inflating through DataBindingUtil attaches a binding to the root, which
                // DataBindingUtil.getBinding finds again at bind time. viewType is ignored here,
                // so every ordinary row uses layoutResId.
                View root = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.layoutResId, parent, false).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                BaseViewHolder baseViewHolder = new BaseViewHolder(root);
                // Runs the base adapter's hook on each newly created holder.
                onItemViewHolderCreated(baseViewHolder, viewType);
                return baseViewHolder;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, T item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }

    public final void setLayoutResId(int i) {
        this.layoutResId = i;
    }
}
