/*
 * Value holder for a total and a current duration. It has a zero-default constructor, a copy
 * helper, and equality and hashing over both values.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
// 数据类 BasePlayProgressModel，表示播放总时长和当前播放时长
public final class BasePlayProgressModel {
    // 总时长与当前时长
    public long totalDuration;
    public long currentDuration;

    // 无参构造函数，两个时长默认为 0
    public BasePlayProgressModel() {
        // Mask 3 selects both defaults, so both durations start at 0.
        this(0L, 0L, 3, null);
    }

    public final long getTotalDuration() {
        return this.totalDuration;
    }

    public final long getCurrentDuration() {
        return this.currentDuration;
    }

    @NotNull
    public final BasePlayProgressModel copy(long totalDuration, long currentDuration) {
        return new BasePlayProgressModel(totalDuration, currentDuration);
    }

    /**
     * Bit 1 keeps the model's totalDuration and bit 2 its currentDuration. For example, mask 1
     * with current 500 copies the old total and sets current to 500.
     */
    public static BasePlayProgressModel copy$default(BasePlayProgressModel model, long totalDuration, long currentDuration, int mask, Object unused) {
        if ((mask & 1) != 0) {
            totalDuration = model.totalDuration;
        }

        if ((mask & 2) != 0) {
            currentDuration = model.currentDuration;
        }

        return model.copy(totalDuration, currentDuration);
    }

    /**
     * Same value as getTotalDuration; getCurrent likewise returns currentDuration.
     */
    public final long getTotal() {
        return this.totalDuration;
    }

    public final long getCurrent() {
        return this.currentDuration;
    }

    /**
     * Nothing ties current to total here, so current may be set above total or below zero.
     */
    public final void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    public final void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BasePlayProgressModel)) {
            return false;
        } else {
            BasePlayProgressModel model = (BasePlayProgressModel)other;
            if (this.totalDuration != model.totalDuration) {
                return false;
            } else {
                return this.currentDuration == model.currentDuration;
            }
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds each value to an int; for total 5000 and current 1200 the result is
        // 5000 * 31 + 1200 = 156200.
        return Long.hashCode(this.totalDuration) * 31 + Long.hashCode(this.currentDuration);
    }

    @Override
    @NotNull
    public String toString() {
        return "BasePlayProgressModel(totalDuration=" + this.totalDuration + ", currentDuration=" + this.currentDuration + ')';
    }

    // 构造函数
    public BasePlayProgressModel(long totalDuration, long currentDuration) {
        this.totalDuration = totalDuration;
        this.currentDuration = currentDuration;
    }

    // 带默认参数掩码的构造函数
    public BasePlayProgressModel(long totalDuration, long currentDuration,
                                 int mask, DefaultConstructorMarker
                                         marker) {
        // A set bit replaces its argument with 0 before delegating, e.g. mask 2 with 9000 and 300
        // gives total 9000, current 0.
        this((mask & 1) != 0 ? 0L : totalDuration, (mask & 2) != 0 ? 0L : currentDuration);
    }
}
