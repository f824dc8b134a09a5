/*
 * Keeps a process-wide in-memory list of keyed counters, plus string extras persisted in the
 * "mipush_extra" SharedPreferences file. getInstance creates one instance lazily, using
 * double-checked locking on a volatile field. List operations lock on the list, while extras lock
 * on the instance. Records are found by building a probe CacheRecord with only its key set, so
 * matching relies on CacheRecord's equals.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushCache {

    public static volatile PushCache instance;
    public List<CacheRecord> records = new ArrayList<>();

    public Context context;

    /**
     * Once the instance exists, later calls ignore their context argument.
     */
    public static PushCache getInstance(Context context) {
        if (instance == null) {
            synchronized (PushCache.class) {
                if (instance == null) {
                    instance = new PushCache(context);
                }
            }
        }
        return instance;
    }

    public PushCache(Context context) {
        // Keeping the application context stops the singleton from holding a shorter-lived
        // context; the given context is the fallback if that is null.
        this.context = context.getApplicationContext();
        if (this.context == null) this.context = context;
    }

    /**
     * An unknown key gives 0; otherwise the stored record's count is returned.
     */
    public int getCount(String key) {
        int result = 0;
        synchronized (records) {
            CacheRecord record = new CacheRecord();
            record.key = key;
            if (!records.contains(record)) {
                return result;
            }
            for (CacheRecord r : records) {
                if (r.equals(record)) {
                    return r.count;
                }
            }
        }
        return result;
    }

    /**
     * An existing record is reused and incremented, then removed and re-added, so the most
     * recently touched key sits at the end of the list. An unknown key gets a new record that is
     * incremented and appended.
     */
    public void touch(String key) {
        synchronized (records) {
            CacheRecord record = new CacheRecord();
            record.key = key;
            if (records.contains(record)) {
                for (CacheRecord r : records) {
                    if (record.equals(r)) {
                        record = r;
                        break;
                    }
                }
            }
            record.count += 1;
            records.remove(record);
            records.add(record);
        }
    }

    public void remove(String key) {
        synchronized (records) {
            CacheRecord record = new CacheRecord();
            record.key = key;
            if (records.contains(record)) {
                records.remove(record);
            }
        }
    }


    /**
     * Resets the key's count to 0 and moves it to the end of the list, whether or not it was
     * present.
     */
    public void put(String key) {
        synchronized (records) {
            CacheRecord record = new CacheRecord();
            record.count = 0;
            record.key = key;
            if (records.contains(record)) {
                records.remove(record);
            }
            records.add(record);
        }
    }

    public boolean contains(String key) {
        synchronized (records) {
            CacheRecord record = new CacheRecord();
            record.key = key;
            return records.contains(record);
        }
    }

    public synchronized void putExtra(PushKey pushKey, String value) {
        // Mode 0 is Context.MODE_PRIVATE, and apply writes asynchronously; getExtra returns "" for
        // a key never set.
        context.getSharedPreferences("mipush_extra", 0).edit().putString(pushKey.name(), value).apply();
    }

    public synchronized String getExtra(PushKey pushKey) {
        return context.getSharedPreferences("mipush_extra", 0).getString(pushKey.name(), "");
    }

}
