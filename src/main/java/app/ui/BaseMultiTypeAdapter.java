/*
 * Maps item view types to layout resources for a BaseQuickAdapter. Each item reports its own type
 * through MultiItem.getItemType, addItemType records a layout for that type, and
 * onCreateDefViewHolder inflates the recorded layout. The layout table is built lazily by
 * SparseArrayInit in LazyThreadSafetyMode.NONE, so concurrent first access is not guarded.
 */
package app.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseMultiTypeAdapter<T extends MultiItem, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public final Lazy viewTypeArray$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, SparseArrayInit.INSTANCE);

    public BaseMultiTypeAdapter() {
        this(null, 1, null);
    }

    public BaseMultiTypeAdapter(@Nullable List<T> data) {
        // Passes layout id 0 to the superclass; rows get their layouts from the type table
        // instead.
        super(0, data);
    }

    // Falls back to no initial data when bit 0 of mask is set.
    public BaseMultiTypeAdapter(List data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : data);
    }

    @Override
    @NotNull
    public VH onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        int layoutResId = this.getViewTypeLayouts().get(viewType);
        // SparseIntArray returns 0 for an unregistered type, so a missing addItemType call fails
        // here with IllegalArgumentException.
        if (!(layoutResId != 0)) {
            String message = "ViewType: " + viewType + " found layoutResId，please use addItemType() first!";
            throw new IllegalArgumentException(message.toString());
        } else {
            return (VH)this.createBaseViewHolder(parent, layoutResId);
        }
    }

    public final void addItemType(int type, @LayoutRes int layoutResId) {
        this.getViewTypeLayouts().put(type, layoutResId);
    }

    public final SparseIntArray getViewTypeLayouts() {
        return (SparseIntArray)this.viewTypeArray$delegate.getValue();
    }

    @Override
    public int getItemType(int position) {
        // Indexes data directly by the given position.
        return ((MultiItem)this.getData().get(position)).getItemType();
    }
}
