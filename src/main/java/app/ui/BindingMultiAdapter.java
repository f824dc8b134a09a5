/*
 * RecyclerView adapter for mixed rows in which each item names its own layout. The layout id
 * returned by an item serves as the view type. onCreateViewHolder inflates that layout into a
 * BindingViewHolder, and a full bind sets the item, plus the optional header, as data binding
 * variables. Partial updates carry replacement items in the payload list and only swap the item
 * variable. Subclasses supply getItem.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BindingMultiAdapter extends RecyclerView.Adapter {
    public static final int NO_TYPE = -1;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * When set, it is bound alongside every row during a full bind.
     */
    @Nullable
    public SecondaryViewModel<? extends MultiItem> header;

    @Nullable
    public ItemHandler<? extends MultiItem> footer;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    @Nullable
    public abstract MultiItem getItem(int i);

    @Nullable
    public final SecondaryViewModel<? extends MultiItem> getHeader() {
        return this.header;
    }

    /**
     * getHeader and getHeaderOrNull return the same field, and setHeader and setHeaderFactory both
     * assign it. The footer accessors pair up the same way.
     */
    @Nullable
    public final SecondaryViewModel<? extends MultiItem> getHeaderOrNull() {
        return this.header;
    }

    @Nullable
    public final ItemHandler<? extends MultiItem> getFooter() {
        return this.footer;
    }

    public final void setHeader(@Nullable SecondaryViewModel<? extends MultiItem> secondaryViewModel) {
        this.header = secondaryViewModel;
    }

    public final void setHeaderFactory(@Nullable SecondaryViewModel<? extends MultiItem> secondaryViewModel) {
        this.header = secondaryViewModel;
    }

    public final void setFooter(@Nullable ItemHandler<? extends MultiItem> itemHandler) {
        this.footer = itemHandler;
    }

    public final void setFooterFactory(@Nullable ItemHandler<? extends MultiItem> itemHandler) {
        this.footer = itemHandler;
    }

    @Nullable
    public final ItemHandler<? extends MultiItem> getFooterOrNull() {
        return this.footer;
    }

    // The view type doubles as the layout resource inflated in onCreateViewHolder.
    @Override
    public int getItemViewType(int i) {
        MultiItem item = getItem(i);
        if (item != null) {
            return item.getLayoutId();
        }
        // A null item gives -1, the value of NO_TYPE.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Holders of any other type are left untouched.
        if (viewHolder instanceof BindingViewHolder) {
            MultiItem item = getItem(i);
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            // The item and header are flushed immediately so row views are correct before the
            // RecyclerView measures them.
            bindingViewHolder.getDataBinding().setVariable(IndexConstants.item, item);
            if (this.header != null) {
                bindingViewHolder.getDataBinding().setVariable(IndexConstants.header, this.header);
            }
            bindingViewHolder.getDataBinding().executePendingBindings();
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is passed straight to inflate as a layout resource, so every type produced by
        // getItemViewType must be a valid layout id.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new BindingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i, @NotNull List list) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With a non-empty payload list the full bind is skipped. Each MultiItem payload replaces
        // the item variable in turn, so the last one wins, and other payloads are ignored. For
        // example, payloads [A, "x", B] leave B bound.
        if (list.size() > 0 && (viewHolder instanceof BindingViewHolder)) {
            for (Object obj : list) {
                // A null payload entry fails this check and throws.
                Intrinsics.checkNotNull(obj);
                if (obj instanceof MultiItem) {
                    ((BindingViewHolder) viewHolder).getDataBinding().setVariable(IndexConstants.item, obj);
                }
            }
            return;
        }
        // Empty payloads, or a holder that is not a BindingViewHolder, fall back to the full bind.
        onBindViewHolder(viewHolder, i);
    }
}
