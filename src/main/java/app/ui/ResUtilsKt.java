/*
 * Looks up colors, strings and drawables by resource id from a Context, View, Fragment or
 * FragmentActivity. It also sets a view's padding given in dp. View variants use the view's
 * context or resources. Fragment color and drawable lookups go through the host activity, while
 * getFragmentString uses the fragment's resources. All color and drawable lookups use
 * ContextCompat.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

@SourceDebugExtension({"SMAP\nResUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ResUtils.kt\ncom/qxda/im/base/utilExt/ResUtilsKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,54:1\n1#2:55\n*E\n"})
public final class ResUtilsKt {
    public static final int getColor(@NotNull Context $this$getColor, @ColorRes int colorId) {
        Intrinsics.checkNotNullParameter($this$getColor, "<this>");
        // The returned color is a packed int, not the id. An id with no color resource makes the
        // call throw Resources.NotFoundException rather than return a default.
        return ContextCompat.getColor($this$getColor, colorId);
    }

    public static final int getViewColor(@NotNull View $this$getViewColor, @ColorRes int colorId) {
        Intrinsics.checkNotNullParameter($this$getViewColor, "<this>");
        return ContextCompat.getColor($this$getViewColor.getContext(), colorId);
    }

    public static final int getActivityColor(@NotNull FragmentActivity $this$getActivityColor, @ColorRes int colorId) {
        Intrinsics.checkNotNullParameter($this$getActivityColor, "<this>");
        return ContextCompat.getColor($this$getActivityColor, colorId);
    }

    @Nullable
    public static final Integer getFragmentColor(@NotNull Fragment $this$getFragmentColor, @ColorRes int colorId) {
        Intrinsics.checkNotNullParameter($this$getFragmentColor, "<this>");
        FragmentActivity activity = $this$getFragmentColor.getActivity();
        return activity != null ? (Integer)ContextCompat.getColor(activity, colorId) : null;
    }

    @NotNull
    public static final String getViewString(@NotNull View $this$getViewString, @StringRes int stringId) {
        Intrinsics.checkNotNullParameter($this$getViewString, "<this>");
        // Uses the View's own Resources rather than its context. The result is the same string the
        // context would give for the same configuration.
        String string = $this$getViewString.getResources().getString(stringId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @NotNull
    public static final String getFragmentString(@NotNull Fragment $this$getFragmentString, int resId) {
        Intrinsics.checkNotNullParameter($this$getFragmentString, "<this>");
        String string = $this$getFragmentString.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Nullable
    public static final Drawable getViewDrawable(@NotNull View $this$getViewDrawable, @DrawableRes int drawableId) {
        Intrinsics.checkNotNullParameter($this$getViewDrawable, "<this>");
        return ContextCompat.getDrawable($this$getViewDrawable.getContext(), drawableId);
    }

    @Nullable
    public static final Drawable getDrawable(@NotNull Context $this$getDrawable, @DrawableRes int drawableId) {
        Intrinsics.checkNotNullParameter($this$getDrawable, "<this>");
        return ContextCompat.getDrawable($this$getDrawable, drawableId);
    }

    @Nullable
    public static final Drawable getFragmentDrawable(@NotNull Fragment $this$getFragmentDrawable, @DrawableRes int drawableId) {
        Intrinsics.checkNotNullParameter($this$getFragmentDrawable, "<this>");
        FragmentActivity activity = $this$getFragmentDrawable.getActivity();
        return activity != null ? ContextCompat.getDrawable(activity, drawableId) : null;
    }

    @Nullable
    public static final Drawable getActivityDrawable(@NotNull FragmentActivity $this$getActivityDrawable, @DrawableRes int drawableId) {
        Intrinsics.checkNotNullParameter($this$getActivityDrawable, "<this>");
        return ContextCompat.getDrawable($this$getActivityDrawable, drawableId);
    }

    @NotNull
    public static final String getContextString(@NotNull Context $this$getContextString, @StringRes int resId) {
        Intrinsics.checkNotNullParameter($this$getContextString, "<this>");
        String string = $this$getContextString.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @NotNull
    public static final String getActivityString(@NotNull FragmentActivity $this$getActivityString, @StringRes int resId) {
        Intrinsics.checkNotNullParameter($this$getActivityString, "<this>");
        String string = $this$getActivityString.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    // Arguments are in dp, in setPadding's left, top, right, bottom order. Each value is passed
    // through DensityUtils.converter.dpToPx because View.setPadding takes pixels, so 0 stays 0
    // only if dpToPx maps 0 to 0.
    public static final void setPaddingDp(@NotNull View $this$setPaddingDp, int left, int top, int right, int bottom) {
        Intrinsics.checkNotNullParameter($this$setPaddingDp, "<this>");
        $this$setPaddingDp.setPadding(DensityUtils.converter.dpToPx(left), DensityUtils.converter.dpToPx(top), DensityUtils.converter.dpToPx(right), DensityUtils.converter.dpToPx(bottom));
    }
}
