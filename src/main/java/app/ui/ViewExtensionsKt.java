/*
 * Data-binding adapters that set a view's visibility, background resource, click, debounced click
 * and long-click handlers from layout attributes. Each handler adapter does nothing for a null
 * callback, and the background adapter leaves the view as it was for an unusable id. The two
 * visibility adapters set a state on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.View;

/**
 * 扩展
 */
public final class ViewExtensionsKt {

    /**
     * 显示 或 隐藏
     */
    @BindingAdapter("isVisible")
    public static final void setVisibleOrGone(@NotNull View view, @Nullable Boolean isVisible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A null flag hides the view with GONE, the same as false.
        if (isVisible == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 绑定背景资源
     */
    @BindingAdapter("bindBackground")
    public static final void setBackgroundRes(@NotNull View view, @Nullable Integer value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Null or non-positive ids are skipped, keeping the current background.
        if (value != null && value > 0) {
            view.setBackgroundResource(value);
        }
    }

    /**
     * 点击事件
     */
    @BindingAdapter("bindClick")
    public static final void setClickAction(@NotNull View view, @Nullable Function0<Unit> nv) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (nv != null) {
            // The listener ignores the clicked view and just runs the callback.
            view.setOnClickListener(v -> invokeClick(nv, v));
        }
    }

    public static final void invokeClick(Function0 nv, View it) {
        nv.invoke();
    }

    /**
     * 点击播放事件
     */
    @BindingAdapter("bindGlobalPlayClick")
    public static final void setGlobalPlayClick(@NotNull View view, @Nullable Function0<Unit> nv) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (nv == null) return;
        // Mask 3 marks the 0L and null arguments as unset so the function's own defaults apply;
        // only the callback is taken from here.
        DoubleClickKt.setDebouncedClickListener$default(view, 0L, null, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            nv.invoke();
            return Unit.INSTANCE;
        }, 3, null);
    }

    /**
     * 长按事件
     */
    @BindingAdapter("bindLongClick")
    public static final void setLongClickAction(@NotNull View view, @Nullable Function0<Unit> nv) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (nv != null)
            view.setOnLongClickListener(v -> invokeLongClick(nv, v));
    }

    /**
     * Returning true reports the long press as consumed.
     */
    public static final boolean invokeLongClick(Function0 nv, View v) {
        nv.invoke();
        return true;
    }

    /**
     * 显示 或 隐藏
     */
    @BindingAdapter("isVisiblePlace")
    public static final void setVisibleOrInvisible(@NotNull View view, boolean isVisible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // INVISIBLE keeps the view's layout space, unlike GONE in setVisibleOrGone.
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
