/*
 * Drives the load-more footer of a BaseQuickAdapter. It keeps the footer's LoadMoreStatus, decides
 * when scrolling near the end should call the OnLoadMoreListener, and tells the adapter to insert,
 * refresh or remove the footer item when the state changes. Callers report results with
 * loadComplete, loadEnd or loadFail. After a complete, checkFullScreen can hold back further loads
 * until the list is known to scroll. The hasLoadMore check guards most entry points: the footer
 * exists only with a listener, an enabled flag and non-empty data.
 */
package app.ui;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LoadMoreModule implements LoadMoreDelegate {
    public final BaseQuickAdapter<?, ?> adapter;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Cleared by checkFullScreen and set again by its delayed check once the list is found to be
     * scrollable.
     */
    public boolean canLoadMore;
    public int preLoadNumber;
    @NotNull
    public LoadMoreStatus loadState;
    public boolean loadMoreEndGone;
    public boolean loadEndEnabled;
    @NotNull
    public LoadMoreStatusHelper loadMoreView;
    public boolean loadMoreEnabled;
    public boolean autoLoadEnabled;
    /**
     * Set only by setEnableLoadMore; it is one of the conditions in hasLoadMore.
     */
    public boolean hasMore;

    @Override
    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Registering a listener also turns load-more on, which may insert the footer item.
        setEnableLoadMore(true);
    }

    public final void checkLoadMore(int position) {
        if (!loadMoreEnabled) return;
        if (!hasLoadMore()) return;
        // Loads only within the last preLoadNumber items. For example, with 20 items and
        // preLoadNumber 1, position 19 passes and 18 returns.
        if (position < adapter.getItemCount() - preLoadNumber) return;
        // Only the Complete state may start a load, so Fail or End need a retry instead of a
        // scroll.
        if (loadState != LoadMoreStatus.Complete) return;
        if (loadState == LoadMoreStatus.Loading) return;
        if (!canLoadMore) return;
        loadMore();
    }

    public final void checkFullScreen() {
        // With auto-load on, canLoadMore is left as it is.
        if (autoLoadEnabled) return;
        canLoadMore = false;
        RecyclerView recyclerView = adapter.getRecyclerView();
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        if (layoutManager instanceof LinearLayoutManager) {
            // The 50 ms delay lets the RecyclerView lay out the new items before visibility is
            // measured.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (LoadMoreModule.this.isScrollable((LinearLayoutManager) layoutManager)) {
                        canLoadMore = true;
                    }
                }
            }, 50L);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The array holds one last-visible position per span, and the highest of these
                    // is compared with the item count.
                    int[] positions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                    ((StaggeredGridLayoutManager) layoutManager).Oooo(positions);
                    int maxPosition = LoadMoreModule.this.findMaxPosition(positions);
                    // If the last visible item is not the last adapter item, the content overflows
                    // the screen and loading may resume.
                    if (maxPosition + 1 != adapter.getItemCount()) {
                        canLoadMore = true;
                    }
                }
            }, 50L);
        }
    }

    @NotNull
    public final LoadMoreStatus getLoadStateValue() {
        return loadState;
    }

    public final boolean isLoadEndEnabled() {
        return loadEndEnabled;
    }

    @NotNull
    public final LoadMoreStatusHelper getLoadMoreView() {
        return loadMoreView;
    }

    public final int getLoadMorePosition() {
        // Returns -1 while the empty view is shown. Otherwise, for example, 1 header, 10 data
        // items and 0 footers put the load-more item at 11.
        if (adapter.hasEmptyView()) return -1;
        return adapter.getHeaderLayoutCount() + adapter.getData().size() + adapter.getFooterLayoutCount();
    }

    public final int findMaxPosition(int[] positions) {
        // Null or empty input gives -1. For example, [4, 7, 5] gives 7.
        if (positions == null) return -1;
        if (positions.length == 0) return -1;
        int maxPosition = -1;
        for (int position : positions) {
            if (position > maxPosition) {
                maxPosition = position;
            }
        }
        return maxPosition;
    }

    public final int getPreLoadNumber() {
        return preLoadNumber;
    }

    public final boolean hasLoadMore() {
        // Requires a listener, enabled load-more, no End state hidden with gone, and at least one
        // data item.
        if (loadMoreListener == null || !hasMore) return false;
        if (loadState == LoadMoreStatus.End && loadMoreEndGone) return false;
        return !adapter.getData().isEmpty();
    }

    public final boolean isScrollable(LinearLayoutManager layoutManager) {
        // True when the last fully visible item is not the final one or the first fully visible
        // item is not the first, meaning not everything fits on screen.
        return (layoutManager.findLastCompletelyVisibleItemPosition() + 1 != adapter.getItemCount())
                || (layoutManager.findFirstCompletelyVisibleItemPosition() != 0);
    }

    public final boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public final void loadMore() {
        // The state is set before the callback, so checkLoadMore and loadMoreRetry ignore new
        // requests until a result is reported.
        loadState = LoadMoreStatus.Loading;
        View recyclerView = adapter.getRecyclerView();
        if (recyclerView != null) {
            // When attached, the callback is posted to the RecyclerView's queue rather than run in
            // the current call; without a RecyclerView it runs directly.
            recyclerView.post(new Runnable() {
                @Override
                public final void run() {
                    OnLoadMoreListener listener = loadMoreListener;
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            });
        } else {
            OnLoadMoreListener listener = loadMoreListener;
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    public final boolean isAutoLoadEnabled() {
        return autoLoadEnabled;
    }

    public final boolean isLoading() {
        return loadState == LoadMoreStatus.Loading;
    }

    public final boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    public final void loadComplete() {
        if (!hasLoadMore()) return;
        loadState = LoadMoreStatus.Complete;
        // The footer is refreshed first, and then the full-screen check may pause further auto
        // loads.
        adapter.notifyItemChanged(getLoadMorePosition());
        checkFullScreen();
    }

    public final void loadEnd(boolean gone) {
        if (!hasLoadMore()) return;
        loadMoreEndGone = gone;
        loadState = LoadMoreStatus.End;
        if (gone) {
            // With gone the footer item is removed; hasLoadMore then stays false, so later load
            // calls return early until load-more is re-enabled.
            adapter.notifyItemRemoved(getLoadMorePosition());
        } else {
            adapter.notifyItemChanged(getLoadMorePosition());
        }
    }

    /**
     * Bit 0 of mask replaces gone with false; a non-null marker is rejected with an exception.
     */
    public static void loadEnd$default(LoadMoreModule module, boolean gone, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in thi"
                    + "s target, function: loadMoreEnd");
        } else {
            if ((mask & 1) != 0) {
                gone = false;
            }
            module.loadEnd(gone);
        }
    }

    public final void loadEnd() {
        loadEnd$default(this, false, 1, null);
    }

    public final void loadFail() {
        if (!hasLoadMore()) return;
        loadState = LoadMoreStatus.Fail;
        adapter.notifyItemChanged(getLoadMorePosition());
    }

    public final void setEnableLoadMore(boolean enable) {
        // The result is compared before and after the change so that the footer item is inserted
        // or removed only on a real transition.
        boolean oldHasLoadMore = hasLoadMore();
        hasMore = enable;
        boolean newHasLoadMore = hasLoadMore();
        if (oldHasLoadMore) {
            if (!newHasLoadMore) {
                adapter.notifyItemRemoved(getLoadMorePosition());
            }
        } else if (newHasLoadMore) {
            // A newly shown footer always starts in Complete.
            loadState = LoadMoreStatus.Complete;
            adapter.notifyItemInserted(getLoadMorePosition());
        }
    }

    public final void loadMoreRetry() {
        // Ignored while a load is running; otherwise the footer shows Loading before the listener
        // is called.
        if (loadState == LoadMoreStatus.Loading) return;
        loadState = LoadMoreStatus.Loading;
        adapter.notifyItemChanged(getLoadMorePosition());
        loadMore();
    }

    public final void restoreLoadMore() {
        // Without a listener nothing is restored; with one, the state is forced to Complete even
        // if the footer was already shown.
        if (loadMoreListener == null) return;
        setEnableLoadMore(true);
        loadState = LoadMoreStatus.Complete;
    }

    public final void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public final void setLoadEndEnabled(boolean enable) {
        loadEndEnabled = enable;
    }

    public final void setAutoLoadEnabled(boolean enable) {
        autoLoadEnabled = enable;
    }

    public final void setPreLoadNumber(int preLoadNumber) {
        // Values of 1 or less are ignored and the previous value is kept.
        if (preLoadNumber > 1) {
            this.preLoadNumber = preLoadNumber;
        }
    }

    public final void setLoadMoreView(@NotNull LoadMoreStatusHelper loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public final void bindRetryClick(@NotNull BaseViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Clicks retry in the Fail and Complete states and, when loadEndEnabled is set, in
                // End; a click during Loading does nothing.
                if (getLoadStateValue() == LoadMoreStatus.Fail) {
                    loadMoreRetry();
                } else if (getLoadStateValue() == LoadMoreStatus.Complete) {
                    loadMoreRetry();
                } else if (isLoadEndEnabled() && getLoadStateValue() == LoadMoreStatus.End) {
                    loadMoreRetry();
                }
            }
        });
    }

    /**
     * Defaults: loading and auto-load enabled, Complete state, and preloading only at the last
     * item.
     */
    public LoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        adapter = baseQuickAdapter;
        canLoadMore = true;
        loadState = LoadMoreStatus.Complete;
        loadMoreView = LoadMoreStatusHelpers.create();
        loadMoreEnabled = true;
        autoLoadEnabled = true;
        preLoadNumber = 1;
    }
}
