/*
 * Requests further pages of data when a NestedScrollView is scrolled to its exact bottom.
 * attachScrollListener registers a listener that, while no load is in progress, sets loading,
 * advances page and calls the subclass's loadPage with the new page and pageSize. The subclass
 * must call finishLoading once its data arrives, or the listener ignores every later scroll.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollPager {
	public NestedScrollView scrollView;
	public boolean loading = false;
	public int pageSize;
	public int page;
	public boolean enabled = true;
	
	public ScrollPager(NestedScrollView scrollView) {
		this.pageSize = 15;//默认15条数据
		this.page = 1;//默认加载第一页
		this.scrollView = scrollView;
	}
	public ScrollPager(NestedScrollView scrollView, int page, int pageSize) {
		this.scrollView = scrollView;
		this.page = page;
		this.pageSize = pageSize;
	}
	/**
	* 加载数据的分页方法
	* @param page 页
	* @param pageSize 每页数量
	*/
	abstract public void loadPage(int page, int pageSize);

	/**
	 * 设置使能状态
	 * @param enable 使能状态
	 */
	public void setEnabled(boolean enable){
		enabled = enable;
	}

	/**
	 * 绑定滚动条并增加监听
	 * 注意：在填充页面后才能执行此方法
	 */
	public void attachScrollListener() {
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				if(isLoading()) return;
				// Needs at least one child: with none, getChildAt(-1) gives null and the bottom
				// check throws.
				int indexOfLastItem = scrollView.getChildCount() - 1;//末尾元素下标
				View theLastItem = scrollView.getChildAt(indexOfLastItem);
				// Fires only on an exact match: child bottom 2000, height 800 and scrollY 1200
				// give 0 and start a load, while scrollY 1190 gives 10 and does nothing.
				if(theLastItem.getBottom()-(scrollView.getHeight()+scrollView.getScrollY()) == 0) {//滚动到达最底部
					loading = true;
					// Pre-increment, so starting from page 1 the first load asks for page 2.
					loadPage(++page, pageSize);
				}
			}
		});
	}
	public boolean isAtTop() {
		return !scrollView.canScrollVertically(-1);
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public synchronized boolean isLoading() {
		return loading;
	}
	//任务启动的使能
	public boolean isEnabled() {
		return enabled;
	}
	public void finishLoading() {
		this.loading = false;
	}
}
