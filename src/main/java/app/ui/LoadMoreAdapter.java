/*
 * Adapter base that lays out one flat position list as header rows, then data items, then footer
 * rows, then at most one load-more row, and encodes each header's or footer's index into its view
 * type. getItemViewType is the hub: onCreateViewHolder, onBindViewHolder, getItemId and
 * onViewAttachedToWindow all classify a row by the type it returns. The mutators keep headerCount,
 * footerCount, items and loadMoreShown in step so getItemCount and the notify positions agree.
 * Each change sends the matching notify and falls back to notifyDataSetChanged if that call
 * throws.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LoadMoreAdapter<T extends Countable> extends RecyclerAdapter {

    public static final String TAG = "BaseRvAdapter";

    /**
     * NO_TYPE and UNKNOWN_TYPE share Integer.MIN_VALUE; every type check demands a value above it,
     * so an unknown row matches no row kind.
     */
    public static final int NO_TYPE = -0x80000000;

    /**
     * Returned by getItemId for non-item rows; the int literal widens to the long -2147483648.
     */
    public static final long INVALID_ID = -0x80000000;

    /**
     * The 10000 caps keep the type bands apart: headers use 0 down to -9999, footers -10000 down
     * to -19999, and the load-more row sits alone at -20000.
     */
    public static final int MAX_HEADER_COUNT = 10000;

    public static final int UNKNOWN_TYPE = -0x80000000;

    public static final int MAX_FOOTER_COUNT = 10000;

    public static final int FOOTER_TYPE_BASE = -10000;

    public static final int HEADER_TYPE_BASE = 0;

    /**
     * Equals -20000, one below the lowest footer type.
     */
    public static final int LOAD_MORE_TYPE = FOOTER_TYPE_BASE - MAX_FOOTER_COUNT;

    /**
     * Mirrors headerHolders.size(); addHeader and removeHeader reassign it after changing the
     * list, and all position arithmetic reads this field.
     */
    public int headerCount;

    public int footerCount;

    /**
     * True while the load-more row occupies the last position; getItemCount adds one for it.
     */
    public boolean loadMoreShown;

    /**
     * Header holders in display order; a header's index here is both its adapter position and the
     * negation of its view type.
     */
    public List<RecyclerView.ViewHolder> headerHolders = new ArrayList<>();

    /**
     * Lets removeHeader find a header's holder from the view it was added with.
     */
    public Map<View, RecyclerView.ViewHolder> headerViews = new HashMap<>();

    /**
     * Footer holders in display order; footer k is at position headerCount + data count + k with
     * type -10000 - k.
     */
    public List<RecyclerView.ViewHolder> footerHolders = new ArrayList<>();

    public Map<View, RecyclerView.ViewHolder> footerViews = new HashMap<>();

    /**
     * Data rows only; adapter position p maps to items.get(p - headerCount).
     */
    public List<T> items = new ArrayList<>();

    public LoadMoreFooterView loadMoreView;

    public List<T> getItems() {
        return items;
    }

    /**
     * item 数量(不包含header和footer)
     */
    public int getDataCount() {
        return items.size();
    }

    public int getFooterCount() {
        return footerCount;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public LoadMoreFooterView getLoadMoreView() {
        return loadMoreView;
    }

    @Override
    public T getItem(int position) {
        // Example: with 2 headers, position 2 gives index 0; header, footer and load-more
        // positions fall outside the range and return null.
        int index = position - headerCount;
        if (index < 0 || index >= getDataCount())
            return null;
        return items.get(index);
    }

    public void startLoadMore() {
        // Every load-more method needs setLoadMoreView to have been called first and throws
        // otherwise.
        if (loadMoreView == null)
            throw new IllegalArgumentException("mLoadMoreFooterView is null, you can call setLoadMoreFooterView()");
        try {
            // A repeat call while the row is shown inserts nothing, so there is never more than
            // one load-more row.
            if (!loadMoreShown) {
                loadMoreShown = true;
                // The flag is set first so getItemCount already includes the new row, making
                // getItemCount() - 1 its position.
                notifyItemInserted(getItemCount() - 1);
            }
        } catch (Exception e) {
            Log.w(TAG, "notifyItemInserted failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
        loadMoreView.showNoMore();
    }

    /**
     * max load more footer view count is 1
     *
     * @param loadMore load more footer view
     */
    public void setLoadMoreView(LoadMoreFooterView loadMore) {
        loadMoreView = loadMore;
    }

    public void showLoadMoreIdle() {
        if (loadMoreView == null)
            throw new IllegalArgumentException("mLoadMoreFooterView is null, you can call setLoadMoreFooterView()");
        loadMoreView.hideLoading();
        try {
            if (!loadMoreShown) {
                loadMoreShown = true;
                notifyItemInserted(getItemCount() - 1);
            }
        } catch (Exception e) {
            Log.w(TAG, "notifyItemChanged failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
    }

    public void showLoadMore() {
        if (loadMoreView == null)
            throw new IllegalArgumentException("mLoadMoreFooterView is null, you can call setLoadMoreFooterView()");
        loadMoreView.showNoMore();
        try {
            if (!loadMoreShown) {
                loadMoreShown = true;
                notifyItemInserted(getItemCount() - 1);
            }
        } catch (Exception e) {
            Log.w(TAG, "notifyItemChanged failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
    }

    public void hideLoadMore() {
        if (loadMoreView == null)
            throw new IllegalArgumentException("mLoadMoreFooterView is null, you can call setLoadMoreFooterView()");
        try {
            if (loadMoreShown) {
                loadMoreShown = false;
                // The flag is already false, so getItemCount has dropped the row and equals its
                // former last index.
                notifyItemRemoved(getItemCount());
            }
        } catch (Exception e) {
            Log.w(TAG, "notifyItemRemoved failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
        loadMoreView.hideLoading();
    }

    public void removeLoadMore() {
        if (loadMoreView == null)
            throw new IllegalArgumentException("mLoadMoreFooterView is null, must call setLoadMoreFooterView()");
        try {
            if (loadMoreShown) {
                loadMoreShown = false;
                // The slot just past the last footer, the same value getItemCount gives once the
                // flag is cleared; unlike hideLoadMore, the footer view's loading state is left as
                // it is.
                int position = headerCount + footerCount + getDataCount();
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            notifyDataSetChanged();
            Log.w(TAG, "notifyItemChanged failure");
            e.printStackTrace();
        }
    }

    public void appendItems(List<T> list) {
        appendItems(list, true);
    }

    public void appendItems(List<T> list, boolean notify) {
        // Null or empty lists are ignored, so no zero-length notify is sent.
        if (list == null || list.isEmpty())
            return;
        items.addAll(list);
        if (notify)
            try {
                // Computed after addAll: with 2 headers, 5 items and 3 appended, the size is 8 and
                // the range starts at 2 + 8 - 3 = 7, covering positions 7 to 9 ahead of any
                // footers.
                notifyItemRangeInserted(headerCount + getDataCount() - list.size(), list.size());
            } catch (Exception e) {
                Log.w(TAG, "notifyItemRangeInserted failure");
                e.printStackTrace();
                notifyDataSetChanged();
            }
    }

    public void appendItem(T item) {
        appendItem(item, true);
    }

    public void appendItem(T item, boolean notify) {
        if (item == null)
            return;
        items.add(item);
        if (notify)
            try {
                // The new item is last in items, so its position is headerCount + size - 1.
                notifyItemInserted(headerCount + getDataCount() - 1);
            } catch (Exception e) {
                Log.w(TAG, "notifyItemInserted failure");
                e.printStackTrace();
                notifyDataSetChanged();
            }
    }

    public void addItem(T item) {
        addItem(item, true);
    }

    public void addItem(T item, boolean notify) {
        if (item == null)
            return;
        // Goes to the end of items, exactly as appendItem does.
        appendItem(item, notify);
    }

    public void addItems(List<T> list) {
        if (list == null || list.isEmpty())
            return;
        // Appends without notifying, then sends the same range notify appendItems would, so the
        // result matches appendItems(list, true).
        appendItems(list, false);
        try {
            notifyItemRangeInserted(headerCount + getDataCount() - list.size(), list.size());
        } catch (Exception e) {
            Log.w(TAG, "notifyItemRangeInserted failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
    }

    // 显示在头部
    public void prependItem(T item) {
        prependItem(item, true);
    }

    public void prependItem(T item, boolean notify) {
        if (item == null)
            return;
        // Index 0 of items sits right after the headers, hence the notify at headerCount.
        items.add(0, item);
        if (notify)
            try {
                notifyItemInserted(headerCount);
            } catch (Exception e) {
                Log.w(TAG, "notifyItemInserted failure");
                e.printStackTrace();
                notifyDataSetChanged();
            }
    }

    public void prependItems(List<T> list) {
        // Only null is rejected; an empty list still reaches notifyItemRangeInserted with a count
        // of zero.
        if (list == null)
            return;
        items.addAll(0, list);
        try {
            notifyItemRangeInserted(headerCount, list.size());
        } catch (Exception e) {
            Log.w(TAG, "notifyItemRangeInserted failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
    }

    public void addFooter(View view) {
        addFooter(view, true);
    }

    public void addFooter(View view, boolean notify) {
        if (getFooterCount() >= MAX_FOOTER_COUNT)
            throw new IllegalArgumentException("footer view max count: " + MAX_FOOTER_COUNT);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // onCreateViewHolder hands back this same holder for the footer's type, so it is kept out
        // of the recycle pool.
        holder.setIsRecyclable(false);
        footerViews.put(view, holder);
        footerHolders.add(holder);
        footerCount = footerHolders.size();
        if (!notify)
            return;
        try {
            // footerCount already counts the new footer, so this is its position, the last footer
            // slot: 1 header, 4 items and now 2 footers give 1 + 2 + 4 - 1 = 6.
            notifyItemInserted(headerCount + footerCount + getDataCount() - 1);
        } catch (Exception e) {
            Log.w(TAG, "notifyItemRangeInserted failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
    }

    public void removeFooter(View view) {
        removeFooter(view, true);
    }

    public void removeFooter(View view, boolean notify) {
        RecyclerView.ViewHolder holder = footerViews.get(view);
        // Taken before removal because the list shifts afterwards; footers after this one move
        // down a slot and their view types change with them.
        int viewIndex = footerHolders.indexOf(holder);
        // A view that was never added has no holder and returns here with nothing changed.
        if (holder == null || !footerHolders.remove(holder)) return;
        footerCount = footerHolders.size();
        footerViews.remove(view);
        if (!notify)
            return;
        try {
            if (viewIndex >= 0)
                notifyItemRemoved(headerCount + getDataCount() + viewIndex);
            else
                notifyDataSetChanged();
        } catch (Exception e) {
            Log.w(TAG, "notifyItemRangeInserted failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
    }

    public void addHeader(View view) {
        addHeader(view, true);
    }

    public void addHeader(View view, boolean notify) {
        if (getHeaderCount() >= MAX_HEADER_COUNT)
            throw new IllegalArgumentException("header view max count: " + MAX_HEADER_COUNT);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // As with footers, this exact holder is returned for the header's type, so it must not be
        // recycled.
        holder.setIsRecyclable(false);
        headerViews.put(view, holder);
        headerHolders.add(holder);
        headerCount = headerHolders.size();
        if (!notify) return;
        try {
            // Headers start at position 0, so the new last header's list index is also its adapter
            // position.
            int viewIndex = headerHolders.size() - 1;
            notifyItemInserted(viewIndex);
        } catch (Exception e) {
            Log.w(TAG, "notifyItemRangeInserted failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }
    }


    public void removeHeader(View view) {
        removeHeader(view, true);
    }

    public void removeHeader(View view, boolean notify) {
        RecyclerView.ViewHolder holder = headerViews.get(view);
        int viewIndex = headerHolders.indexOf(holder);
        // For an unknown view the holder is null, which the list never holds, so remove returns
        // false and nothing changes.
        boolean r = headerHolders.remove(holder);
        if (!r) return;
        headerCount = headerHolders.size();
        headerViews.remove(view);
        if (!notify)
            return;
        try {
            // Header positions equal their list index; later headers shift up one and take new
            // view types.
            if (viewIndex >= 0)
                notifyItemRemoved(viewIndex);
            else
                notifyDataSetChanged();
        } catch (Exception e) {
            Log.w(TAG, "notifyItemRangeInserted failure");
            e.printStackTrace();
            notifyDataSetChanged();
        }


    }

    public T removeItemAt(int index) {
        return removeItemAt(index, true);
    }

    public T removeItemAt(int index, boolean notify) {
        // The index is into items, not an adapter position; out-of-range values return null with
        // no notify.
        if (index < 0 || index >= items.size()) {
            return null;
        }
        T item = items.remove(index);
        if (notify)
            try {
                notifyItemRemoved(headerCount + index);
            } catch (Exception e) {
                Log.w(TAG, "notifyItemRemoved failure");
                e.printStackTrace();
                notifyDataSetChanged();
            }
        return item;
    }

    public boolean removeItem(T item) {
        return removeItem(item, true);
    }

    public boolean removeItem(T item, boolean notify) {
        // indexOf matches by equals; a missing item gives -1, which removeItemAt ignores, so the
        // method returns false.
        int position = items.indexOf(item);
        removeItemAt(position, notify);
        return position >= 0;
    }

    public boolean refreshItem(T item) {
        return refreshItem(item, true);
    }

    public boolean refreshItem(T item, boolean notify) {
        // Same lookup as removeItem; only the row is redrawn and items is not changed.
        int position = items.indexOf(item);
        refreshItemAt(position, notify);
        return position >= 0;
    }

    public void refreshItemAt(int index, boolean notify) {
        if (index < 0 || index >= items.size())
            return;
        // With notify false this method does nothing at all.
        if (notify)
            try {
                notifyItemChanged(headerCount + index);
            } catch (Exception e) {
                Log.w(TAG, "notifyItemChanged failure");
                e.printStackTrace();
                notifyDataSetChanged();
            }
    }

    public void clear() {
        clearItems(true);
    }

    public void clearItems(boolean notify) {
        // Only data rows are cleared; headers, footers and the load-more row stay in place.
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 3 items, 2 footers and the load-more row give 8.
        int count = headerCount + footerCount + getDataCount() + (loadMoreShown ? 1 : 0);
        return count;
    }

    public boolean isLoadMoreShown() {
        return loadMoreShown;
    }

    ///////////////// implement ////////////////////
    @Override
    public long getItemId(int position) {
        // Item ids are data indexes, so an item's id changes when rows are inserted or removed
        // before it.
        if (isItemPosition(position)) {
            return position - headerCount;
        }
        return INVALID_ID;
    }

    public boolean isItemPosition(int position) {
        return isItemType(getItemViewType(position));
    }

    public boolean isItemType(int viewType) {
        // Item types must be positive, which keeps them clear of header type 0 and every negative
        // band.
        return viewType > NO_TYPE && viewType > HEADER_TYPE_BASE;
    }

    public boolean isHeaderPosition(int position) {
        return isHeaderType(getItemViewType(position));
    }

    public boolean isHeaderType(int viewType) {
        return viewType > NO_TYPE && viewType <= HEADER_TYPE_BASE && viewType > FOOTER_TYPE_BASE;
    }

    public boolean isFooterPosition(int position) {
        return isFooterType(getItemViewType(position));
    }

    public boolean isFooterType(int viewType) {
        return viewType > NO_TYPE && viewType <= FOOTER_TYPE_BASE && viewType > LOAD_MORE_TYPE;
    }

    public boolean isLoadMoreType(int viewType) {
        return viewType > NO_TYPE && viewType == LOAD_MORE_TYPE;
    }

    public boolean isLoadMorePosition(int position) {
        return isLoadMoreType(getItemViewType(position));
    }

    @Override
    public final int getItemViewType(int position) {
        // Header at position p gets type -p, e.g. position 1 gives -1, which onCreateViewHolder
        // negates back to list index 1.
        if (headerCount > 0 && position < headerCount)
            return HEADER_TYPE_BASE - position;
        // position < headerCount can only hold here for a negative position when there are no
        // headers; such positions end as UNKNOWN_TYPE.
        if (position < headerCount || position >= getDataCount() + headerCount) {
            int count = footerCount;
            // Footer k after the items gets type -10000 - k; with 2 headers, 3 items and 2
            // footers, positions 5 and 6 give -10000 and -10001.
            if (count > 0 && position >= headerCount + getDataCount() && position < headerCount + getDataCount() + count)
                return FOOTER_TYPE_BASE - (position - headerCount - getDataCount());
            // The load-more row is recognised only at the slot right after the last footer.
            if (loadMoreShown && position == headerCount + getDataCount() + count)
                return LOAD_MORE_TYPE;
            return UNKNOWN_TYPE;
        }
        // Data positions take whatever type the base adapter gives.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header, footer and load-more rows are not bound here; their views are supplied already
        // built.
        int viewType = getItemViewType(position);
        if (isItemType(viewType)) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isItemType(viewType)) {
            return super.onCreateViewHolder(parent, viewType);
        } else if (isHeaderType(viewType)) {
            // Types 0 to -9999 map back to header list indexes 0 to 9999.
            return headerHolders.get(HEADER_TYPE_BASE - viewType);
        } else if (isFooterType(viewType)) {
            // Types -10000 to -19999 map back to footer list indexes 0 to 9999.
            return footerHolders.get(FOOTER_TYPE_BASE - viewType);
        } else if (isLoadMoreType(viewType)) {
            // A new holder wraps the same loadMoreView each time this type is created.
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        // Unknown types yield no holder.
        return null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // Non-data rows span every column in a staggered grid; other layout managers' params are
        // left untouched.
        if (!isItemPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }
}
