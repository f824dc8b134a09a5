/*
 * Keeps aggregated performance counters in a text file, one line per record in the form
 * key%%%count#latency, where key is uid#key#level#code formatted from a PerfReport. saveRecords
 * reads the file into a map, adds each new record's count and latency to any existing entry, and
 * rewrites the whole file. readLockedKeys parses each line back into a PerfReport and returns it
 * as JSON. Both hold an exclusive lock on a sibling ".lock" file during their file access, which
 * makes concurrent callers, even in other processes, wait their turn; readMap and writeMap take no
 * lock of their own.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 埋点统计：帮助类
 */
public class PerfStatsStore {

    /**
     * Parses "count#latency" into two longs, for example " 3 # 120" gives {3, 120}. Fewer than two
     * parts gives {0, 0}; a non-numeric part, or null input (split throws), is logged and returns
     * null.
     */
    public static long[] parseLongPair(String str) {
        long[] results = new long[2];
        try {
            String[] perf = str.split("#");
            if (perf.length >= 2) {
                results[0] = Long.parseLong(perf[0].trim());
                results[1] = Long.parseLong(perf[1].trim());
            }
        } catch (Exception ex) {
            Logger2.logError(ex);
            return null;
        }
        return results;
    }


    public static List<String> readLockedKeys(Context context, String mPerfStatsFile) {
        List<String> reports = new ArrayList<>();

        // A missing path or file returns an empty list without creating the lock file.
        if (TextUtils.isEmpty(mPerfStatsFile) || !new File(mPerfStatsFile).exists()) {
            return reports;
        }

        RandomAccessFile raf = null;
        FileLock channelLock = null;
        File lockFile = null;
        BufferedReader br = null;
        try {
            {
                /*
					要加文件锁，所以需要在单加一个锁文件
				 */
                lockFile = new File(mPerfStatsFile + ".lock");
                // The lock is held on a separate file because writeMap deletes and recreates the
                // data file, and a lock on the deleted file would not cover the new one.
                FileUtils.createFileIfNeeded(lockFile);
                raf = new RandomAccessFile(lockFile, "rw");
                // FileChannel.lock blocks until this process gets the exclusive lock, which is
                // kept until the finally block.
                channelLock = raf.getChannel().lock();
            }

            br = new BufferedReader(new FileReader(mPerfStatsFile));
            String line;
            while ((line = br.readLine()) != null) {
                // Text before the first "%%%" is the record key and text after it is the count
                // pair; a line where either part is empty is skipped.
                String[] perfValues = line.split("%%%");
                if (perfValues.length >= 2 && !TextUtils.isEmpty(perfValues[0]) && !TextUtils.isEmpty(perfValues[1])) {
                    // If either parse step returns null, only that line is skipped. For example
                    // "1#net#2#200%%%5#340" gives uid 1, key "net", level 2, code 200, 5 counts
                    // and latency 340.
                    PerfReport key = parseRecord(perfValues[0]);
                    if (key == null) continue;
                    key = fillRecord(key, perfValues[1]);
                    if (null == key) continue;
                    reports.add(key.toJsonString());
                }
            }

        } catch (Exception ex) {
            Logger2.logError(ex);
        } finally {
            // The lock is released before the channel's file is closed; isValid skips a lock that
            // is already invalid.
            if (channelLock != null && channelLock.isValid()) {
                try {
                    channelLock.release();
                } catch (IOException e) {
                    Logger2.logError(e);
                }
            }
            FileUtils.closeQuietly(raf);
            FileUtils.closeQuietly(br);
        }
        return reports;
    }

    /**
     * Sets counts and latencies on the same record and returns it. Returns null if the record is
     * null or the pair can't be parsed; a pair with fewer than two parts sets both values to zero.
     */
    public static PerfReport fillRecord(PerfReport record, String valuesStr) {
        if (record == null) {
            return null;
        }

        long[] perfValues;
        perfValues = parseLongPair(valuesStr);

        if (null == perfValues) {
            return null;
        }

        record.perfCounts = perfValues[0];
        record.perfLatencies = perfValues[1];
        return record;
    }

    /**
     * Adds value and usage to the pair stored under key, for example existing "5#340" plus (2, 60)
     * gives "7#400". An existing entry that fails to parse, has a count of zero or less, or has
     * negative usage is replaced by the new pair.
     */
    public static void mergeEntry(HashMap<String, String> map, String key, long value, long usage) {
        String previous = map.get(key);
        if (TextUtils.isEmpty(previous)) {
            map.put(key, value + "#" + usage);
            return;
        }

        long[] perfValues = parseLongPair(previous);
        long sumValue;
        long sumUsage;
        if (perfValues == null || perfValues[0] <= 0 || perfValues[1] < 0) {
            sumValue = value;
            sumUsage = usage;
        } else {
            sumValue = value + perfValues[0];
            sumUsage = usage + perfValues[1];
        }

        map.put(key, sumValue + "#" + sumUsage);

    }

