/*
 * Triggers paging as a RecyclerView scrolls near its end, using the linear layout manager for item
 * counts and positions. The hasMore, loading, currentPage and pageSize state comes from the base
 * listener; loading is set before loadMore is called.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollPagingListener extends BaseScrollListener {
    public static String TAG = "BU";
    public LinearLayoutManager layoutManager;
    public int firstVisibleItem;
    public int totalItemCount;
    public int visibleItemCount;
    public int visibleThreshold;

    public ScrollPagingListener(LinearLayoutManager linearLayoutManager, int page, int pageSize) {
        this.visibleThreshold = 1;
        this.layoutManager = linearLayoutManager;
        this.currentPage = page;
        this.pageSize = pageSize;
    }

    /**
     * Leaves currentPage and pageSize at whatever the base listener holds.
     */
    public ScrollPagingListener(LinearLayoutManager linearLayoutManager) {
        this.visibleThreshold = 1;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public abstract void loadMore(int page, int pageSize);

    @Override
    public boolean isListAtTop() {
        int itemCount = this.layoutManager.getItemCount();
        // An empty list counts as being at the top.
        if (itemCount == 0) {
            return true;
        }
        int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        if (findFirstVisibleItemPosition != 0) {
            return false;
        }
        // The first item must also not be scrolled partly off screen, so a negative top means not
        // at top.
        return this.layoutManager.findViewByPosition(findFirstVisibleItemPosition).getTop() >= 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (isDisabled()) {
            return;
        }
        this.visibleItemCount = recyclerView.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();
        int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        this.firstVisibleItem = findFirstVisibleItemPosition;
        if (!this.hasMore || this.loading) {
            return;
        }
        int total = this.totalItemCount;
        int visible = this.visibleItemCount;
        // Load the next page once the end of the list comes within the threshold
        if (total <= visible || total - visible > findFirstVisibleItemPosition + this.visibleThreshold) {
            return;
        }
        // Set before loadMore so later scroll events skip paging while loading stays true.
        this.loading = true;
        int nextPage = this.currentPage + 1;
        this.currentPage = nextPage;
        int size = this.pageSize;
        loadMore(nextPage, size);
    }
}
