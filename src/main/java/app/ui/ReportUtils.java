/*
 * Helpers for client reports: a persistent random report key, moving report files between folders
 * under per-file locks, size checks, and sending report strings as permission-protected
 * broadcasts. sendReports broadcasts only when the xmsf package is installed at version code 108
 * or later. listCacheFiles and moveFiles both skip empty names and names ending in ".lock", so
 * lock files are never treated as report data.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.List;

public class ReportUtils {
    /**
     * Looks in the named folder under the app's files directory; File.listFiles returns null when
     * that folder does not exist.
     */
    public static File[] listCacheFiles(Context context, final String str) {
        return new File(context.getFilesDir(), str).listFiles(new FilenameFilter() {
            @Override // java.io.FilenameFilter
            public boolean accept(File file, String str2) {
                return (TextUtils.isEmpty(str2) || str2.toLowerCase().endsWith(".lock")) ? false : true;
            }
        });
    }

    public static String getOsVersion() {
        // Joins the platform release string and the version suffix with a hyphen.
        return Build.VERSION.RELEASE + "-" + ConfigUtils.getVersionSuffix();
    }

    public static String getReportKey(Context context) {
        // An empty stored key means none exists yet, so a 20-character random key is generated,
        // saved and returned; later calls return the saved key.
        String key = PrefsHelper.getInstance(context).getString("sp_client_report_status", "sp_client_report_key", "");
        if (TextUtils.isEmpty(key)) {
            key = ByteStrings.randomString(20);
            PrefsHelper.getInstance(context).putString("sp_client_report_status", "sp_client_report_key", key);
        }
        return key;
    }

    public static void sendReportData(Context context, String str) {
        Intent intent = new Intent("com.xiaomi.xmsf.push.XMSF_UPLOAD_ACTIVE");
        intent.putExtra("pkgname", context.getPackageName());
        intent.putExtra("category", "category_client_report_data");
        intent.putExtra("name", "quality_support");
        intent.putExtra("data", str);
        // Only receivers holding the upload permission get the broadcast.
        context.sendBroadcast(intent, "com.xiaomi.xmsf.permission.USE_XMSF_UPLOAD");
    }

    // Moves every non-lock file from the source folder into the target folder,
    // holding a lock on a sibling ".lock" file while each one is copied.
    public static void moveFiles(Context context, String str, String str2) {
        // Any null argument makes the call do nothing.
        if (context != null && str != null && str2 != null) {
            File file = new File(context.getFilesDir(), str2);
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(context.getFilesDir(), str);
            // A missing source folder is created and the method returns, since there is nothing to
            // move.
            if (!file2.exists()) {
                file2.mkdirs();
                return;
            }
            File[] listFiles = file2.listFiles(new FilenameFilter() {
                @Override // java.io.FilenameFilter
                public boolean accept(File file3, String str3) {
                    return (TextUtils.isEmpty(str3) || str3.toLowerCase().endsWith(".lock")) ? false : true;
                }
            });
            if (listFiles != null && listFiles.length > 0) {
                // One timestamp is shared by every copy and appended to its name, so "report" with
                // time 123 becomes "report123" in the target folder.
                long currentTimeMillis = System.currentTimeMillis();
                for (File file3 : listFiles) {
                    if (file3 != null) {
                        File file4 = null;
                        RandomAccessFile randomAccessFile = null;
                        FileLock fileLock = null;
                        try {
                            if (!TextUtils.isEmpty(file3.getAbsolutePath())) {
                                file4 = new File(file3.getAbsolutePath() + ".lock");
                                FileUtils.createFileIfNeeded(file4);
                                randomAccessFile = new RandomAccessFile(file4, "rw");
                                // lock() blocks until no other holder of the same lock file owns
                                // it.
                                fileLock = randomAccessFile.getChannel().lock();
                                File file5 = new File(file.getAbsolutePath() + File.separator + file3.getName() + currentTimeMillis);
                                try {
                                    FileUtils.copyFile(file3, file5);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    file3.delete();
                                    file5.delete();
                                }
                                // Runs after a successful copy, which completes the move.
                                file3.delete();
                            }
                        } catch (Exception e2) {
                            Logger2.logError(e2);
                        } finally {
                            // Always releases the lock, closes the file and removes the lock file,
                            // whether the copy succeeded or threw.
                            if (fileLock != null && fileLock.isValid()) {
                                try {
                                    fileLock.release();
                                } catch (IOException e12) {
                                    Logger2.logError(e12);
                                }
                            }
                            FileUtils.closeQuietly(randomAccessFile);
                            if (file4 != null) {
                                file4.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    public static boolean isXmsfSupported(Context context) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            // A missing package throws NameNotFoundException and counts as unsupported.
            return packageManager.getPackageInfo("com.xiaomi.xmsf", 0).versionCode >= 108;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static void sendReports(Context context, List<String> list) {
        // A null or empty list, or a missing xmsf package, sends nothing; empty strings in the
        // list are skipped.
        if (list != null && list.size() > 0 && isXmsfSupported(context)) {
            for (String str : list) {
                if (!TextUtils.isEmpty(str)) {
                    sendReportData(context, str);
                }
            }
        }
    }

    public static boolean checkFileSize(Context context, String str) {
        File file = new File(str);
        long maxSize = ReportManager.getInstance(context).getConfig().getMaxFileSize();
        if (!file.exists()) {
            // A missing file is created and counts as within the limit.
            FileUtils.createFileIfNeeded(file);
            return true;
        }
        try {
            // The limit is inclusive: with a maximum of 1024, a 1024-byte file passes and a
            // 1025-byte file fails.
            return file.length() <= maxSize;
        } catch (Exception e) {
            Logger2.logError(e);
            return false;
        }
    }

    // Fits the encoded value to 16 bytes and fixes its first and last byte.
    @TargetApi(9)
    public static byte[] buildKeyBytes(String str) {
        // Arrays.copyOf pads a shorter encoding with zero bytes or cuts a longer one before
        // positions 0 and 15 are overwritten.
        byte[] copyOf = Arrays.copyOf(Encoder2.encode(str), 16);
        copyOf[0] = 68;
        copyOf[15] = 84;
        return copyOf;
    }
}