    public static void saveRecords(String mPerfStatsFile, ReportData[] newRecords) {
        // A null or empty array, or an empty path, returns without touching the lock or data file.
        if (newRecords == null || newRecords.length <= 0 || TextUtils.isEmpty(mPerfStatsFile)) {
            return;
        }
        RandomAccessFile raf = null;
        FileLock channelLock = null;
        try {
            {
                /*
					要加文件锁，所以需要在单加一个锁文件
				 */
                File lockFile = new File(mPerfStatsFile + ".lock");
                FileUtils.createFileIfNeeded(lockFile);
                raf = new RandomAccessFile(lockFile, "rw");
                channelLock = raf.getChannel().lock();
            }

            // Reading, merging and writing all happen under the one lock, so two savers can't both
            // read the old file and lose each other's increments.
            HashMap<String, String> map = readMap(mPerfStatsFile);
            for (ReportData k : newRecords) {
                // Null elements are skipped and each other element is cast to PerfReport. A record
                // is merged only if its key is non-empty, its count is positive and its latency is
                // not negative.
                if (k == null) continue;
                String perfKey = formatRecord((PerfReport) k);
                long perfVal = ((PerfReport) k).perfCounts;
                long perfUs = ((PerfReport) k).perfLatencies;
                if (!TextUtils.isEmpty(perfKey) && perfVal > 0 && perfUs >= 0) {
                    mergeEntry(map, perfKey, perfVal, perfUs);
                }
            }

            writeMap(mPerfStatsFile, map);
        } catch (Throwable ex) {
            // Any Throwable is only logged, so the caller gets no sign that the save failed.
            Logger2.logInfo("failed to write perf to file ");
        } finally {
            if (channelLock != null && channelLock.isValid()) {
                try {
                    channelLock.release();
                } catch (IOException ex2) {
                    Logger2.logError(ex2);
                }
            }
            // 关闭channel
            FileUtils.closeQuietly(raf);
        }
    }

    /**
     * 写文件
     */
    public static void writeMap(String mPerfStatsFile, HashMap<String, String> map) {
        // An empty map leaves the existing file as it is instead of deleting it.
        if (TextUtils.isEmpty(mPerfStatsFile) || map == null || map.size() == 0) return;
        File perfFile = new File(mPerfStatsFile);
        if (perfFile.exists()) {
            // The file is rebuilt from the map alone, and lines come out in HashMap iteration
            // order, not in the order they were added.
            perfFile.delete();
        }

        BufferedWriter bw = null;
        try {
            // store the perf stats entries
            bw = new BufferedWriter(new FileWriter(perfFile));
            for (String key : map.keySet()) {
                bw.write(key + "%%%" + map.get(key));
                bw.newLine();
            }
        } catch (Exception ex) {
            Logger2.logError(ex);
        } finally {
            //close files
            FileUtils.closeQuietly(bw);
        }
    }

    /**
     * 读文件
     */
    public static HashMap<String, String> readMap(String mPerfStatsFile) {
        // If two lines share a key, the later one wins.
        HashMap<String, String> map = new HashMap<String, String>();
        if (TextUtils.isEmpty(mPerfStatsFile) || !new File(mPerfStatsFile).exists()) {
            return map;
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(mPerfStatsFile));
            String line;
            while ((line = br.readLine()) != null) {
                String[] perfValues = line.split("%%%");
                // Only the first two "%%%" segments are used; any text after a further "%%%" is
                // ignored.
                if (perfValues.length >= 2 && !TextUtils.isEmpty(perfValues[0]) && !TextUtils.isEmpty(perfValues[1])) {
                    String key = perfValues[0];
                    String value = perfValues[1];
                    map.put(key, value);
                }
            }
        } catch (Exception ex) {
            Logger2.logError(ex);
        } finally {
            FileUtils.closeQuietly(br);
        }
        return map;
    }


    /**
     * For example uid 1, key "net", level 2, code 200 gives "1#net#2#200". parseRecord splits on
     * "#" and reads only the first four fields, so the record survives the round trip only if its
     * key has no "#".
     */
    public static String formatRecord(PerfReport key) {
        StringBuilder sb = new StringBuilder();
        sb.append(key.uid).append("#")
                .append(key.key).append("#")
                .append(key.level).append("#")
                .append(key.code);

        return sb.toString();
    }

    /**
     * 将信息块解析成PerfReport对象
     */
    public static PerfReport parseRecord(String str) {
        PerfReport report = null;
        try {

            String[] values = splitFields(str);
            // Fewer than four fields, or any of the first four empty, gives null; note that
            // String.split drops trailing empty fields.
            if (values == null || values.length < 4 || TextUtils.isEmpty(values[0])
                    || TextUtils.isEmpty(values[1])
                    || TextUtils.isEmpty(values[2])
                    || TextUtils.isEmpty(values[3])) {
                return null;
            }

            report = PerfReport.create();
            report.uid = Integer.parseInt(values[0]);
            report.key = values[1];
            report.level = Integer.parseInt(values[2]);
            report.code = Integer.parseInt(values[3]);
        } catch (Exception ex) {
            Logger2.logInfo("parse per key error");
        }
        return report;
    }

    public static String[] splitFields(String reportStr) {
        // A null or empty input gives null, which parseRecord treats as invalid.
        if (TextUtils.isEmpty(reportStr)) return null;
        return reportStr.split("#");
    }

}
