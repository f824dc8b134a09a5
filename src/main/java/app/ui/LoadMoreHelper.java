/*
 * Decides when to ask for the next page of a BaseQuickAdapter list. tryLoadMore calls the listener
 * delivered through onResult only when loading is enabled, no load is in progress, and its
 * argument is at most preLoadNumber. loading changes only through setLoading, and while it is true
 * tryLoadMore does nothing.
 */
package app.ui;


import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public class LoadMoreHelper implements ResultCallback {

    public final BaseQuickAdapter<?, ?> baseAdapter;
    public LoadMoreListener loadMoreListener;
    public int preLoadNumber;
    public boolean enabled;
    public boolean loading;

    public LoadMoreHelper(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        this.baseAdapter = baseQuickAdapter;
        // The threshold defaults to 1; enabled and loading start false, so nothing loads until
        // setEnabled(true) is called.
        this.preLoadNumber = 1;
    }

    public final int getPreLoadNumber() {
        return this.preLoadNumber;
    }

    public final void setPreLoadNumber(int i) {
        this.preLoadNumber = i;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final void setLoading(boolean z) {
        this.loading = z;
    }

    /**
     * With preLoadNumber 1, arguments 0 and 1 call onLoadMore and 2 does not. When no listener is
     * registered, nothing happens.
     */
    public final void tryLoadMore(int i) {
        if (!this.enabled || this.loading) {
            return;
        }
        if (i <= this.preLoadNumber) {
            LoadMoreListener loadMoreListener = this.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public void onResult(@Nullable LoadMoreListener gp) {
        this.loadMoreListener = gp;
    }

}
