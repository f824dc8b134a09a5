/*
 * A plain mutable holder for power statistics: up, down, ping and pong counts, each split into an
 * off and an on value, the off and on durations, a start and end time, and two version codes. Each
 * field is public and has a getter and a setter, so callers may use either; nothing here checks or
 * derives a value. toString lists every field with the off values first, then the on values, then
 * the times and version codes.
 */
package app.ui;

public class PowerStatsModel {
    /**
     * The eight counters pair an off and an on value for each of up, down, ping and pong; the
     * class never sums or compares them.
     */
    public int offUpCount;
    public int offDownCount;
    public int onDownCount;
    public int onUpCount;
    public int offPingCount;
    public int onPingCount;
    public int offPongCount;
    public int onPongCount;
    /**
     * The durations are longs while the counters are ints; no method here relates the durations to
     * startTime and endTime.
     */
    public long onDuration;
    public long offDuration;
    public long startTime;
    public long endTime;
    /**
     * Like every other field, these two are set only by callers; the class never fills them
     * itself.
     */
    public int xmsfVc;
    public int androidVc;

    /**
     * Leaves every count, duration, time and code at zero until a caller sets it.
     */
    public PowerStatsModel() {
    }

    public void setOffUpCount(int offUpCount) {
        this.offUpCount = offUpCount;
    }

    public int getOffDownCount() {
        return offDownCount;
    }

    public void setOffDownCount(int offDownCount) {
        this.offDownCount = offDownCount;
    }

    public int getOnUpCount() {
        return onUpCount;
    }

    public int getOnDownCount() {
        return onDownCount;
    }

    public int getOnPingCount() {
        return onPingCount;
    }

    public void setOnPingCount(int onPingCount) {
        this.onPingCount = onPingCount;
    }

    public int getOnPongCount() {
        return onPongCount;
    }

    public int getOffPingCount() {
        return offPingCount;
    }

    public void setOffPingCount(int offPingCount) {
        this.offPingCount = offPingCount;
    }

    public int getOffPongCount() {
        return offPongCount;
    }

    public void setOffPongCount(int offPongCount) {
        this.offPongCount = offPongCount;
    }

    public int getOffUpCount() {
        return offUpCount;
    }

    public long getOffDuration() {
        return offDuration;
    }

    public void setOffDuration(long offDuration) {
        this.offDuration = offDuration;
    }

    public long getOnDuration() {
        return onDuration;
    }

    public void setOnDuration(long onDuration) {
        this.onDuration = onDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOnUpCount(int onUpCount) {
        this.onUpCount = onUpCount;
    }

    public void setOnDownCount(int onDownCount) {
        this.onDownCount = onDownCount;
    }

    public void setOnPongCount(int onPongCount) {
        this.onPongCount = onPongCount;
    }

    public void setXmsfVc(int xmsfVc) {
        this.xmsfVc = xmsfVc;
    }

    public int getXmsfVc() {
        return xmsfVc;
    }

    public int getAndroidVc() {
        return androidVc;
    }

    public void setAndroidVc(int androidVc) {
        this.androidVc = androidVc;
    }

    @Override
    public String toString() {
        // The output order differs from the declaration order: the off fields come first, then the
        // on fields, then the times and codes.
        return "PowerStatsModel{" +
                "offUpCount=" + offUpCount +
                ", offDownCount=" + offDownCount +
                ", offPingCount=" + offPingCount +
                ", offPongCount=" + offPongCount +
                ", offDuration=" + offDuration +
                ", onUpCount=" + onUpCount +
                ", onDownCount=" + onDownCount +
                ", onPingCount=" + onPingCount +
                ", onPongCount=" + onPongCount +
                ", onDuration=" + onDuration +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", xmsfVc=" + xmsfVc +
                ", androidVc=" + androidVc +
                "}";
    }

}
