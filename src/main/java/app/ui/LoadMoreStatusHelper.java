/*
 * Base renderer for the load-more footer item. Subclasses create the footer view and return its
 * four state views: loading, complete, fail and end. For each of these four statuses convert shows
 * the matching view and hides the other three. Hidden views use GONE, so they take no layout space
 * and the footer sizes to the visible state. A status outside these four cases leaves every
 * visibility unchanged.
 */
package app.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import org.jetbrains.annotations.NotNull;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class LoadMoreStatusHelper {
  @NotNull
  public abstract View createView(@NotNull ViewGroup parent);

  @NotNull
  public abstract View loadingView(@NotNull BaseViewHolder holder);

  @NotNull
  public abstract View loadFailView(@NotNull BaseViewHolder holder);

  @NotNull
  public abstract View loadCompleteView(@NotNull BaseViewHolder holder);

  @NotNull
  public abstract View loadEndView(@NotNull BaseViewHolder holder);

  public final void setVisible(@NotNull View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Each call sets all four views, so the footer does not depend on the visibility left by an
   * earlier binding of the same holder.
   */
  public void convert(@NotNull BaseViewHolder holder, int position, @NotNull LoadMoreStatus loadMoreStatus) {
    switch (loadMoreStatus) {
      case Loading:
        setVisible(loadingView(holder), true);
        setVisible(loadCompleteView(holder), false);
        setVisible(loadFailView(holder), false);
        setVisible(loadEndView(holder), false);
        break;
      case Complete:
        setVisible(loadingView(holder), false);
        setVisible(loadCompleteView(holder), true);
        setVisible(loadFailView(holder), false);
        setVisible(loadEndView(holder), false);
        break;
      case Fail:
        setVisible(loadingView(holder), false);
        setVisible(loadCompleteView(holder), false);
        setVisible(loadFailView(holder), true);
        setVisible(loadEndView(holder), false);
        break;
      case End:
        setVisible(loadingView(holder), false);
        setVisible(loadCompleteView(holder), false);
        setVisible(loadFailView(holder), false);
        setVisible(loadEndView(holder), true);
    }

  }
}
