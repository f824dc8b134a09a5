/*
 * Static stream, file and cursor helpers that log failures to close or delete through SecurityLog
 * instead of throwing them.
 */
package app.ui;

import android.database.Cursor;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public  class IoUtil {
    public static final String TAG = "IOUtil";

    /**
     * 4096-byte default buffer used by the two-argument copy.
     */
    public  static final int BUFFER_SIZE = 0x1000;

    public  static void closeReader(Reader reader) {
        closeQuietly(reader);
    }

    /**
     * 拷贝inputStream到outputStream - 可以获取拷贝到数据总数
     *
     * @param input 输入流
     * @param output 输出流
     * @return 拷贝到数据总数
     * @throws IOException 读取文件异常或写出文件异常
     */
    public  static long copy(InputStream input, OutputStream output) throws IOException {
        return copy(input, output, new byte[BUFFER_SIZE]);
    }

    /**
     * Reads into b until read returns -1 and writes each chunk, counting in a long so totals can
     * exceed int range; e.g. reads of 4096, 4096 and 1808 bytes return 10000. Neither stream is
     * closed or flushed.
     */
    public  static long copy(InputStream input, OutputStream output, byte[] b)
            throws IOException {
        long count = 0;
        int n;
        while (-1 != (n = input.read(b))) {
            output.write(b, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Null or absent files are ignored; a failed delete is only logged, never thrown.
     */
    public  static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        if (file.exists()) {
            boolean success = file.delete();
            if (!success) {
                SecurityLog.error(TAG, "deleteSecure exception");
            }
        }
    }

    /**
     * Null or empty paths are ignored.
     */
    public  static void deletePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            deleteFile(file);
        }
    }

    /**
     * Only IOException is caught and logged; runtime exceptions from close still propagate.
     */
    public  static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                SecurityLog.error(TAG, "closeSecure IOException");
            }
        }
    }

    /**
     * Unlike closeQuietly, exceptions from close are not caught here.
     */
    public  static void closeCursor(Cursor c) {
        if (c != null) {
            c.close();
        }
    }

    public  static void closeInput(InputStream input) {
        closeQuietly(input);
    }

    public  static void closeOutput(OutputStream output) {
        closeQuietly(output);
    }

    /**
     * 读取inputStream到ByteArrayOutputStream
     *
     * @param input 输入流
     * @throws IOException 读取文件异常
     */
    public  static byte[] readBytes(InputStream input) throws IOException {
        // The whole stream is buffered in memory, and input is left open for the caller to close.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }

    public  static InputStream toInputStream(byte[] data) throws IOException {
        return new ByteArrayInputStream(data);
    }

    public  static void closeWriter(Writer writer) {
        IoUtil.closeQuietly(writer);
    }
}
