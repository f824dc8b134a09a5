/*
 * Pull-to-refresh list view: it inflates a layout that holds a PtrFrameLayout, a RecyclerView and
 * an empty-view container, and fits the frame with a RefreshHeaderView. Choosing a layout manager
 * installs a paging scroll listener, which forwards load-more calls to the RecyclerViewListener.
 * It also installs a refresh handler that resets pagination and forwards refresh calls. Once both
 * an adapter and an empty view are set, an adapter data observer switches between the list and the
 * empty container on each change. Methods that touch the scroll listener need setLayoutManager to
 * have run first, and the adapter helpers need setAdapter.
 */
package app.ui;

import com.solnorio.android.support.library.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


import in.srain.cube.views.ptr.PtrFrameLayout;

public class RefreshRecyclerView extends FrameLayout {

    public static final String TAG = "RefreshRecyclerView";

    public PtrFrameLayout ptrFrameLayout;
    public RecyclerView recyclerView;
    /**
     * Null until setAdapter. resetAdapter, clearAdapterData, notifyAdapterChanged and the grid
     * span lookup all read it directly.
     */
    public LoadMoreAdapter adapter;
    public View emptyView;
    public FrameLayout emptyContainer;

    public int layoutResId;
    /**
     * Set by applyLayoutManager or by the explicit setters. The refresh handler and the paging and
     * load-more methods read it.
     */
    public ScrollPagingBase scrollListener;
    public RecyclerViewListener recyclerViewListener;

    /**
     * Tracks whether adapterDataObserver is attached to the current adapter, so it is never
     * registered twice and is only unregistered from the adapter it was added to.
     */
    public boolean observerRegistered = false;

    /**
     * Each change callback just recomputes whether the list or the empty container is visible.
     */
    public final RecyclerView.AdapterDataObserver adapterDataObserver
            = new RecyclerView.AdapterDataObserver() {

        @Override
        public void OooO00o() {
            refreshEmptyView(RefreshRecyclerView.this);
        }

        @Override
        public void OooO0Oo(int positionStart, int itemCount) {
            refreshEmptyView(RefreshRecyclerView.this);
        }

        @Override
        public void OooO0o(int positionStart, int itemCount) {
            refreshEmptyView(RefreshRecyclerView.this);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refreshEmptyView(RefreshRecyclerView.this);
        }
    };

