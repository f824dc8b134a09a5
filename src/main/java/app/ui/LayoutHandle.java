/*
 * Describes the controls of a pull-to-refresh and load-more layout. It covers the header, footer
 * and content views, their sizes and colours, drag and trigger rates, and enable flags. It also
 * drives actions such as autoRefresh, autoLoadMore, finishing a refresh and marking no more data.
 * Most setters return the handle, so calls can be chained. State can be read back through
 * getState, isInState and the isEnable queries.
 */
package app.ui;

import androidx.recyclerview.widget.LayoutState;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public interface LayoutHandle {
    LayoutHandle setRefreshFooter(@NotNull BooleanPredicate refreshFooter);

    /**
     * The size here is in dp, whereas setRefreshContentWithSize takes plain width and height.
     */
    LayoutHandle setRefreshFooterWithSize(@NotNull BooleanPredicate refreshFooter, int widthDp, int heightDp);

    LayoutHandle setRefreshContent(@NotNull View view);

    LayoutHandle setRefreshContentWithSize(@NotNull View view, int width, int height);

    @NotNull
    ViewGroup getLayout();

    boolean isInState(int state);

    LayoutHandle setEnableRefresh(boolean enabled);

    LayoutHandle setRefreshHeader(@NotNull ItemBinding4 header);

    @Nullable
    ItemBinding4 getRefreshHeader();

    LayoutHandle setRefreshHeaderWithSize(@NotNull ItemBinding4 header, int widthDp, int heightDp);

    @Nullable
    BooleanPredicate getRefreshFooter();

    LayoutHandle setOnRefreshListener(RefreshListener refreshListener);

    LayoutHandle setEnableLoadMore(boolean enabled);

    LayoutHandle setDefaultHeaderId(int id);

    /**
     * Takes colour resource ids as varargs; setPrimaryColorsArray has the same signature.
     */
    LayoutHandle setPrimaryColors(@ColorRes int... colors);

    LayoutHandle setPrimaryColorsArray(@ColorRes int... colorRes);

    LayoutHandle setHeaderColorRes(@ResId int resId);

    LayoutHandle setFooterColorRes(@ResId int resId);

    /**
     * The height is given in pixels; setHeaderHeightRes takes a resource id instead.
     */
    LayoutHandle setHeaderHeightInPx(int headerHeight);

    LayoutHandle setHeaderMaxHeight(int maxDragHeight);

    LayoutHandle setFooterHeightInPx(int footerHeight);

    LayoutHandle setFooterMaxHeight(int maxDragHeight);

    LayoutHandle setHeaderHeightRes(@ResId int headerHeightRes);

    LayoutHandle setFooterHeightRes(@ResId int footerHeightRes);

    /**
     * Annotated as a fraction from 0 to 1.
     */
    LayoutHandle setMinEdgeFrictionPrecent(@FloatRange(from = 0.0D, to = 1.0D) float minEdgeFrictionPercent);

    /**
     * Annotated from 0 to 1, while the footer counterpart setFooterTriggerRate carries no range
     * annotation.
     */
    LayoutHandle setHeaderTriggerRate(@FloatRange(from = 0.0D, to = 1.0D) float headerTriggerRate);

    LayoutHandle setFooterTriggerRate(float footerTriggerRate);

    LayoutHandle setHeaderMaxDragRate(@FloatRange(from = 0.0D, to = 1.0D) float maxDragRate);

    /**
     * Annotated from 1 to 10, the same range as setFooterMaxRate.
     */
    LayoutHandle setHeaderRateLimit(@FloatRange(from = 1.0D, to = 10.0D) float rateLimit);

    LayoutHandle setFooterMaxRate(@FloatRange(from = 1.0D, to = 10.0D) float rateLimit);

    LayoutHandle setDragRate(float dragRate);

    LayoutHandle setMaxRefreshEdgeReleasedHeight(int maxRefreshEdgeReleasedHeight);

    LayoutHandle setDisableContentWhenRefresh(boolean disable);

    LayoutHandle setDisableContentWhenLoading(boolean disable);

    boolean isEnableRefresh();

    LayoutHandle setEnableHeaderTranslationContent(boolean enabled);

    boolean isEnableHeaderTranslationContent();

    LayoutHandle setEnableHeaderTranslation(boolean enabled);

    /**
     * Takes the current offset, the maximum drag height, a percent and whether the content is
     * fixed, and answers with a boolean; checkFooterMove has the same shape for the footer.
     */
    boolean checkRefreshMove(int currentOffset, int maxDragHeight, float percent, boolean fixedContent);

    LayoutHandle setEnableLoadMoreWhenContentNotFull(boolean enabled);

    LayoutHandle setEnableOverScrollDrag(boolean enabled);

    boolean isEnableOverScrollBounce();

    LayoutHandle setEnableAutoLoadMore(boolean enabled);

    LayoutHandle setEnableFooterTranslationContent(boolean enabled);

    LayoutHandle setEnablePureScrollMode(boolean enabled);

    LayoutHandle setEnableScrollContentWhenLoaded(boolean enabled);

    boolean isEnableScrollContentWhenLoaded();

    LayoutHandle setEnableScrollContentWhenRefreshed(boolean enabled);

    LayoutHandle setEnableNestedScroll(boolean enabled);

    LayoutHandle setEnableFooterFollowWhenNoMoreData(boolean enabled);

    LayoutHandle setEnableClipHeaderWhenFixedBehind(boolean enabled);

    LayoutHandle setEnableClipFooterWhenFixedBehind(boolean enabled);

    LayoutHandle setOnMultiPurposeListener(MultiPurposeListener listener);

    /**
     * Takes a delay along with success and simpleRefresh flags.
     */
    LayoutHandle finishRefreshWithDelay(int delay, boolean success, boolean simpleRefresh);

    /**
     * noMoreData is a boxed Boolean, so unlike the other flags it can be passed as null.
     */
    LayoutHandle setNoMoreDataWithDelay(int delay, boolean success, Boolean noMoreData);

    /**
     * Annotated non-null, so callers need not guard the returned state.
     */
    @NotNull
    LayoutState getState();

    LayoutHandle autoRefresh();

    LayoutHandle autoLoadMore();

    boolean isLoadingState(int state);

    LayoutHandle setHeaderInsetStart(float headerInsetStart);

    LayoutHandle setFooterInsetStart(float footerInsetStart);

    LayoutHandle setReboundInterpolator(@NotNull Interpolator interpolator);

    LayoutHandle setReboundDuration(int duration);

    LayoutHandle setOnLoadMoreListener(LoadMoreListener listener);

    LayoutHandle setEnableLoadMoreNotify(boolean enabled);

    LayoutHandle setEnableNotifyNoMore(boolean enabled);

    LayoutHandle setScrollBoundaryDecider(ScrollBoundary boundary);

    /**
     * resetLoadMore and setNoMoreData take no arguments and return the handle for chaining.
     */
    LayoutHandle resetLoadMore();

    LayoutHandle setNoMoreData();

    boolean isEnableLoadMore();

    boolean checkFooterMove(int currentOffset, int maxDragHeight, float percent, boolean fixedContent);

    LayoutHandle setEnableFooterFollow(boolean enabled);

    LayoutHandle restoreFooter();

    boolean isEnableFooterFollow();

    LayoutHandle setRefreshFooterFactory(FooterCreator refreshFooterCreator);

    LayoutHandle closeHeaderOrFooter();
}
