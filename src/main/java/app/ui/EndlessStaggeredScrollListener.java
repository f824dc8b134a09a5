/*
 * Triggers loading of the next page when a StaggeredGridLayoutManager list scrolls near its end.
 * The loading flag, currentPage and pageSize come from PagingScrollListener. Setting loading
 * before calling onLoadMore blocks further triggers until the loading flag is cleared.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessStaggeredScrollListener extends PagingScrollListener {

    public static String TAG = "x01";

    public int visibleItemCount;                //当前可见的item数量
    public int totalItemCount;                  //总数量
    public int firstVisibleItem;                //当前第一个可见的item
    public StaggeredGridLayoutManager layoutManager;

    public EndlessStaggeredScrollListener(StaggeredGridLayoutManager layoutManager) {

        this.layoutManager = layoutManager;
    }

    public EndlessStaggeredScrollListener(StaggeredGridLayoutManager layoutManager, int currentPage, int pageSize) {
        this.layoutManager = layoutManager;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }


    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        // While a load is running or the last page has been reached, scroll events are ignored
        // without reading the layout.
        if(isLoading() || isLastPage())
            return;
            
        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();

        // The first entry of the returned array is used. When the array is null or empty,
        // firstVisibleItem keeps its previous value.
        int[] firstPositions = layoutManager.Oooo0oo(null);
        if (firstPositions != null && firstPositions.length > 0) {
            firstVisibleItem = firstPositions[0];
        }
        // For example, with 6 visible items, first position 14 and 20 items in total, 6 + 14 >=
        // 20, so the next page is requested.
        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {

            loading = true;
            currentPage++;
            // The second argument passed to onLoadMore is pageSize.
            onLoadMore(currentPage, pageSize);
        }
    }

    @Override
    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public abstract boolean isLastPage();

}
