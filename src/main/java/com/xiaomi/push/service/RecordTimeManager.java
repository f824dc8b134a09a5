/*
 * Measures how long each incoming packet spends in processing and reports the timings. A packet's
 * record is added on receipt, given a processed time, and on finishRecord removed and uploaded as
 * a map payload. ClearJob calls removeExpired, which uploads and drops any record older than 10 s
 * that never finished.
 */
package com.xiaomi.push.service;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.CallbackDispatcher;
import app.ui.MapPayload;

/**
 * 记录消息处理耗时并上报
 */
public class RecordTimeManager {
    /**
     * Keyed by packet id. The concurrent map lets removeExpired iterate while other threads add or
     * finish records.
     */
    public final ConcurrentHashMap<String, TimeRecord> records = new ConcurrentHashMap<>();

    public static RecordTimeManager getInstance() {
        RecordTimeManager recordTimeManager = InstanceHolder.getInstance();
        return recordTimeManager;
    }

    public void removeExpired() {
        if (records.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, TimeRecord>> iterator = records.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, TimeRecord> entry = iterator.next();
            if (entry != null && entry.getValue() != null) {
                TimeRecord record = entry.getValue();
                // 收到消息超过10秒的记录，上报后移除
                if (Math.abs(SystemClock.elapsedRealtime() - record.receivedTime) > 10 * 1000) {
                    uploadRecord(entry.getKey(), record);
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }

    public void setProcessedTime(String packetId, long currentTimestamp) {
        TimeRecord record = records.get(packetId);
        if (record != null) {
            record.processedTime = currentTimestamp;
        }
    }

    /**
     * A duplicate packet id replaces the earlier record, whose timings are lost without being
     * uploaded.
     */
    public void addRecord(String packetId, long currentTimestamp, long versionCode) {
        TimeRecord record = new TimeRecord();
        record.xmsfVersionCode = versionCode;
        record.receivedTime = currentTimestamp;
        records.put(packetId, record);
    }

    public void finishRecord(String packetId, long currentTimestamp) {
        // Removing before uploading means a packet id is uploaded by finishRecord at most once,
        // even if removeExpired runs at the same time.
        TimeRecord item = records.remove(packetId);
        if (item != null) {
            item.finishedTime = currentTimestamp;
            uploadRecord(packetId, item);
        }
    }

    public final void uploadRecord(String packetId, TimeRecord item) {
        // Records with an empty id are skipped.
        if (TextUtils.isEmpty(packetId) || item == null) {
            return;
        }

        // upload the record
        Map<String, Object> map = new HashMap<>();
        map.put("xmsfVC", item.xmsfVersionCode);
        map.put("packetId", packetId);

        long processTime = item.getProcessTime();
        long businessTime = item.getBusinessTime();
        map.put("pTime", processTime);
        map.put("bTime", businessTime);

        CallbackDispatcher.getInstance().onMessage(new MapPayload("msg_process_time", map));
    }

    public static class InstanceHolder {
        public static final RecordTimeManager instance = new RecordTimeManager();

        public static RecordTimeManager getInstance() {
            return instance;
        }
    }

    public static class TimeRecord {
        public long xmsfVersionCode;
        // 收到消息时间 SystemClock.elapsedRealtime()
        public long receivedTime;

        // 处理完成时间
        public long processedTime;
        // 结束时间
        public long finishedTime;

        /**
         * Clamped at 0. Example: received 1000 and processed 1300 gives 300, reported as pTime;
         * processed at or before received gives 0.
         */
        public long getProcessTime() {
            if (processedTime > receivedTime) {
                return processedTime - receivedTime;
            }
            return 0;
        }

        /**
         * Example: processed 1300 and finished 1800 gives 500, reported as bTime.
         */
        public long getBusinessTime() {
            if (finishedTime > processedTime) {
                return finishedTime - processedTime;
            }
            return 0;
        }
    }

    public static class ClearJob extends XMPushService.OooOo {

        public ClearJob() {
            super(17);
        }

        @Override
        public String OooO00o() {
            return "RecordTimeManager clear";
        }

        @Override
        public void OooO0O0() {
            RecordTimeManager.getInstance().removeExpired();
        }
    }
}
