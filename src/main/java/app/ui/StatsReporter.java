/*
 * Builds statistics events from StatsHost, fills key, duration, detail and value, and reports them
 * back through the same host. Timed stats work in pairs: recordStatStart stores a start time in
 * StatStartTimes under a key packed with its type, and recordStatEnd turns the elapsed time into a
 * duration and removes the entry. pingIfStale and recordPing use this pair for ping round-trip
 * time, and the error recorders classify an exception into a code and description through
 * ErrorCodes.
 */
package app.ui;

import android.os.SystemClock;

import com.xiaomi.push.service.XMPushService;

import java.util.Hashtable;

public class StatsReporter {
    public static final int pingRttKey = StatsEventType.PING_RTT.getValue();
    /**
     * Zero means no ping has started yet; otherwise it holds an elapsedRealtime reading.
     */
    public static long lastPingTime = 0;

    public static byte[] getLastPacketBytes() {
        XmPacket packet = StatsHost.getInstance().getLastPacket();
        return packet != null ? PushUtils.toBytes(packet) : null;
    }

    public static void pingIfStale() {
        // Starts at most one ping timing every two hours (7,200,000 ms) by the monotonic clock;
        // the durations themselves use wall-clock time.
        if (lastPingTime == 0 || SystemClock.elapsedRealtime() - lastPingTime > 2 * 60 * 60 * 1000) {
            lastPingTime = SystemClock.elapsedRealtime();
            recordStatStart(0, pingRttKey);
        }
    }

    public static void recordChannelStat(int value) {
        StatsEvent evt = StatsHost.getInstance().createEvent();

        evt.setKey(StatsEventType.CHANNEL_STATS_COUNTER.getValue());
        evt.setValue(value);
        StatsHost.getInstance().report(evt);
    }

    public static class StatStartTimes {
        /**
         * Shared between start and end calls, which are both synchronized on StatsReporter.
         */
        public static Hashtable<Integer, Long> startTimes = new Hashtable<Integer, Long>();
    }

    // The type is stored in the top byte, the key in the lower 24 bits
    public static synchronized void recordStatStart(int type, int key) {
        // 16777215 is the largest 24-bit value and is itself rejected. For type 1 and key 5 the
        // packed key is 16777216 + 5 = 16777221. A second start for the same key overwrites the
        // first time.
        if (key < 16777215) {
            StatStartTimes.startTimes.put((((type << 24) | key)), System.currentTimeMillis());
        } else {
            Logger2.logError("stats key should less than 16777215");
        }
    }

    public static void recordStat(int type, int key, int times, String description, int value) {
        StatsEvent event = StatsHost.getInstance().createEvent();
        // The byte cast keeps only the low 8 bits of type.
        event.setType((byte) type);
        event.setKey(key);
        event.setDuration(times);
        event.setDetail(description);
        event.setValue(value);
        StatsHost.getInstance().report(event);
    }

    /**
     * Hands the service and client to a new PushBindTask and starts it; nothing is recorded here.
     */
    public static void reportStats(XMPushService service, com.xiaomi.push.service.OooO0Oo.OooO0O0 client) {
        new PushBindTask(service, client).start();
    }

    public static synchronized void recordStatEnd(int type, int key, String detail, int value) {
        long cost = System.currentTimeMillis();
        final int fullKey = ((type << 24) | key);
        // Without a matching start nothing is reported. The event gets the unpacked key and no
        // type, and the entry is removed after reporting, so a second end for the same key logs an
        // error.
        if (StatStartTimes.startTimes.containsKey(fullKey)) {
            StatsEvent evt = StatsHost.getInstance().createEvent();
            evt.setKey(key);
            evt.setDuration((int) (cost - StatStartTimes.startTimes.get(fullKey)));
            evt.setDetail(detail);
            // -1 means leave the value unset, as recordPing does.
            if (value > -1) {
                evt.setValue(value);
            }
            StatsHost.getInstance().report(evt);
            StatStartTimes.startTimes.remove(fullKey);
        } else {
            Logger2.logError("stats key not found");
        }
    }

    public static void recordGslbResult(String domain, int cost, Exception localException) {
        StatsEvent statsEvent = StatsHost.getInstance().createEvent();
        if (StatsHost.getService() != null && StatsHost.getService().context != null) {
            statsEvent.setValue(HttpUtils.isInternetAvailable(StatsHost.getService().context) ? 1 : 0);
        }
        // A positive cost marks success; zero or negative is treated as a failure classified from
        // the exception.
        if (cost > 0) {
            statsEvent.setKey(StatsEventType.GSLB_REQUEST_SUCCESS.getValue());
            statsEvent.setDetail(domain);
            statsEvent.setDuration(cost);
            StatsHost.getInstance().report(statsEvent);
        } else {
            // Any NullPointerException while classifying or reporting drops the event silently.
            try {
                ErrorCodes.Result errInfo = ErrorCodes.classify(localException);
                statsEvent.setKey(errInfo.code.getValue());
                statsEvent.setDescription(errInfo.description);
                statsEvent.setDetail(domain);
                StatsHost.getInstance().report(statsEvent);
            } catch (NullPointerException ignored) {
            }
        }
    }

    public static void recordErrorStat(String domain, Exception localException) {
        try {
            ErrorCodes.Result errInfo = ErrorCodes.classifyNetwork(localException);
            String reason = errInfo.description;
            StatsEvent statsEvent = StatsHost.getInstance().createEvent();
            statsEvent.setKey(errInfo.code.getValue());
            statsEvent.setDescription(reason);
            statsEvent.setDetail(domain);
            if (StatsHost.getService() != null && StatsHost.getService().context != null) {
                statsEvent.setValue(HttpUtils.isInternetAvailable(StatsHost.getService().context) ? 1 : 0);
            }
            StatsHost.getInstance().report(statsEvent);
        } catch (NullPointerException ignored) {
        }
    }

    public static void recordPing() {
        recordStatEnd(0, pingRttKey, null, -1);
    }

    public static void recordOtherErrorStat(String domain, Exception localException) {
        try {
            ErrorCodes.Result errInfo = ErrorCodes.classifyOther(localException);
            StatsEvent statsEvent = StatsHost.getInstance().createEvent();
            statsEvent.setKey(errInfo.code.getValue());
            statsEvent.setDescription(errInfo.description);
            statsEvent.setDetail(domain);
            if (StatsHost.getService() != null && StatsHost.getService().context != null) {
                statsEvent.setValue(HttpUtils.isInternetAvailable(StatsHost.getService().context) ? 1 : 0);
            }
            StatsHost.getInstance().report(statsEvent);
        } catch (NullPointerException ignored) {
        }
    }
}
