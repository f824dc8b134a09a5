/*
 * Paged list activity: after creation it shows the loading dialog and starts at page 1 through
 * onRefresh, and load-more asks for currentPage + 1 only while no other request is marked as
 * running. recyclerView and adapter have to be set before load-more fires.
 */
package com.solnorio.android.support.library;

import androidx.annotation.Nullable;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.Countable;
import app.ui.LoadMoreAdapter;
import app.ui.LoadListener;
public abstract class WeListActivity<T extends Countable> extends BaseWeActivity implements LoadListener {

    public static final int DEFAULT_PAGE_SIZE = 10;

    public LoadMoreAdapter<T> adapter;

    public RecyclerView recyclerView;

    public int currentPage = 1;

    public int pageSize = DEFAULT_PAGE_SIZE;

    public boolean isLoading = false;

    public abstract boolean isRefreshable();

    @Override
    public void onRefresh() {
        currentPage = 1;
        isLoading = true;
        requestData();
    }

    @Override
    public void onLoadMore(int currentPage, int pageSize) {
        // isLoading is set here and in onRefresh, and load-more stays blocked until it is set back
        // to false.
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

    @Override
    public void loadData() {
        onRefresh();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and initView, so the first request starts once the view is built.
        showLoading();
        onRefresh();
    }

}
