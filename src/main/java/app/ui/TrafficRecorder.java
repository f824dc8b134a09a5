/*
 * Collects per-package traffic samples, merges near-duplicates in a shared in-memory list, and
 * writes each batch to the "traffic" SQLite table. onTrafficSample scales the byte count and
 * passes it to recordTraffic, which filters the sample and merges it under bufferLock. The sample
 * that finds the list empty schedules a task on the shared DelayedExecutor. That task runs 5
 * seconds later, snapshots and clears the list, and inserts the snapshot in one transaction under
 * TrafficDbHelper.DB_LOCK. Network type, imsi and the last sample time are static state shared by
 * all callers.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrafficRecorder {
    public static DelayedExecutor scheduler;
    /**
     * A value of -1 means unknown; resolveNetworkType fills it on first use, and
     * refreshNetworkType overwrites it.
     */
    public static volatile int cachedNetworkType;
    public static final Object bufferLock;
    /**
     * Time of the last tracked received sample, used by adjustBytes to measure the gap; it starts
     * at class load time.
     */
    public static long lastFlushTime;
    public static List<TrafficRecord> pendingRecords;
    public static String imsi;
    public static TrafficDbHelper dbHelper;

    public static class TrafficRecord {
        public String packageName;
        public long timestamp;
        public int networkType;
        public int received;
        public String imsi;
        public long bytes;

        public TrafficRecord(String packageName, long timestamp, int networkType, int received, String imsi, long bytes) {
            this.packageName = packageName;
            this.timestamp = timestamp;
            this.networkType = networkType;
            this.received = received;
            this.imsi = imsi;
            this.bytes = bytes;
        }

        /**
         * Records merge when package, imsi, network type and direction all match and their
         * timestamps are at most 5000 ms apart; for example 1000 and 6000 match, but 1000 and 6001
         * do not.
         */
        public boolean isSameAs(TrafficRecord trafficRecord) {
            return TextUtils.equals(trafficRecord.packageName, this.packageName)
                    && TextUtils.equals(trafficRecord.imsi, this.imsi)
                    && trafficRecord.networkType == this.networkType
                    && trafficRecord.received == this.received
                    && Math.abs(trafficRecord.timestamp - this.timestamp) <= 5000;
        }
    }

    static {
        scheduler = new DelayedExecutor(true);
        cachedNetworkType = -1;
        lastFlushTime = System.currentTimeMillis();
        bufferLock = new Object();
        pendingRecords = Collections.synchronizedList(new ArrayList());
        imsi = "";
        dbHelper = null;
    }

    public TrafficRecorder() {
    }

    public static synchronized String getImsi(Context context) {
        // Returns the stored imsi or an empty string; the context argument is not read.
        return !TextUtils.isEmpty(imsi) ? imsi : "";
    }

    public static void saveRecords(Context context, List<TrafficRecord> list) {
        try {
            synchronized (TrafficDbHelper.DB_LOCK) {
                SQLiteDatabase writableDatabase = getDbHelper(context).getWritableDatabase();
                // All inserts of a batch commit together; if anything throws, endTransaction runs
                // without setTransactionSuccessful, so the batch rolls back and the error is
                // logged rather than rethrown.
                writableDatabase.beginTransaction();
                try {
                    for (TrafficRecord trafficRecord : list) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("package_name", trafficRecord.packageName);
                        contentValues.put("message_ts", Long.valueOf(trafficRecord.timestamp));
                        contentValues.put("network_type", Integer.valueOf(trafficRecord.networkType));
                        contentValues.put("bytes", Long.valueOf(trafficRecord.bytes));
                        contentValues.put("rcv", Integer.valueOf(trafficRecord.received));
                        contentValues.put("imsi", trafficRecord.imsi);
                        writableDatabase.insert("traffic", null, contentValues);
                    }
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        } catch (Throwable e) {
            Logger2.logError(e);
        }
    }

    public static synchronized void setImsi(String value) {
        // Keeps the previous value when ConfigUtils.isImsiDisabled() is true or the new value is
        // null or empty.
        if (!ConfigUtils.isImsiDisabled() && !TextUtils.isEmpty(value)) {
            imsi = value;
        }
    }

    /**
     * Adds the bytes into the first matching pending record instead of appending a new entry;
     * recordTraffic calls this while holding bufferLock.
     */
    public static void mergeRecord(TrafficRecord trafficRecord) {
        for (TrafficRecord existing : pendingRecords) {
            if (existing.isSameAs(trafficRecord)) {
                existing.bytes += trafficRecord.bytes;
                return;
            }
        }
        pendingRecords.add(trafficRecord);
    }

    public static void recordTraffic(Context context, String packageName, long bytes, boolean received, long timestamp) {
        // A sample is kept only when the running app has one fixed package name and the sample
        // belongs to a different package; a null context or empty packageName is dropped.
        if (context == null
                || TextUtils.isEmpty(packageName)
                || !"com.xiaomi.xmsf".equals(context.getPackageName())
                || "com.xiaomi.xmsf".equals(packageName)) {
            return;
        }
        int networkType = resolveNetworkType(context);
        if (-1 == networkType) {
            return;
        }
        boolean isEmpty;
        synchronized (bufferLock) {
            isEmpty = pendingRecords.isEmpty();
            // The imsi is stored only for network type 0, and other types store an empty string;
            // received is stored as 1 or 0.
            mergeRecord(new TrafficRecord(packageName, timestamp, networkType, received ? 1 : 0, networkType == 0 ? getImsi(context) : "", bytes));
        }
        if (isEmpty) {
            // the first record of a batch schedules the write of everything collected in the next 5 seconds
            scheduler.schedule(new DelayedExecutor.FetchTask() {
                @Override
                public void runTask() {
                    List records;
                    synchronized (bufferLock) {
                        // Copying and clearing under bufferLock lets new samples start a fresh
                        // batch while this snapshot is written outside the lock.
                        records = new ArrayList(pendingRecords);
                        pendingRecords.clear();
                    }
                    flushRecords(context, records);
                }
            }, 5000L);
        }
    }

    public static TrafficDbHelper getDbHelper(Context context) {
        if (dbHelper != null) {
            return dbHelper;
        }
        dbHelper = new TrafficDbHelper(context);
        return dbHelper;
    }

    public static int resolveNetworkType(Context context) {
        // A -1 result leaves the cache unknown, so the next call queries again.
        if (cachedNetworkType == -1) {
            cachedNetworkType = queryNetworkType(context);
        }
        return cachedNetworkType;
    }

    public static void refreshNetworkType(Context context) {
        cachedNetworkType = queryNetworkType(context);
    }

    public static int queryNetworkType(Context context) {
        NetworkInfoWrapper info = HttpUtils.getNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    public static void onTrafficSample(Context context, String packageName, long bytes, boolean received, boolean trackInterval, long timestamp) {
        int networkType = resolveNetworkType(context);
        recordTraffic(context, packageName, adjustBytes(networkType, bytes, received, timestamp, trackInterval), received, timestamp);
    }

    /**
     * Doubles a received sample above 1024 bytes that comes more than 30 seconds after the previous one,
     * otherwise scales the count by 1.3 on network type 0 and by 1.1 on the others.
     */
    public static long adjustBytes(int networkType, long bytes, boolean received, long timestamp, boolean trackInterval) {
        // Only tracked received samples move lastFlushTime; for example, with a previous time of
        // 0, a timestamp of 40000 and 2000 bytes, the result is 4000.
        if (received && trackInterval) {
            long previous = lastFlushTime;
            lastFlushTime = timestamp;
            if (timestamp - previous > 30000L && bytes > 1024L) {
                return bytes * 2L;
            }
        }
        // Integer division truncates: 1000 bytes becomes 1300 on type 0 and 1100 otherwise, while
        // 5 bytes becomes 6 and 5 respectively.
        return bytes * (networkType == 0 ? 13 : 11) / 10L;
    }

    public static void flushRecords(Context context, List<TrafficRecord> list) {
        saveRecords(context, list);
    }

    public static int utf8Length(String value) {
        try {
            // Falls back to the platform default charset only if UTF-8 is reported unsupported.
            return value.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException e) {
            return value.getBytes().length;
        }
    }
}
