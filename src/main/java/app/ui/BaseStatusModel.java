/*
 * Holds a load state and an optional tip message as a value. equals and hashCode compare both
 * fields. copy and copyWithDefaults build new instances. The fields are public and have setters,
 * though, so an instance can also be changed in place. Changing it after it has been used as a
 * hash key changes its hash.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * 用于加载状态
 **/
public final class BaseStatusModel {
    @NotNull
    public ShowState netStatus;
    @Nullable
    public String msgTips;


    @NotNull
    public final ShowState getNetStatus() {
        return netStatus;
    }


    @Nullable
    public final String getMsgTips() {
        return msgTips;
    }


    public BaseStatusModel(@NotNull ShowState netStatus, @Nullable String msgTips) {
        // Rejects a null netStatus by throwing, with the parameter name in the message.
        Intrinsics.checkNotNullParameter(netStatus, "netStatus");
        this.netStatus = netStatus;
        this.msgTips = msgTips;
    }

    // 默认参数构造：mask第2位为1时msgTips取null
    public BaseStatusModel(ShowState netStatus, String msgTips, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Only bit 2 is checked: it replaces msgTips with null, and netStatus is always passed
        // through.
        this(netStatus, (mask & 2) != 0 ? null : msgTips);
    }

    // mask中置位的参数沿用原对象的值
    public static BaseStatusModel copyWithDefaults(BaseStatusModel model, ShowState netStatus, String msgTips, int mask, Object marker) {
        // With mask 1, model.netStatus is kept and the new msgTips is taken. With mask 3, the copy
        // equals model. The marker is ignored.
        return model.copy((mask & 1) != 0 ? model.netStatus : netStatus, (mask & 2) != 0 ? model.msgTips : msgTips);
    }

    @NotNull
    public final BaseStatusModel copy(@NotNull ShowState netStatus, @Nullable String msgTips) {
        // Always returns a new instance, even when the values match this one.
        return new BaseStatusModel(netStatus, msgTips);
    }


    @NotNull
    public final ShowState getNetStatusValue() {
        return netStatus;
    }

    @Nullable
    public final String getMsgTipsValue() {
        return msgTips;
    }

    public final void setMsgTips(@Nullable String msgTips) {
        // Null is allowed here, unlike in setNetStatus.
        this.msgTips = msgTips;
    }

    public final void setNetStatus(@NotNull ShowState netStatus) {
        // Applies the same non-null rule as the constructor; "<set-?>" is the parameter name used
        // in the error message.
        Intrinsics.checkNotNullParameter(netStatus, "<set-?>");
        this.netStatus = netStatus;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseStatusModel)) {
            return false;
        }
        BaseStatusModel model = (BaseStatusModel) other;
        // netStatus is compared by reference, and msgTips by value, with two nulls counted as
        // equal.
        if (netStatus != model.netStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(msgTips, model.msgTips)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals netStatus.hashCode() * 31 plus the tips hash; a null tips value adds 0, which
        // agrees with equals treating two nulls as equal.
        int result = netStatus.hashCode() * 31;
        String tips = msgTips;
        return result + (tips == null ? 0 : tips.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        ShowState status = netStatus;
        String tips = msgTips;
        return "BaseStatusModel(netStatus=" + status + ", msgTips=" + tips + ")";
    }
}
