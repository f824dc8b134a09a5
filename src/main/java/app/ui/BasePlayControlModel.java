/*
 * Value holder for a play control: whether the play button shows and the action run on click. It
 * has defaulting constructors, a copy helper, and equality and hashing over both fields.
 */
package app.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
// 创建数据类 BasePlayControlModel，表示播放状态和是否显示播放按钮
public final class BasePlayControlModel {
    // 控制是否显示播放按钮的变量
    public boolean showPlay;

    @NotNull
    public Function0<Unit> clickFun;

    // 无参构造函数，showPlay 默认为 false，clickFun 默认为空操作
    public BasePlayControlModel() {
        // Mask 3 sets both default bits, so the null passed for clickFun is never stored;
        // DefaultClickFun.INSTANCE is used instead.
        this(false, null, 3, null);
    }

    public final boolean getShowPlay() {
        return this.showPlay;
    }

    @NotNull
    public final Function0<Unit> getClickFun() {
        return this.clickFun;
    }

    @NotNull
    public final BasePlayControlModel copy(boolean showPlay, @NotNull Function0<Unit> clickFun) {
        Intrinsics.checkNotNullParameter(clickFun, "clickFun");
        return new BasePlayControlModel(showPlay, clickFun);
    }

    /**
     * Each set bit keeps the model's current field instead of the argument: bit 1 keeps showPlay,
     * bit 2 keeps clickFun. For example, mask 2 with showPlay true yields a shown copy with the
     * same action.
     */
    public static BasePlayControlModel copy$default(BasePlayControlModel model, boolean showPlay, Function0 clickFun, int mask, Object unused) {
        if ((mask & 1) != 0) {
            showPlay = model.showPlay;
        }

        if ((mask & 2) != 0) {
            clickFun = model.clickFun;
        }

        return model.copy(showPlay, clickFun);
    }

    /**
     * Returns the same field as getClickFun.
     */
    @NotNull
    public final Function0<Unit> getClickFunction() {
        return this.clickFun;
    }

    public final void setClickFun(@NotNull Function0<Unit> clickFun) {
        Intrinsics.checkNotNullParameter(clickFun, "<set-?>");
        this.clickFun = clickFun;
    }

    /**
     * Returns the same field as getShowPlay.
     */
    public final boolean isShowPlay() {
        return this.showPlay;
    }

    public final void setShowPlay(boolean showPlay) {
        this.showPlay = showPlay;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BasePlayControlModel)) {
            return false;
        } else {
            BasePlayControlModel model = (BasePlayControlModel)other;
            if (this.showPlay != model.showPlay) {
                return false;
            } else {
                // Actions are compared with their own equals, so models differing only in action
                // objects are unequal unless those objects report equality.
                return Intrinsics.areEqual(this.clickFun, model.clickFun);
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a shown model hashes to 1231
        // * 31 plus the action's hash.
        return Boolean.hashCode(this.showPlay) * 31 + this.clickFun.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "BasePlayControlModel(showPlay=" + this.showPlay + ", clickFun=" + this.clickFun + ')';
    }

    // 构造函数
    public BasePlayControlModel(boolean showPlay, @NotNull Function0<Unit> clickFun) {
        Intrinsics.checkNotNullParameter(clickFun, "clickFun");
        this.showPlay = showPlay;
        this.clickFun = clickFun;
    }

    // 带默认参数掩码的构造函数
    public BasePlayControlModel(boolean showPlay, Function0 clickFun, int mask, DefaultConstructorMarker marker) {
        // Default bits are applied before delegating, e.g. mask 1 with showPlay true still stores
        // false but keeps the given action.
        this((mask & 1) != 0 ? false : showPlay, (mask & 2) != 0 ? DefaultClickFun.INSTANCE : clickFun);
    }
}