    public RefreshRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // When the XML omits the layout attribute, the built-in refresh_recycler_view layout
            // is used, the same as when the view is constructed from code.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshRecyclerView);
            layoutResId = typedArray.getResourceId(R.styleable.RefreshRecyclerView_layout, R.layout.refresh_recycler_view);
            typedArray.recycle();
        } else {
            layoutResId = R.layout.refresh_recycler_view;
        }

        // Attaches the inflated views to this frame. A custom layout must supply the
        // recycler_view, ptr_frame_layout and empty_container ids that are looked up next.
        LayoutInflater.from(context).inflate(layoutResId, this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_frame_layout);
        emptyContainer = (FrameLayout) findViewById(R.id.empty_container);

        final RefreshHeaderView header = new RefreshHeaderView(context);
        header.setColorSchemeColors(new int[]{ThemeAttrs.resolveAttrValue(getContext(), R.attr.refreshColor)});
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width header as tall as its
        // content. The 15dp top and 10dp bottom padding are converted to pixels.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(10.0F));
        header.setPtrFrameLayout(ptrFrameLayout);
        // The header takes 500 ms to close after a refresh.
        ptrFrameLayout.setDurationToCloseHeader(500);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.OooO0o0(header);

        ptrFrameLayout.setEnabledNextPtrAtOnce(false);
    }

    public void setRecyclerViewClipToPadding(boolean clipToPadding) {
        recyclerView.setClipToPadding(clipToPadding);
    }

    public void setRecyclerViewPadding(int start, int top, int end, int bottom) {
        recyclerView.setPadding(start, top, end, bottom);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void resetAdapter() {
        adapter.showLoadMoreIdle();
    }

    public void clearAdapterData() {
        adapter.showLoadMore();
    }

    public void refreshComplete() {
        ptrFrameLayout.OooOooo();
    }

    public void autoRefresh() {
        // Same as setRefreshing(true); both pass 1000 through as the second argument of refresh.
        refresh(true, 1000);
    }

    public void setRefreshing(boolean refreshing) {
        refresh(refreshing, 1000);
    }

    public void refresh(boolean refreshing, int what) {
        ptrFrameLayout.OooO0oo(refreshing, what);
    }

    public void loadMore() {
        if (scrollListener != null) {
            scrollListener.loadMore();
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setPageSize(int pageSize) {
        // Sets both page size and pagination to the same value, so scrollListener must already
        // exist.
        scrollListener.setPageSize(pageSize);
        scrollListener.setPagination(pageSize);
    }

    public void setAdapter(LoadMoreAdapter adapter) {
        // Unregister from the old adapter before replacing it, since unregisterAdapterObserver
        // works on the adapter field.
        if (observerRegistered) {
            unregisterAdapterObserver();
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // Without an empty view nothing is observed yet; setEmptyView registers the observer
        // later.
        if (emptyView != null) {
            registerAdapterObserver();
        }
    }

    public final void registerAdapterObserver() {
        // Registration needs both an empty view and an adapter, and happens at most once until
        // unregistered.
        if (!observerRegistered && emptyView != null && adapter != null) {
            observerRegistered = true;
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }

    public final void unregisterAdapterObserver() {
        if (observerRegistered) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
            observerRegistered = false;
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        applyLayoutManager(layoutManager, true);
    }

    public void applyLayoutManager(RecyclerView.LayoutManager layoutManager, boolean setOnScrollListener) {
        recyclerView.setLayoutManager(layoutManager);
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch and also get
        // the full-row span lookup; staggered grids do not.
        if (layoutManager instanceof LinearLayoutManager) {
            // With false, scrollListener keeps whatever was set before, and the refresh handler
            // installed next still reads it.
            if (setOnScrollListener) {
                setLinearLayoutOnScrollListener((LinearLayoutManager) layoutManager);
            }
            setupPtrHandler();
            setGridLayoutManager(layoutManager);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (setOnScrollListener) {
                setStaggeredGridOnScrollListener((StaggeredGridLayoutManager) layoutManager);
            }
            setupPtrHandler();
        } else {
            // Other managers get neither a scroll listener nor a refresh handler.
            Log.e(TAG, "only support LinearLayoutManager and StaggeredGridLayoutManager");
        }
    }

    /**
     * Adds the given listener alongside any added earlier; only the latest one is used by this
     * class's paging and refresh code.
     */
    public void setStaggeredGridOnScrollListener(EndlessStaggeredScrollListener staggeredScrollListener) {
        this.scrollListener = staggeredScrollListener;
        recyclerView.addOnScrollListener(staggeredScrollListener);
    }

    public void setLinearLayoutOnScrollListener(ScrollPagingListener linearLayoutOnScrollListener) {
        this.scrollListener = linearLayoutOnScrollListener;
        recyclerView.addOnScrollListener(linearLayoutOnScrollListener);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        // An index of -1 appends the decoration after the existing ones.
        recyclerView.addItemDecoration(decor, -1);
    }

    public void addItemDecorationAt(RecyclerView.ItemDecoration decor, int index) {
        recyclerView.addItemDecoration(decor, index);
    }

    public void disableLoadMore() {
        if (scrollListener != null) {
            scrollListener.setLoadMoreEnabled(false);
        } else {
            throw new IllegalArgumentException("mOnScrollListener is null, " +
                    "this method could only be called after setLayoutManager(layout, true)");
        }
    }

    public void enableLoadMore() {
        if (scrollListener != null) {
            scrollListener.setLoadMoreEnabled(true);
        } else {
            throw new IllegalArgumentException("mOnScrollListener is null, " +
                    "this method could only be called after setLayoutManager(layout, true)");
        }
    }

    public void disableRefresh() {
        ptrFrameLayout.setEnabled(false);
    }

    public void enableRefresh() {
        ptrFrameLayout.setEnabled(true);
    }

    public void setRecyclerViewListener(RecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    public RecyclerViewListener getRecyclerViewListener() {
        return recyclerViewListener;
    }

    public PtrFrameLayout getPtrFrameLayout() {
        return ptrFrameLayout;
    }

    public void setPagination(int pagination) {
        scrollListener.setPagination(pagination);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Calling this twice replaces the previous empty view instead of stacking both.
        if (emptyContainer.getChildCount() > 0) {
            Log.e(TAG, "had empty view...maybe setEmptyView twice");
            emptyContainer.removeAllViews();
        }
        emptyContainer.addView(emptyView);
        // Visibility is not updated here; it changes on the next adapter notification.
        registerAdapterObserver();
    }

    public void notifyAdapterChanged() {
        adapter.removeLoadMore();
    }

    // non-item positions (headers, footers) span the whole row
    private void setGridLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Only the default lookup is replaced, so a span lookup set by the caller stays. The
            // lookup asks the adapter at layout time, so an adapter must be set by then.
            if (gridLayoutManager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Item positions take one span; any other position takes the value OooooOO
                        // returns.
                        if (adapter.isItemPosition(position)) {
                            return 1;
                        }
                        return gridLayoutManager.OooooOO();
                    }
                });
            }
        }
    }

    public final void setupPtrHandler() {
        ptrFrameLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts paging at page 1 before the listener reloads data.
                getScrollListenerOf(RefreshRecyclerView.this).setPagination(1);
                if (getRecyclerViewListenerOf(RefreshRecyclerView.this) != null) {
                    getRecyclerViewListenerOf(RefreshRecyclerView.this).onRefresh();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the scroll listener reports the list at its
                // top.
                return getScrollListenerOf(RefreshRecyclerView.this).isListAtTop();
            }
        });
    }

    public void setLinearLayoutOnScrollListener(LinearLayoutManager linearLayoutManager) {
        ScrollPagingListener listener = new ScrollPagingListener(linearLayoutManager) {
            @Override
            public void loadMore(int currentPage, int totalItemCount) {
                // Load-more is forwarded only when a listener is set and the scroll listener's
                // canLoadMore returns true.
                if (getRecyclerViewListenerOf(RefreshRecyclerView.this) != null && canLoadMore()) {
                    getRecyclerViewListenerOf(RefreshRecyclerView.this).onLoadMore(currentPage, totalItemCount);
                }
            }
        };
        this.scrollListener = listener;
        recyclerView.addOnScrollListener(listener);
    }

    private void setStaggeredGridOnScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        EndlessStaggeredScrollListener listener = new EndlessStaggeredScrollListener(staggeredGridLayoutManager) {
            @Override
            public void loadMore(int currentPage, int totalItemCount) {
                if (getRecyclerViewListenerOf(RefreshRecyclerView.this) != null && canLoadMore()) {
                    getRecyclerViewListenerOf(RefreshRecyclerView.this).onLoadMore(currentPage, totalItemCount);
                }
            }

            @Override
            public boolean isListAtTop() {
                // The list counts as at its top when it cannot scroll any further up (direction
                // -1).
                return !getRecyclerViewOf(RefreshRecyclerView.this).canScrollVertically(-1);
            }
        };
        this.scrollListener = listener;
        recyclerView.addOnScrollListener(listener);

    }

    /**
     * Static accessors that the anonymous listeners use to reach this view's fields.
     */
    public static RecyclerViewListener getRecyclerViewListenerOf(RefreshRecyclerView instance) {
        return instance.recyclerViewListener;
    }

    public static ScrollPagingBase getScrollListenerOf(RefreshRecyclerView instance) {
        return instance.scrollListener;
    }

    public static RecyclerView getRecyclerViewOf(RefreshRecyclerView instance) {
        return instance.recyclerView;
    }

    public static LoadMoreAdapter getAdapterOf(RefreshRecyclerView instance) {
        return instance.adapter;
    }

    public static void refreshEmptyView(RefreshRecyclerView instance) {
        instance.updateEmptyState();
    }

    // an adapter holding only the load-more footer counts as empty
    public final void updateEmptyState() {
        // Does nothing unless both an empty view and an adapter are set. For example, a count of 1
        // with the load-more footer shown displays the empty container, while a count of 1 without
        // the footer displays the list.
        if (emptyView != null && adapter != null) {
            if (adapter.getItemCount() == 0 ||
                    (adapter.getItemCount() == 1 && adapter.isLoadMoreShown())) {
                emptyContainer.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyContainer.setVisibility(View.GONE);
            }
        }
    }
}
