/*
 * Measures how long the device had network and how long the channel was up, and reports both as an
 * online-rate event. It also logs the traffic counted for the app's uid. Connection callbacks
 * drive it: success records the network type, while errors, failures and cancels call
 * updateDuration. That method folds open intervals into the running totals and decides when to
 * report. Times come from elapsedRealtime, and a start time of zero means that interval is not
 * running.
 */
package app.ui;

import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

public class ConnectionStats2 implements SendStatusListener {

    public String connectionPoint;
    public BaseConnection connection;
    public long netDuration = 0L;
    public long channelDuration = 0L;
    public long netStartTime = 0L;
    public long channelStartTime = 0L;
    public int errorCode;
    public Exception lastException;
    public XMPushService service;
    public long lastTxBytes = 0L;
    public long lastRxBytes = 0L;

    public ConnectionStats2(XMPushService service) {
        this.service = service;
        this.connectionPoint = "";
        // Counters are reset before the traffic baseline is read; both byte counts become -1 when
        // TrafficStats throws.
        this.resetCounters();
        int uid = Process.myUid();
        try {
            this.lastRxBytes = TrafficStats.getUidRxBytes(uid);
            this.lastTxBytes = TrafficStats.getUidTxBytes(uid);
        } catch (Exception e) {
            Logger2.logDebug("Failed to obtain traffic data during initialization: " + e);
            this.lastTxBytes = lastRxBytes = -1L;
        }
    }

    /**
     * Zeroes totals and starts, then restarts the net timer only if the network is available and
     * the channel timer only if service.c_4() returns true.
     */
    private void resetCounters() {
        netDuration = 0L;
        channelDuration = 0L;
        netStartTime = 0L;
        channelStartTime = 0L;
        long currentTime = SystemClock.elapsedRealtime();
        if (HttpUtils.isNetworkAvailable(service)) {
            netStartTime = currentTime;
        }
        if (service.c_4()) {
            channelStartTime = currentTime;
        }
    }

    public Exception getLastException() {
        return this.lastException;
    }

    public synchronized void updateDuration() {
        if (service == null) {
            return;
        }
        String networkTypeName = HttpUtils.getNetworkTypeName(service);
        boolean isNetworkAvailable = HttpUtils.isInternetAvailable(service);
        long currentTime = SystemClock.elapsedRealtime();
        // Each open interval is added to its total and closed; for example a net start of 100000
        // with now at 160000 adds 60000 ms.
        if (netStartTime > 0L) {
            netDuration = netDuration + (currentTime - this.netStartTime);
            netStartTime = 0L;
        }
        if (channelStartTime != 0L) {
            channelDuration = channelDuration + (currentTime - this.channelStartTime);
            channelStartTime = 0L;
        }
        if (isNetworkAvailable) {
            // Reports when the network type changed after more than 30 s online, or whenever
            // online time passes 90 minutes (5400000 ms); 45 s on one type followed by a different
            // type triggers a report.
            if ((!TextUtils.equals(this.connectionPoint, networkTypeName) && this.netDuration > 30000L) || this.netDuration > 5400000L) {
                flushStats();
            }
            connectionPoint = networkTypeName;
            // flushStats may already have restarted the net timer through resetCounters, so that
            // start is kept rather than overwritten.
            if (netStartTime == 0L) {
                netStartTime = currentTime;
            }
            if (service.c_4()) {
                channelStartTime = currentTime;
            }
        }
    }

    public final synchronized void flushStats() {
        Logger2.logInfo("stat connpt = " + this.connectionPoint + " netDuration = " + this.netDuration + " ChannelDuration = " + this.channelDuration + " channelConnectedTime = " + this.channelStartTime);

        StatsEvent event = new StatsEvent();
        event.index = 0;
        event.setStatKey(StatKey.CHANNEL_ONLINE_RATE.getCode());
        event.setConnectionPoint(this.connectionPoint);
        // Durations are sent in whole seconds, truncated, so 59999 ms reports as 59.
        event.setTimestamp((int) (System.currentTimeMillis() / 1000L));
        event.setNetDuration((int) (this.netDuration / 1000L));
        event.setChannelDuration((int) (this.channelDuration / 1000L));
        StatsHost.getInstance().report(event);
        resetCounters();
    }

    @Override
    public void onSuccess(BaseConnection conn) {
        this.errorCode = 0;
        this.lastException = null;
        this.connection = conn;
        this.connectionPoint = HttpUtils.getNetworkTypeName(this.service);
        StatsReporter.recordStatStart(0, StatKey.CONN_SUCCESS.getCode());
    }

    @Override
    public void onError(BaseConnection conn, Exception e) {
        boolean isNetworkAvaiable = HttpUtils.isInternetAvailable(service);
        int errorCode = StatKey.CHANNEL_CON_FAIL.getCode();
        StatsReporter.recordStat(0, errorCode, 1, conn.getHost(), isNetworkAvaiable ? 1 : 0);
        updateDuration();
    }

    @Override
    public void onFailure(BaseConnection connection, int error, Exception exception) {
        // Only the first failure since the last success is kept and reported, because onSuccess is
        // what clears both fields.
        if (this.errorCode == 0 && this.lastException == null) {
            this.errorCode = error;
            this.lastException = exception;
            StatsReporter.recordOtherErrorStat(connection.getHost(), exception);
        }
        // For error 22 the channel is credited only up to the connection's last active time plus
        // half the max idle time, with a negative gap clamped to zero.
        if (error == 22 && this.channelStartTime != 0L) {
            long lastActiveTime = connection.getLastActiveTime() - this.channelStartTime;
            long delta = lastActiveTime < 0L ? 0L : lastActiveTime;
            this.channelDuration = (this.channelDuration + (delta + SmackConfig.getMaxIdleTime() / 2));
            this.channelStartTime = 0L;
        }
        updateDuration();
        int uid = Process.myUid();
        long rxBytes = 0L;
        long txBytes = 0L;
        try {
            rxBytes = TrafficStats.getUidRxBytes(uid);
            txBytes = TrafficStats.getUidTxBytes(uid);
        } catch (Exception e) {
            Logger2.logDebug("Failed to obtain traffic data: " + e);
            txBytes = rxBytes = -1L;
        }
        // The logged values are bytes since the previous sample, and this sample then becomes the
        // new baseline.
        Logger2.logInfo("Stats rx=" + (rxBytes - this.lastRxBytes) + ", tx=" + (txBytes - this.lastTxBytes));
        this.lastRxBytes = rxBytes;
        this.lastTxBytes = txBytes;
    }

    @Override
    public void onCancel(BaseConnection conn) {
        updateDuration();
        // Once the intervals are closed, channel timing restarts from this moment without checking
        // service.c_4().
        channelStartTime = SystemClock.elapsedRealtime();
        StatsReporter.recordStatEnd(0, StatKey.CONN_SUCCESS.getCode(), conn.getHost(), conn.getPort());
    }
}
