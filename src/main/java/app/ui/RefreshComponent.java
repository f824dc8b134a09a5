/*
 * Declares a pull-to-refresh component backed by an Android View: pull start and pull end receive
 * the RefreshLayout with a height and the maximum drag height, other callbacks carry drag
 * percentages, offsets and insets, and finishRefresh returns an int once a refresh ends with
 * success or failure. Seven of the eleven methods are limited by RestrictTo to the library, its
 * group and subclasses, while handleRelease, isDragEnabled, getView and getSpinnerStyle stay
 * public.
 */
package app.ui;

import androidx.annotation.RestrictTo;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import android.view.View;

/**
 * setPrimaryColors takes any number of color resource ids, as its ColorRes varargs show.
 */
public interface RefreshComponent extends Component {

    /** 内容滚动监听 */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onContentMoved(@NonNull AnimatorBuilder content, int headerInsetStart, int footerInsetStart);

    /** 下拉中或者上拉中高度变化回调 */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onFooterMoving(float percent, int offset, int footerHeight);

    /** 拖动释放 */
    boolean handleRelease(int percent, float headerHeight, boolean citation);

    /**
     * 是否支持拖动
     * @return 返回 false 代表不支持拖动 ， 返回 true 代表支持拖动
     */
    boolean isDragEnabled();

    /** 开始下拉回调 */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPullStarted(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** 结束下拉回调 */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPullEnded(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** 完成刷新回调 */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int finishRefresh(@NonNull RefreshLayout layout, boolean success);

    /** 开始状态变化回调 */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateUpdated(boolean isDragging, float dragRate, int headerErrorPrompt, int maxHeaderHeight, int maxDragHeight);

    /** 获取此组件真实视图 */
    @NonNull
    View getView();

    /**
     * NonNull binds every implementation to return a SpinnerStyle, never null.
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /** 设置主要颜色 */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorRes int... citation);

}
