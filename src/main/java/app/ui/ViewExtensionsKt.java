package app.ui;

import android.view.View;

/**
 * 扩展
 */
public final class ViewExtensionsKt {

    /**
     * 显示 或 隐藏
     */
    @BindsAttribute("isVisible")
    public static final void setVisibleOrGone(@NonNullParam View view, @Nullable2 Boolean isVisible) {
        NullChecks.checkNotNullParameter(view, "<this>");
        // null is treated like false: the view is hidden and takes no layout space.
        if (isVisible == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 绑定背景资源
     */
    @BindsAttribute("bindBackground")
    public static final void setBackgroundRes(@NonNullParam View view, @Nullable2 Integer value) {
        NullChecks.checkNotNullParameter(view, "<this>");
        // Zero or negative ids are ignored, and the current background stays.
        if (value != null && value > 0) {
            view.setBackgroundResource(value);
        }
    }

    /**
     * 点击事件
     */
    @BindsAttribute("bindClick")
    public static final void setClickAction(@NonNullParam View view, @Nullable2 NoArgFunction<UnitValue> nv) {
        NullChecks.checkNotNullParameter(view, "<this>");
        // A null action leaves any earlier listener in place.
        if (nv != null) {
            view.setOnClickListener(v -> invokeClick(nv, v));
        }
    }

    public static final void invokeClick(NoArgFunction nv, View it) {
        nv.invoke();
    }

    /**
     * 点击播放事件
     */
    @BindsAttribute("bindGlobalPlayClick")
    public static final void setGlobalPlayClick(@NonNullParam View view, @Nullable2 NoArgFunction<UnitValue> nv) {
        NullChecks.checkNotNullParameter(view, "<this>");
        if (nv == null) return;
        DoubleClickKt.setDebouncedClickListener(view, 0L, null, it -> {
            NullChecks.checkNotNullParameter(it, "it");
            nv.invoke();
            return UnitValue.INSTANCE;
        }, 3, null);
    }

    /**
     * 长按事件
     */
    @BindsAttribute("bindLongClick")
    public static final void setLongClickAction(@NonNullParam View view, @Nullable2 NoArgFunction<UnitValue> nv) {
        NullChecks.checkNotNullParameter(view, "<this>");
        if (nv != null)
            view.setOnLongClickListener(v -> invokeLongClick(nv, v));
    }

    public static final boolean invokeLongClick(NoArgFunction nv, View v) {
        nv.invoke();
        // Returning true consumes the long click, so no regular click follows.
        return true;
    }

    /**
     * 显示 或 隐藏
     */
    @BindsAttribute("isVisiblePlace")
    public static final void setVisibleOrInvisible(@NonNullParam View view, boolean isVisible) {
        NullChecks.checkNotNullParameter(view, "<this>");
        // INVISIBLE keeps the view's layout space, unlike setVisibleOrGone, which uses GONE.
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
