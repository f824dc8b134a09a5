/*
 * Static helpers that delete files, close cursors and streams without throwing, and copy one
 * stream into another through a buffer. Failures are only logged. The typed closeQuietly overloads
 * all lead into the Closeable one, deleteFile leads into deleteSecure, and toByteArray is built on
 * copy.
 */
package app.ui;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class IoUtils {
    /**
     * Same size as the buffer that the two-argument copy allocates.
     */
    public static final int BUFFER_SIZE = 4096;
    public static final String TAG = "IOUtil";

    /**
     * Null or missing files are a no-op; a failed delete is only logged, so callers cannot tell
     * that it failed.
     */
    public static void deleteSecure(File file) {
        if (file != null && file.exists() && !file.delete()) {
            Log.e(TAG, "deleteSecure exception");
        }
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Only IOException is caught and logged; runtime exceptions thrown by close still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e(TAG, "closeSecure IOException");
            }
        }
    }

    public static void closeQuietly(InputStream inputStream) {
        // The cast selects the Closeable overload; without it the call would resolve to this same
        // method and recurse.
        closeQuietly((Closeable) inputStream);
    }

    public static void closeQuietly(OutputStream outputStream) {
        closeQuietly((Closeable) outputStream);
    }

    public static void closeQuietly(Writer writer) {
        closeQuietly((Closeable) writer);
    }

    public static void closeQuietly(Reader reader) {
        closeQuietly((Closeable) reader);
    }

    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        return copy(inputStream, outputStream, new byte[4096]);
    }

    /**
     * Neither stream is closed here. The buffer must be non-empty, because a read into a
     * zero-length array returns 0, never -1. Example: reads of 4096, 4096 and 1808 bytes return
     * 10000.
     */
    public static long copy(InputStream inputStream, OutputStream outputStream, byte[] buffer) throws IOException {
        long total = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (-1 == read) {
                return total;
            }
            outputStream.write(buffer, 0, read);
            total += (long) read;
        }
    }

    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteSecure(new File(path));
        }
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        copy(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public static InputStream toInputStream(byte[] bytes) throws IOException {
        return new ByteArrayInputStream(bytes);
    }
}
