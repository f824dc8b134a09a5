/*
 * Contract for load-more listeners: start, end, state change, retry and scroll callbacks, each
 * receiving a nullable argument.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface LoadMoreCallback {
    void onLoadMoreStart(@Nullable LoadMoreStartEvent event);

    void onLoadMoreEnd(@Nullable LoadMoreEndEvent event);

    void onLoadStateChanged(@Nullable LoadStateEvent event);

    void onRetry(@Nullable SpanSizeProvider event);

    void onScrollEvent(@Nullable ItemActionListener event);
}
