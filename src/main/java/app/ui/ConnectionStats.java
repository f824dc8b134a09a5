/*
 * Plain counters for one connection, all in public fields. duration and pingInterval grow through
 * their add methods, count grows by one per increment, connectTime is overwritten by its setter,
 * and the network state is read live each time.
 */
package app.ui;

public class ConnectionStats {
    /**
     * Wall-clock milliseconds, captured once when the object is built and never changed
     * afterwards.
     */
    public final long createdAt = System.currentTimeMillis();
    public long duration;

    public long getDuration() {
        return duration;
    }

    /**
     * Not stored: each call asks NetworkStatus again and maps connected to 1 and anything else to
     * 0.
     */
    public int getNetworkState() {
        return NetworkStatus.isConnected() ? 1 : 0;
    }

    public long connectTime;

    public long getConnectTime() {
        return connectTime;
    }

    public long count;

    public void incrementCount() {
        this.count++;
    }

    public void setConnectTime(long value) {
        this.connectTime = value;
    }


    public long pingInterval;

    public void addPingInterval(long value) {
        this.pingInterval += value;
    }

    public long getPingInterval() {
        return pingInterval;
    }

    public long getCount() {
        return count;
    }

    public void addDuration(long value) {
        this.duration += value;
    }
}
