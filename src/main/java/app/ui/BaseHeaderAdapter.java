/*
 * An adapter base that adds a header row type, -99, on top of BaseMultiTypeAdapter. The header
 * layout is registered when the adapter is built. Rows of that type are then bound through
 * convertHeader instead of the superclass path. The item for a row is found at the adapter
 * position minus getHeaderLayoutCount(). Partial updates to -99 rows go to convertWithPayloads. A
 * footer layout can also be registered under type -100.
 */
package app.ui;

import androidx.annotation.LayoutRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 支持头部的简化adapter
 **/
public abstract class BaseHeaderAdapter<T extends ItemEntity, VH extends BaseViewHolder> extends BaseMultiTypeAdapter<T, VH> {

    // 头部（类型-99）的布局资源id
    public final int itemType;


    /**
     * 添加类型为-100的条目布局
     */
    public final void addFooterLayout(@LayoutRes int layoutId) {
        addItemType2(-100, layoutId);
    }

    @CallableOnly
    public BaseHeaderAdapter(@LayoutRes int layoutResId) {
        // Delegates with null data, so the header layout is still registered by the main
        // constructor.
        this(layoutResId, null);
    }

    // 默认参数构造：mask第2位为1时data取null
    public BaseHeaderAdapter(int layoutResId, List data, int mask, DefaultArgsMarker marker) {
        // The marker only tells this signature apart. With mask 2, data is dropped and null is
        // passed; with mask 0, data is passed through.
        this(layoutResId, (mask & 2) != 0 ? null : data);
    }

    @CallableOnly
    public BaseHeaderAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(data);
        // Keeps the header layout id so subclasses can read which layout was registered;
        // super(data) has to run first.
        itemType = layoutResId;
        addItemType2(-99, layoutResId);
    }

    public BaseHeaderAdapter(@LayoutRes int headerLayoutId, @LayoutRes int footerLayoutId, @Nullable List<T> data) {
        // The header is registered first through the delegated constructor, and only then the
        // footer.
        this(headerLayoutId, data);
        addFooterLayout(footerLayoutId);
    }

    // 默认参数构造：mask第3位为1时data取null
    public BaseHeaderAdapter(int headerLayoutId, int footerLayoutId, List data, int mask, DefaultArgsMarker marker) {
        // With mask 4 (the third bit), null replaces data; with mask 3, data is kept.
        this(headerLayoutId, footerLayoutId, (mask & 4) != 0 ? null : data);
    }

    /**
     * 针对局部刷新做单独的区分
     */
    @Override
    public void onBindViewHolder(@NotNull VH holder, int position, @NotNull List<Object> payloads) {
        // An empty payload list means a full rebind. It is routed through the two-argument
        // overload so header rows still reach convertHeader.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder.getItemViewType() == -99)
                convertWithPayloads(holder, getItem(position - getHeaderLayoutCount()), payloads);
            else super.onBindViewHolder(holder, position, payloads);

        }
    }

    @Override
    public boolean isHeaderType(int itemViewType) {
        // Keeps every type the superclass treats as a header and adds -99.
        return super.isHeaderType(itemViewType) || itemViewType == -99;
    }

    @Override
    public void onBindViewHolder(@NotNull VH holder, int position) {
        // With one header view, position 3 maps to item index 2.
        if (holder.getItemViewType() == -99)
            convertHeader(holder, getItem(position - getHeaderLayoutCount()));
        else super.onBindViewHolder(holder, position);
    }

    public abstract void convertHeader(@NotNull VH helper, @NotNull T item);

    /**
     * Does nothing by default, so partial updates to header rows leave the view unchanged unless a
     * subclass overrides it.
     */
    public void convertWithPayloads(@NotNull VH helper, @NotNull T item, @NotNull List<Object> payloads) {
    }
}
