package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of search result (users, groups, messages, files): how it searches a keyword, its section title, and
 * the rows it makes. MultiTypeAdapter asks through getItemViewType, bindItem and onHeaderClick; a binder
 * answers through whichever of the names below it overrides.
 */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {
    /** The keyword of the results on show, for highlighting; set with each SearchResult. */
    public String keyword;

    public String getTitle() {
        return "";
    }

    public List<T> search(String keyword) {
        return searchFiles(keyword);
    }

    public List<T> searchFiles(String keyword) {
        return new ArrayList<>();
    }

    public VH createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        return onCreateViewHolder(fragment, parent, viewType);
    }

    public VH onCreateViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        return null;
    }

    /** The text shown when a search finds nothing in this section; "" for none. */
    public String getEmptyHint() {
        return "";
    }

    public boolean shouldShowEmptyHint() {
        return true;
    }

    /** The view type of the binder's rows, when all its rows are alike. */
    public int getViewType() {
        return 0;
    }

    private boolean showCategory = true;
    private boolean showMore = true;
    private OnMoreClickListener onMoreClickListener;

    /** Whether the section shows its title. */
    public boolean showCategory() {
        return showCategory;
    }

    public void setShowCategory(boolean showCategory) {
        this.showCategory = showCategory;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        onMoreClickListener = listener;
    }

    public boolean hasTitle() {
        return showCategory();
    }

    public int getLimit() {
        return 100;
    }

    public int getSpanCount() {
        return 0;
    }

    /** Sections of higher priority come first. */
    public int getPriority() {
        return 0;
    }

    /** Whether a section of more than 3 rows shows 3 and an expand row. */
    public boolean isCollapsible() {
        return showMore;
    }

    public int getItemLayoutId(T item) {
        return getLayoutId(item);
    }

    public int getLayoutId(T item) {
        return 0;
    }

    public int getViewType(T item) {
        return getItemLayoutId(item);
    }

    public int getItemViewType(T item) {
        return getViewType(item);
    }

    public void openMessage(Fragment fragment, VH holder, View view, T item) {
    }

    /** Set by a screen that takes the tapped result itself (the forward picker) instead of opening it. */
    public OnItemClickListener<T, VH> onItemClickListener;

    public interface OnItemClickListener<T, VH> {
        void onItemClick(Fragment fragment, VH holder, View view, T item);
    }

    public void setOnItemClickListener(OnItemClickListener<T, VH> listener) {
        onItemClickListener = listener;
    }

    public void onItemClick(Fragment fragment, VH holder, View view, T item) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(fragment, holder, view, item);
            return;
        }
        openMessage(fragment, holder, view, item);
    }

    /** A result row was tapped. */
    @SuppressWarnings("unchecked")
    public void onHeaderClick(Fragment fragment, RecyclerView.ViewHolder holder, View view, Object item) {
        onItemClick(fragment, (VH) holder, view, (T) item);
    }

    /** The expand row was tapped: the more listener's, else the section shows all its rows. */
    public void onContentClick(Fragment fragment, RecyclerView.ViewHolder holder, View view, Object item) {
        if (onMoreClickListener != null) {
            onMoreClickListener.onMoreClick();
            return;
        }
        if (fragment instanceof SearchResultsFragment && ((SearchResultsFragment) fragment).adapter != null) {
            ((SearchResultsFragment) fragment).adapter.refreshModule(this);
        }
    }

    public void bindData(Fragment fragment, VH holder, T item) {
        onBindViewHolder(fragment, holder, item);
    }

    public void bindItem(Fragment fragment, VH holder, T item) {
        bindData(fragment, holder, item);
    }

    public void onBindViewHolder(Fragment fragment, VH holder, T item) {
    }
}
