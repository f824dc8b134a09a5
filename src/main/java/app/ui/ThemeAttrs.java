package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorRes;

import com.solnorio.android.support.library.OooO00o;

/**
 * Attr读取工具类
 */

public final class ThemeAttrs {

    /**
     * 解析Attr中的值
     *
     * @param context 上下文
     * @param attrId  attr资源Id
     * @return attr对应的值，错误返回默认值
     */
    public static int resolveAttrValue(Context context, @AttrRes int attrId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme resTheme = context.getTheme();
        // Passing true follows references, so data holds the final value rather than the id of
        // another attribute or resource.
        if (resTheme.resolveAttribute(attrId, typedValue, true)) {
            return typedValue.data;
        }
        // An attribute missing from the theme yields this fallback constant, not an exception.
        return OooO00o.OooO0o.o00000o0;
    }

    /**
     * 获取颜色值
     *
     * @param context  上下文
     * @param colorRes 颜色资源id
     * @return 颜色值
     */
    public static int colorOf(Context context, @ColorRes int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    /**
     * 解析Attr中的Id值
     *
     * @param attrId  attr资源Id
     * @param context 上下文
     * @return attr对应的资源Id值，错误返回0
     */
    public static int resolveAttrResId(Context context, @AttrRes int attrId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme resTheme = context.getTheme();
        if (resTheme.resolveAttribute(attrId, typedValue, true)) {
            return typedValue.resourceId;
        }
        // 0 is never a valid resource id, so callers can test for it.
        return 0;
    }
}
