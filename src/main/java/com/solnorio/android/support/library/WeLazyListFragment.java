/*
 * Paged list fragment built on lazy loading: the first visible load shows the activity's loading
 * dialog and calls requestData, a refresh restarts at page 1, and load-more asks for the page
 * after currentPage. isLoading stays true from a refresh or load-more until onLoadComplete, which
 * blocks overlapping load-more requests. The subclass reports results through onDataLoaded and
 * onLoadComplete.
 */
package com.solnorio.android.support.library;

import java.util.Collection;

import app.ui.Countable;
import app.ui.LoadMoreAdapter;
import app.ui.LoadListener;
import app.ui.RefreshRecyclerView;

public abstract class WeLazyListFragment<T extends Countable> extends WeLazyFragment implements LoadListener {

    public LoadMoreAdapter<T> adapter;

    public RefreshRecyclerView recyclerView;

    public int currentPage = 1;

    public int pageSize = 10;

    public boolean isLoading = false;

    public abstract boolean isRefreshable();

    @Override
    public void onPreLazyLoad() {
        showLoading();
        requestData();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        isLoading = true;
        if (isRefreshable()) {
            recyclerView.enableLoadMore();
        }
        recyclerView.notifyAdapterChanged();
        requestData();
    }

    @Override
    public void onLoadMore(int currentPage, int pageSize) {
        // The parameters are ignored; the next page comes from this fragment's currentPage field.
        if (!isLoading) {
            isLoading = true;

            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.showLoadMoreIdle();
                }
            });

            requestPage(this.currentPage + 1);
        }
    }

    public abstract void requestPage(int currentPage);

    public abstract void requestData();

    public void onDataLoaded(Collection<?> data) {
        // Example with pageSize 10: null, 0 items or 7 items all turn load-more off and show the
        // footer; a full page of 10 removes it and keeps paging on.
        if (data == null || data.size() <= 0) {
            recyclerView.disableLoadMore();
            adapter.showLoadMore();
        } else if (data.size() < pageSize) {
            recyclerView.disableLoadMore();
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.showLoadMore();
                }
            });
        } else {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.removeLoadMore();
                }
            });
        }
    }

    public void onLoadComplete() {
        dismissLoading();
        recyclerView.refreshComplete();
        recyclerView.loadMore();
        isLoading = false;
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void loadData() {
        // Retry from the error view therefore restarts at page 1.
        onRefresh();
    }
}
