/*
 * Mutable settings for a title bar: background, title and right-side colors, left and right icons
 * and texts, main and sub titles, visibility flags, and click handlers held as Kotlin Function0
 * values. Each value can be set through a plain setter or through a chained method that returns
 * this, e.g. new TitleBarConfig().mainTitle(title).rightIcon(id).dividerVisible(true), and a
 * consumer reads the getters. The class holds no rendering logic and does not check whether the
 * settings fit together.
 */
package app.ui;

import com.prilara.im.base.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.DrawableRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TitleBarConfig {

    /**
     * Holds a color resource id rather than a color value, and defaults to
     * R.color.titleBarBackground.
     */
    public int backgroundColor = R.color.titleBarBackground;
    /**
     * Stays 0 until set; unlike backgroundColor and rightTextColor, no default resource is
     * assigned.
     */
    public int titleColor;
    /**
     * A handler separate from leftIconClick; null means no handler is set.
     */
    @Nullable
    public Function0<Unit> leftIcon1Click;
    /**
     * Defaults to false.
     */
    public boolean leftIconEnabled;
    /**
     * Defaults to false, so the divider is off unless requested.
     */
    public boolean dividerVisible;
    /**
     * The String fields start empty and never become null, because every setter for them checks
     * its argument and throws on null.
     */
    @NotNull
    public String leftText = "";
    /**
     * Stays null until a handler is given.
     */
    @Nullable
    public Function0<Unit> leftIconClick;
    @Nullable
    public Function0<Unit> leftTextClick;
    @NotNull
    public String mainTitle = "";
    @NotNull
    public String subTitle = "";
    /**
     * Left text starts hidden, while right text and right icon start visible.
     */
    public boolean leftTextVisible;
    @NotNull
    public String rightText = "";
    /**
     * Stays 0 until an icon is set through leftIcon or setLeftIcon.
     */
    public int leftIcon;
    /**
     * Handler for the right-side container, separate from the right icon and right text handlers.
     */
    @Nullable
    public Function0<Unit> rightContainerClick;
    /**
     * Stays 0 until set.
     */
    public int rightIconColor;
    /**
     * Defaults to the R.color.titleBarRightTextColor resource id.
     */
    public int rightTextColor = R.color.titleBarRightTextColor;
    public int rightIcon;
    @Nullable
    public Function0<Unit> rightIconClick;
    /**
     * Defaults to true.
     */
    public boolean rightIconVisible = true;
    @Nullable
    public Function0<Unit> rightIcon1Click;
    /**
     * Defaults to true.
     */
    public boolean rightTextVisible = true;
    @Nullable
    public Function0<Unit> rightTextClick;

    /**
     * Getters return the stored values unchanged; the Function0 getters may return null.
     */
    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    @Nullable
    public final Function0<Unit> getLeftIcon1Click() {
        return leftIcon1Click;
    }

    public final boolean getLeftIconEnabled() {
        return leftIconEnabled;
    }

    public final boolean getDividerVisible() {
        return dividerVisible;
    }

    @NotNull
    public final String getLeftText() {
        return leftText;
    }

    @Nullable
    public final Function0<Unit> getLeftIconClick() {
        return leftIconClick;
    }

    @Nullable
    public final Function0<Unit> getLeftTextClick() {
        return leftTextClick;
    }

    @NotNull
    public final String getMainTitle() {
        return mainTitle;
    }

    @NotNull
    public final String getSubTitle() {
        return subTitle;
    }

    public final boolean getLeftTextVisible() {
        return leftTextVisible;
    }

    public final boolean getRightIconVisible() {
        return rightIconVisible;
    }

    @NotNull
    public final String getRightText() {
        return rightText;
    }

    public final int getRightIconColor() {
        return rightIconColor;
    }

    public final int getRightTextColor() {
        return rightTextColor;
    }

    @Nullable
    public final Function0<Unit> getRightContainerClick() {
        return rightContainerClick;
    }

    @Nullable
    public final Function0<Unit> getRightIconClick() {
        return rightIconClick;
    }

    @Nullable
    public final Function0<Unit> getRightIcon1Click() {
        return rightIcon1Click;
    }

    public final boolean getRightTextVisible() {
        return rightTextVisible;
    }

    @Nullable
    public final Function0<Unit> getRightTextClick() {
        return rightTextClick;
    }

    public final int getRightIcon() {
        return rightIcon;
    }

    public final int getLeftIcon() {
        return leftIcon;
    }

    public final void setBackgroundColor(int i) {
        this.backgroundColor = i;
    }

    public final void setTitleColor(int i) {
        this.titleColor = i;
    }

    /**
     * The plain setters for handlers accept null, which is how a handler is cleared; the chained
     * forms further down reject null.
     */
    public final void setLeftIcon1Click(@Nullable Function0<Unit> nv) {
        this.leftIcon1Click = nv;
    }

    public final void setLeftIconEnabled(boolean z) {
        this.leftIconEnabled = z;
    }

    public final void setDividerVisible(boolean z) {
        this.dividerVisible = z;
    }

    /**
     * Throws when value is null, which keeps leftText non-null.
     */
    public final void setLeftText(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.leftText = value;
    }

    public final void setLeftIconClick(@Nullable Function0<Unit> nv) {
        this.leftIconClick = nv;
    }

    public final void setLeftTextClick(@Nullable Function0<Unit> nv) {
        this.leftTextClick = nv;
    }

    /**
     * setMainTitle and setSubTitle follow the same null rule, so getMainTitle and getSubTitle
     * never return null.
     */
    public final void setMainTitle(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.mainTitle = value;
    }

    public final void setSubTitle(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.subTitle = value;
    }

    public final void setLeftTextVisible(boolean z) {
        this.leftTextVisible = z;
    }

    public final void setRightIconVisible(boolean z) {
        this.rightIconVisible = z;
    }

    /**
     * Follows the same null rule as setLeftText.
     */
    public final void setRightText(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.rightText = value;
    }

    public final void setRightTextClick(@Nullable Function0<Unit> nv) {
        this.rightTextClick = nv;
    }

    /**
     * Colors and icons are plain ints, and any value given, including 0, is stored without
     * checking.
     */
    public final void setRightIconColor(int i) {
        this.rightIconColor = i;
    }

    public final void setRightIcon1Click(@Nullable Function0<Unit> nv) {
        this.rightIcon1Click = nv;
    }

    public final void setRightTextColor(int i) {
        this.rightTextColor = i;
    }

    public final void setRightTextVisible(boolean z) {
        this.rightTextVisible = z;
    }

    public final void setRightIconClick(@Nullable Function0<Unit> nv) {
        this.rightIconClick = nv;
    }

    public final void setRightContainerClick(@Nullable Function0<Unit> nv) {
        this.rightContainerClick = nv;
    }

    public final void setRightIcon(int i) {
        this.rightIcon = i;
    }

    public final void setLeftIcon(int i) {
        this.leftIcon = i;
    }

    /**
     * Each chained form sets one field and returns this same instance, not a copy.
     */
    @NotNull
    public final TitleBarConfig leftIconEnabled(boolean z) {
        this.leftIconEnabled = z;
        return this;
    }

    @NotNull
    public final TitleBarConfig leftIcon(@DrawableRes int i) {
        this.leftIcon = i;
        return this;
    }

    @NotNull
    public final TitleBarConfig leftText(@NotNull String leftText) {
        Intrinsics.checkNotNullParameter(leftText, "leftText");
        this.leftText = leftText;
        return this;
    }

    @NotNull
    public final TitleBarConfig mainTitle(@NotNull String mainTitle) {
        Intrinsics.checkNotNullParameter(mainTitle, "mainTitle");
        this.mainTitle = mainTitle;
        return this;
    }

    @NotNull
    public final TitleBarConfig subTitle(@NotNull String subTitle) {
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.subTitle = subTitle;
        return this;
    }

    @NotNull
    public final TitleBarConfig leftTextVisible(boolean z) {
        this.leftTextVisible = z;
        return this;
    }

    @NotNull
    public final TitleBarConfig rightIconVisible(boolean z) {
        this.rightIconVisible = z;
        return this;
    }

    /**
     * Sets rightText; the null check reports the argument under the name leftText.
     */
    @NotNull
    public final TitleBarConfig rightText(@NotNull String leftText) {
        Intrinsics.checkNotNullParameter(leftText, "leftText");
        this.rightText = leftText;
        return this;
    }

    @NotNull
    public final TitleBarConfig rightTextVisible(boolean z) {
        this.rightTextVisible = z;
        return this;
    }

    @NotNull
    public final TitleBarConfig rightIcon(@DrawableRes int i) {
        this.rightIcon = i;
        return this;
    }

    @NotNull
    public final TitleBarConfig backgroundColor(@DrawableRes int i) {
        this.backgroundColor = i;
        return this;
    }

    @NotNull
    public final TitleBarConfig dividerVisible(boolean z) {
        this.dividerVisible = z;
        return this;
    }

    @NotNull
    public final TitleBarConfig rightIconColor(@DrawableRes int i) {
        this.rightIconColor = i;
        return this;
    }

    @NotNull
    public final TitleBarConfig titleColor(@DrawableRes int i) {
        this.titleColor = i;
        return this;
    }

    /**
     * Rejects null; call setRightIconClick(null) to clear the handler.
     */
    @NotNull
    public final TitleBarConfig rightIconClick(@NotNull Function0<Unit> rightIconClick) {
        Intrinsics.checkNotNullParameter(rightIconClick, "rightIconClick");
        this.rightIconClick = rightIconClick;
        return this;
    }

    @NotNull
    public final TitleBarConfig leftIconClick(@NotNull Function0<Unit> leftIconClick) {
        Intrinsics.checkNotNullParameter(leftIconClick, "leftIconClick");
        this.leftIconClick = leftIconClick;
        return this;
    }

    @NotNull
    public final TitleBarConfig leftTextClick(@NotNull Function0<Unit> leftTextClick) {
        Intrinsics.checkNotNullParameter(leftTextClick, "leftTextClick");
        this.leftTextClick = leftTextClick;
        return this;
    }

    @NotNull
    public final TitleBarConfig rightContainerClick(@NotNull Function0<Unit> rightContainerClick) {
        Intrinsics.checkNotNullParameter(rightContainerClick, "rightContainerClick");
        this.rightContainerClick = rightContainerClick;
        return this;
    }

    @NotNull
    public final TitleBarConfig rightIcon1Click(@NotNull Function0<Unit> rightIcon1Click) {
        Intrinsics.checkNotNullParameter(rightIcon1Click, "rightIcon1Click");
        this.rightIcon1Click = rightIcon1Click;
        return this;
    }

    @NotNull
    public final TitleBarConfig rightTextClick(@NotNull Function0<Unit> rightTextClick) {
        Intrinsics.checkNotNullParameter(rightTextClick, "rightTextClick");
        this.rightTextClick = rightTextClick;
        return this;
    }

    @NotNull
    public final TitleBarConfig leftIcon1Click(@NotNull Function0<Unit> leftIcon1Click) {
        Intrinsics.checkNotNullParameter(leftIcon1Click, "leftIcon1Click");
        this.leftIcon1Click = leftIcon1Click;
        return this;
    }

}
