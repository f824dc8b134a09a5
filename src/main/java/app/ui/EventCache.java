/*
 * Buffers report records in memory by their production value, writes them as framed, encrypted
 * entries into numbered files under the app's "event" directory, and later uploads them. add fills
 * the map supplied through setCache; flush turns each key's list into an array for writeEvents,
 * which calls writeChunk repeatedly, each pass appending to the first file that passes the size
 * check and returning what did not fit. uploadPending moves the files to "eventUploading", reads
 * each back through readEvents and decryptString, sends the strings and deletes the file. Both
 * writing and uploading hold an exclusive lock on a ".lock" file beside the data file while
 * working on it.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class EventCache implements EventStore {

    /**
     * Maps a production key to its pending records; it stays null until setCache is called, and
     * until then add and flush do nothing.
     */
    public HashMap<String, ArrayList<ReportData>> cache;
    public Context context;

    public EventCache(Context context) {
        this.setContext(context);
    }

    /**
     * Used both as the map key and as the file-name prefix in eventFilePath, so records with the
     * same production value share files.
     */
    public static String keyOf(ReportData data) {
        return String.valueOf(data.production);
    }

    /**
     * Releases the lock only while it is still valid, logging instead of throwing on failure, and
     * closes the RandomAccessFile in every case.
     */
    public final void releaseLock(RandomAccessFile lockAccess, FileLock lock) {
        if (lock != null && lock.isValid()) {
            try {
                lock.release();
            } catch (IOException e) {
                Logger2.logError(e);
            }
        }

        FileUtils.closeQuietly(lockAccess);
    }

    @Override
    public void add(ReportData data) {
        // Only EventRecord instances are kept; other ReportData types, and any call made before
        // setCache, are dropped silently.
        if (data instanceof EventRecord && this.cache != null) {
            EventRecord record = (EventRecord) data;
            String key = keyOf(record);
            ArrayList list = (ArrayList) this.cache.get(key);
            if (list == null) {
                list = new ArrayList();
            }

            list.add(record);
            // The put matters only for a newly created list; for an existing one it stores the
            // same reference again.
            this.cache.put(key, list);
        }
    }

    @Override
    public void setCache(HashMap<String, ArrayList<ReportData>> cache) {
        this.cache = cache;
    }

    @Override
    public String decryptString(byte[] data) {
        // Returns null for null or empty input, a missing or empty key, and any cipher failure;
        // readEvents treats null as a frame to skip.
        if (data != null && data.length >= 1) {
            // With encryption off the bytes are read as plain text, so files must be read with the
            // same setting they were written with.
            if (!ReportManager.getInstance(this.context).getConfig().isEncryptionEnabled()) {
                return ByteStrings.bytesToString(data);
            } else {
                String key = ReportUtils.getReportKey(this.context);
                if (TextUtils.isEmpty(key)) {
                    return null;
                } else {
                    byte[] keyBytes = ReportUtils.buildKeyBytes(key);
                    if (keyBytes != null && keyBytes.length > 0) {
                        try {
                            // Reverses encryptString: decrypt first, then undo the Base64 layer
                            // (flag 2 is Base64.NO_WRAP) before turning the bytes into text.
                            data = CipherUtil.decrypt(keyBytes, data);
                            data = Base64.decode(data, 2);
                            return ByteStrings.bytesToString(data);
                        } catch (InvalidAlgorithmParameterException e) {
                            Logger2.logError(e);
                        } catch (NoSuchAlgorithmException e) {
                            Logger2.logError(e);
                        } catch (InvalidKeyException e) {
                            Logger2.logError(e);
                        } catch (NoSuchPaddingException e) {
                            Logger2.logError(e);
                        } catch (BadPaddingException e) {
                            Logger2.logError(e);
                        } catch (IllegalBlockSizeException e) {
                            Logger2.logError(e);
                        }

                        return null;
                    } else {
                        return null;
                    }
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public byte[] encryptString(String text) {
        // Returns null for empty text, a missing key, a one-byte plain text or key, and any
        // encryption exception; writeChunk then logs the record as invalid and skips it.
        if (TextUtils.isEmpty(text)) {
            return null;
        } else if (!ReportManager.getInstance(this.context).getConfig().isEncryptionEnabled()) {
            return ByteStrings.stringToBytes(text);
        }

        String key = ReportUtils.getReportKey(this.context);
        byte[] plain = ByteStrings.stringToBytes(text);
        if (!TextUtils.isEmpty(key) && plain != null && plain.length > 1) {
            byte[] keyBytes = ReportUtils.buildKeyBytes(key);
            if (keyBytes != null) {
                try {
                    if (keyBytes.length > 1) {
                        // Base64-encodes without line breaks before encrypting, the order that
                        // decryptString undoes in reverse.
                        plain = Base64.encode(plain, 2);
                        return CipherUtil.encrypt(keyBytes, plain);
                    }
                } catch (Exception e) {
                    Logger2.logError(e);
                }
            }
        }

        return null;
    }

    // Each record in a cache file: 4-byte magic number, 4-byte payload length, encrypted payload.
    public final List<String> readEvents(String path) {
        List<String> list = new ArrayList<>();
        byte[] magicBuffer = new byte[4];
        byte[] lengthBuffer = new byte[4];
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(new File(path));

            // Reads one frame per pass; a clean end of file or any malformed frame ends the loop
            // while keeping the events already decoded, so a damaged frame loses everything after
            // it.
            while (true) {
                int read = stream.read(magicBuffer);
                if (read == -1) {
                    break;
                }

                if (read != 4) {
                    Logger2.logWarning("eventData read from cache file failed because magicNumber error");
                    break;
                }

                // The marker must equal the constant writeChunk writes before each frame; any
                // other value means the stream is out of step.
                if (IntBytes.toInt(magicBuffer) != -573785174) {
                    Logger2.logWarning("eventData read from cache file failed because magicNumber error");
                    break;
                }

                read = stream.read(lengthBuffer);
                if (read == -1) {
                    break;
                }

                if (read != 4) {
                    Logger2.logWarning("eventData read from cache file failed cause lengthBuffer error");
                    break;
                }

                int length = IntBytes.toInt(lengthBuffer);
                // Lengths outside 1..4096 fall outside the bound writeChunk enforces on encrypted
                // payloads, so they are treated as damage.
                if (length < 1 || length > 4096) {
                    Logger2.logWarning("eventData read from cache file failed cause lengthBuffer < 1 || lengthBuffer > 4K");
                    break;
                }

                byte[] payload = new byte[length];
                if (stream.read(payload) != length) {
                    Logger2.logWarning("eventData read from cache file failed cause buffer size not equal length");
                    break;
                }

                // A frame that fails to decrypt is skipped without ending the loop, since its
                // length field already kept the stream aligned.
                String event = this.decryptString(payload);
                if (!TextUtils.isEmpty(event)) {
                    list.add(event);
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
        } finally {
            FileUtils.closeQuietly(stream);
        }

        return list;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public final void reportOversizedFile(String fileName, String fileSize) {
        // The message joins the fixed prefix, the file name and its formatted size, e.g. name
        // "abc0" and size "6.2 MB" give "24:abc0,6.2 MB"; it is sent at once as a one-item batch
        // with code 5001 instead of going through the cache.
        String message = "24:" + fileName + "," + fileSize;
        String report = ReportManager.getInstance(this.context).buildReport(5001, message).toJsonString();
        ArrayList list = new ArrayList();
        list.add(report);
        this.uploadEvents(list);
    }

    public void uploadEvents(List<String> events) {
        ReportUtils.sendReports(this.context, events);
    }

    public void writeEvents(ReportData[] events) {
        // A null or empty array, or one whose first slot is null, is rejected because writeChunk
        // picks the target file from events[0].
        if (events != null && events.length != 0 && events[0] != null) {
            // Keep writing whatever did not fit into the previous file.
            do {
                events = this.writeChunk(events);
                // Stops when writeChunk returns null: everything was written, no file had room, or
                // an exception ended the pass.
                if (events == null || events.length <= 0 || events[0] == null) {
                    return;
                }
            } while (true);
        } else {
            Logger2.logDebug("event data write to cache file failed because data null");
        }
    }

    public final String eventFilePath(ReportData data) {
        File eventDir = new File(this.context.getFilesDir(), "event");
        String key = keyOf(data);

        // Tries up to 100 files named by the key followed by 0 to 99, e.g. key 7 gives event/70,
        // event/71 and so on; the first that passes checkFileSize is used, and null means none
        // did.
        for (int index = 0; index < 100; ++index) {
            String path = eventDir.getAbsolutePath() + File.separator + key;
            StringBuilder builder = new StringBuilder();
            builder.append(path);
            builder.append(index);
            path = builder.toString();
            if (ReportUtils.checkFileSize(this.context, path)) {
                return path;
            }
        }

        return null;
    }

    // Returns the events that did not fit into the file, or null when all were handled.
    public final ReportData[] writeChunk(ReportData[] events) {
        // Every record in this pass goes to the file chosen for the first one, whatever the
        // others' keys.
        String path = this.eventFilePath(events[0]);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        RandomAccessFile lockAccess = null;
        FileLock lock = null;
        BufferedOutputStream stream = null;

        try {
            File lockFile = new File(path + ".lock");
            FileUtils.createFileIfNeeded(lockFile);
            lockAccess = new RandomAccessFile(lockFile, "rw");
            // Blocks until no other holder of this lock file releases it.
            lock = lockAccess.getChannel().lock();
            File eventFile = new File(path);
            // Append mode keeps the frames already in the file intact.
            stream = new BufferedOutputStream(new FileOutputStream(eventFile, true));

            for (int index = 0; index < events.length; index++) {
                ReportData event = events[index];
                if (event != null) {
                    byte[] encrypted = this.encryptString(event.toJsonString());
                    // Payloads outside 1..4096 bytes are skipped, so every written frame passes
                    // the length check in readEvents.
                    if (encrypted != null && encrypted.length >= 1 && encrypted.length <= 4096) {
                        // The size check runs before each frame; once it fails, this record and
                        // all after it are copied out for the next file. E.g. with 10 events and
                        // the check failing at index 6, a 4-element array holding events 6..9 is
                        // returned.
                        if (!ReportUtils.checkFileSize(this.context, path)) {
                            ReportData[] rest = new ReportData[events.length - index];
                            System.arraycopy(events, index, rest, 0, rest.length);
                            return rest;
                        }

                        stream.write(IntBytes.toBytes(-573785174));
                        stream.write(IntBytes.toBytes(encrypted.length));
                        stream.write(encrypted);
                        // Flushing each frame keeps the length on disk current for the next
                        // checkFileSize call.
                        stream.flush();
                    } else {
                        Logger2.logWarning("event data throw a invalid item ");
                    }
                }
            }
        } catch (Exception e) {
            // After an exception the remaining records are not written, and null is returned so
            // writeEvents stops.
            Logger2.logException("event data write to cache file failed cause exception", e);
        } finally {
            FileUtils.closeQuietly(stream);
            // The stream is closed before the lock is released, so no buffered bytes are written
            // after another holder can take the lock.
            this.releaseLock(lockAccess, lock);
        }

        return null;
    }

    @Override
    public void uploadPending() {
        // Files are moved out of "event" first, so new writes go to fresh files while these are
        // being sent.
        ReportUtils.moveFiles(this.context, "event", "eventUploading");
        File[] files = ReportUtils.listCacheFiles(this.context, "eventUploading");
        if (null != files && files.length > 0) {
            FileLock fileLock = null;
            RandomAccessFile randomAccessFile = null;
            File lockFile = null;
            for (File file : files) {
                try {
                    if (null == file) {
                        continue;
                    }
                    // Files over 5 MiB are not read; a report with the name and size is sent
                    // instead and the file is deleted, so it is never retried.
                    if (file.length() > 5 * 1024 * 1024L) {
                        Logger2.logWarning("eventData read from cache file failed because " + file.getName() + " is too big, length " + file.length());
                        reportOversizedFile(file.getName(), Formatter.formatFileSize(context, file.length()));
                        file.delete();
                        continue;
                    }
                    String filePath = file.getAbsolutePath();
                    lockFile = new File(filePath + ".lock");
                    FileUtils.createFileIfNeeded(lockFile);
                    randomAccessFile = new RandomAccessFile(lockFile, "rw");
                    fileLock = randomAccessFile.getChannel().lock();
                    List<String> items = readEvents(filePath);
                    uploadEvents(items);
                    // Deleted once uploadEvents returns, even if no event decoded; an exception
                    // before this point leaves the file for a later run.
                    file.delete();
                } catch (Exception e) {
                    Logger2.logError(e);
                } finally {
                    if (fileLock != null && fileLock.isValid()) {
                        try {
                            fileLock.release();
                        } catch (IOException e) {
                            Logger2.logError(e);
                        }
                    }
                    FileUtils.closeQuietly(randomAccessFile);
                    if (null != lockFile) {
                        // The lock file is deleted after its lock is released.
                        lockFile.delete();
                    }
                }
            }
        }
    }

    @Override
    public void flush() {
        if (this.cache != null) {
            if (this.cache.size() > 0) {
                Iterator keys = this.cache.keySet().iterator();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    ArrayList list = this.cache.get(key);
                    if (list != null && list.size() > 0) {
                        ReportData[] events = new ReportData[list.size()];
                        list.toArray(events);
                        // Each key's list is written on its own, so one writeEvents call never
                        // mixes keys.
                        this.writeEvents(events);
                    }
                }
            }

            // Cleared even when writing failed, so records stay in memory only until the next
            // flush.
            this.cache.clear();
        }
    }
}
