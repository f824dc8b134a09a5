/*
 * Multi-type list adapter that routes each per-type job to a provider stored in a SparseArray
 * keyed by view type. A subclass decides each position's type through getItemViewTypeForPosition,
 * which getDefItemViewType calls. createItemViewHolder then finds the provider for that type,
 * gives it the parent's Context, and lets it create and initialise the holder. convert,
 * convertWithPayloads and the attach and detach callbacks forward to the same provider. Providers
 * must be registered with addItemProvider before any holder of their type is created, or creation
 * throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Iterator;
import java.util.List;

/**
 * 按 viewType 把条目交给已注册的 provider 处理的多类型适配器基类
 */
public abstract class BaseProviderAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Provider map, built by the factory below on the first getProviders call rather than at
     * construction; it starts empty and is filled only by addItemProvider.
     */
    public final LazyValue providers$delegate = LazyFactory.lazy(
            LazyMode.NONE,
            new Function0<SparseArray<TreeAdapterBase<T>>>() {
                @NonNull
                @Override
                public final SparseArray<TreeAdapterBase<T>> invoke() {
                    return new SparseArray<>();
                }
            });

    /**
     * Returns the view type for the item at position in data; each value must equal the
     * getItemViewType of a registered provider, since createItemViewHolder throws for a type
     * without one.
     */
    public abstract int getItemViewTypeForPosition(@NonNull List<? extends T> data, int position);

    /**
     * Delegates to the defaults constructor with mask 1, which discards the data argument, so the
     * adapter starts with null data.
     */
    public BaseProviderAdapter() {
        this(null, 1, null);
    }

    public static final SparseArray getProviderMap(BaseProviderAdapter adapter) {
        return adapter.getProviders();
    }

    /**
     * Runs the base class wiring first, then installs whole-item listeners and then per-child
     * listeners; each helper skips any event that already has an adapter-level listener.
     */
    @Override
    public void bindViewClickListener(@NonNull BaseViewHolder viewHolder, int viewType) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.bindViewClickListener(viewHolder, viewType);
        this.bindClickListeners(viewHolder);
        this.bindItemListeners(viewHolder, viewType);
    }

    /**
     * Binding is delegated to the provider registered for the holder's view type; if none exists,
     * Intrinsics.throwNpe throws a NullPointerException instead of skipping the item.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TreeAdapterBase<T> provider = this.getProvider(holder.getItemViewType());
        if (provider == null) {
            Intrinsics.throwNpe();
        }

        provider.convert(holder, item);
    }

    /**
     * Payload variant of convert, with the same lookup and the same NullPointerException when the
     * type has no provider; the payload list is passed on unchanged.
     */
    @Override
    public void convertWithPayloads(@NonNull BaseViewHolder holder, T item, @NonNull List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TreeAdapterBase<T> provider = this.getProvider(holder.getItemViewType());
        if (provider == null) {
            Intrinsics.throwNpe();
        }

        provider.convertWithPayloads(holder, item, payloads);
    }

    /**
     * The context is set before createViewHolder so the provider can inflate with it, and
     * initViewHolder runs on the new holder afterwards. For example, if getItemViewTypeForPosition
     * returns 3 and no provider was added for type 3, this throws IllegalStateException naming
     * ViewType 3.
     */
    @Override
    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TreeAdapterBase<T> provider = this.getProvider(viewType);
        if (provider == null) {
            String message = "ViewType: " + viewType + " no such provider found，please use addItemProvider() first!";
            throw new IllegalStateException(message.toString());
        } else {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            provider.setContext(context);
            BaseViewHolder vh = provider.createViewHolder(parent, viewType);
            provider.initViewHolder(vh, viewType);
            return vh;
        }
    }

    /**
     * Attach events reach a provider only when one is registered for the holder's type; unlike
     * convert, a missing provider is ignored here.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        TreeAdapterBase<T> provider = this.getProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onViewAttachedToWindow(holder);
        }

    }

    @Override
    public int getDefItemViewType(int position) {
        List<T> data = this.getData();
        return this.getItemViewTypeForPosition(data, position);
    }

    /**
     * Gives the provider a back-reference to this adapter, then files it under its own view type;
     * adding a second provider with the same type replaces the first.
     */
    public void addItemProvider(@NonNull TreeAdapterBase<T> provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        provider.setAdapter(this);
        this.getProviders().put(provider.getItemViewType(), provider);
    }

    public void bindItemListeners(@NonNull final BaseViewHolder viewHolder, final int viewType) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Child-view click listeners are bound only when no adapter-level child click listener is
        // set.
        if (this.getOnItemChildClickListener() == null) {
            final TreeAdapterBase<T> provider = this.getProvider(viewType);
            if (provider == null) {
                return;
            }

            // Each id listed by the provider is looked up in the item view, and ids not present in
            // this layout are skipped.
            Iterator iterator = provider.getChildClickViewIds().iterator();

            while(iterator.hasNext()) {
                int viewId = ((Number)iterator.next()).intValue();
                View childView = viewHolder.itemView.findViewById(viewId);
                if (childView != null) {
                    // Marks the view clickable so it receives clicks even when the layout did not
                    // declare it so.
                    if (!childView.isClickable()) {
                        childView.setClickable(true);
                    }

                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            int position = viewHolder.getAdapterPosition();
                            // A position of -1 means the holder is no longer tied to an adapter
                            // position, so the click is dropped.
                            if (position == -1) {
                                return;
                            }

                            // Converts the adapter position to a data index by removing header
                            // rows; with one header, adapter position 3 maps to data item 2.
                            final int itemPosition = position - BaseProviderAdapter.this.getHeaderLayoutCount();
                            TreeAdapterBase itemProvider = provider;
                            BaseViewHolder helper = viewHolder;
                            Intrinsics.checkNotNullExpressionValue(v, "v");
                            itemProvider.onChildClick(helper, v, BaseProviderAdapter.this.getData().get(itemPosition), itemPosition);
                        }
                    });
                }
            }
        }

        // Child-view long-click listeners are bound only when no adapter-level child long-click
        // listener is set.
        if (this.getOnItemChildLongClickListener() == null) {
            final TreeAdapterBase<T> provider = this.getProvider(viewType);
            if (provider != null) {
                // Long-press counterpart of the child click loop above, driven by the provider's
                // long-click id list.
                Iterator iterator = provider.getChildLongClickViewIds().iterator();

                while(iterator.hasNext()) {
                    int viewId = ((Number)iterator.next()).intValue();
                    View childView = viewHolder.itemView.findViewById(viewId);
                    if (childView != null) {
                        if (!childView.isLongClickable()) {
                            childView.setLongClickable(true);
                        }

                        childView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public final boolean onLongClick(View v) {
                                int position = viewHolder.getAdapterPosition();
                                if (position == -1) {
                                    return false;
                                }

                                final int itemPosition = position - BaseProviderAdapter.this.getHeaderLayoutCount();
                                TreeAdapterBase itemProvider = provider;
                                BaseViewHolder helper = viewHolder;
                                Intrinsics.checkNotNullExpressionValue(v, "v");
                                return itemProvider.onChildLongClick(helper, v, BaseProviderAdapter.this.getData().get(itemPosition), itemPosition);
                            }
                        });
                    }
                }
            }
        }

    }

    /**
     * The first call triggers creation of the map through providers$delegate; later calls return
     * that same instance.
     */
    public final SparseArray<TreeAdapterBase<T>> getProviders() {
        return (SparseArray)this.providers$delegate.getValue();
    }

    public void bindClickListeners(@NonNull final BaseViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The whole-item listener is set only when no item click listener is registered on the
        // adapter.
        if (this.getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == -1) {
                        return;
                    }

                    final int itemPosition = position - BaseProviderAdapter.this.getHeaderLayoutCount();
                    int itemViewType = viewHolder.getItemViewType();
                    // The provider is looked up by view type at click time rather than captured,
                    // and receives the data item at the header-adjusted index.
                    TreeAdapterBase provider = (TreeAdapterBase)BaseProviderAdapter.getProviderMap(BaseProviderAdapter.this).get(itemViewType);
                    BaseViewHolder helper = viewHolder;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    provider.onClick(helper, it, BaseProviderAdapter.this.getData().get(itemPosition), itemPosition);
                }
            });
        }

        if (this.getOnItemLongClickListener() == null) {
            // Long-click twin of the listener above; the provider's onLongClick result decides
            // whether the press is consumed.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View it) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == -1) {
                        return false;
                    }

                    final int itemPosition = position - BaseProviderAdapter.this.getHeaderLayoutCount();
                    int itemViewType = viewHolder.getItemViewType();
                    TreeAdapterBase provider = (TreeAdapterBase)BaseProviderAdapter.getProviderMap(BaseProviderAdapter.this).get(itemViewType);
                    BaseViewHolder helper = viewHolder;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    return provider.onLongClick(helper, it, BaseProviderAdapter.this.getData().get(itemPosition), itemPosition);
                }
            });
        }

    }

    /**
     * Returns null when no provider is registered for viewType.
     */
    @Nullable
    public TreeAdapterBase<T> getProvider(int viewType) {
        return (TreeAdapterBase)this.getProviders().get(viewType);
    }

    /**
     * Detach events follow the attach rule: forwarded only when a provider exists for the holder's
     * type.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        TreeAdapterBase<T> provider = this.getProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onViewDetachedFromWindow(holder);
        }

    }

    /**
     * Defaults constructor: when bit 1 of mask is set, data is replaced by null before reaching
     * the main constructor.
     */
    public BaseProviderAdapter(List data, int mask, DefaultsMarker marker) {
        this((mask & 1) != 0 ? null : data);
    }

    /**
     * Passes layout id 0 to the base adapter; item views come from the providers through
     * createItemViewHolder instead.
     */
    public BaseProviderAdapter(@Nullable List<T> data) {
        super(0, data);
    }
}
