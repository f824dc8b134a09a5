/*
 * Static helpers for streams, files and cursors: copying one stream into another through a buffer,
 * reading a stream fully into memory, and closing or deleting resources so that failures are
 * logged as warnings rather than thrown.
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

public abstract class IoUtils2 {

    public static final String TAG = "IOUtil";

    public static final int BUFFER_SIZE = 4096;

    /**
     * Reads until read returns -1 and writes each chunk as soon as it is read. The total is a
     * long, so copies past 2 GB still count correctly. Neither stream is closed. The buffer must
     * not be empty, because a zero-length read returns 0 rather than -1.
     */
    public static long copyWithBuffer(InputStream input, OutputStream output, byte[] buffer)
            throws IOException {
        long count = 0;
        int size = 0;
        while ((size = input.read(buffer)) != -1) {
            output.write(buffer, 0, size);
            count += size;
        }
        return count;
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        return copyWithBuffer(input, output, buffer);
    }

    /**
     * The whole remaining stream is held in memory, so the input size bounds memory use. The input
     * is left open.
     */
    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();

    }

    public static InputStream toInputStream(byte[] input) throws IOException {
        return new ByteArrayInputStream(input);
    }

    /**
     * A null argument is ignored, and an IOException from close is logged rather than thrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger3.warn(TAG, "closeSecure IOException");
            }
        }
    }

    public static void closeReader(Reader reader) {
        closeQuietly(reader);
    }

    public static void closeWriter(Writer writer) {
        closeQuietly(writer);
    }

    public static void closeInputStream(InputStream inputStream) {
        closeQuietly(inputStream);
    }

    public static void closeOutputStream(OutputStream outputStream) {
        closeQuietly(outputStream);
    }

    /**
     * Only null is guarded here. An exception from close reaches the caller.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Null or missing files are skipped, and a delete that returns false is only logged.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            boolean ret = file.delete();
            if (!ret) {
                Logger3.warn(TAG, "deleteSecure exception");
            }
        }
    }

    public static void deletePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteFile(new File(path));
        }
    }
}
