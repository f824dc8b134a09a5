/*
 * Single-instance image helper that inspects raw image bytes. readBytes drains a stream into
 * memory, and getOrientation walks that array as JPEG segments to the EXIF block, its TIFF header
 * and the first directory's orientation entry, reading every field through readInt. hasJpegHeader
 * compares the first three bytes, getImageExtension asks BitmapFactory for the MIME type, and
 * isOverSize compares a file length with a kilobyte limit. Parse and read failures are logged or
 * swallowed and give 0, an empty array or .jpg.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Image helper.
 * */
public enum ImageCompressor2 {

    /**
     * The only constant, so SINGLE is the one instance through which the instance methods and
     * JPEG_HEADER are reached.
     */
    SINGLE;

    public static final String LOG_TAG = "Luban";//log tag
    public static final String DEFAULT_EXTENSION = ".jpg";//jpg
    public final byte[] JPEG_HEADER = new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};


    /**
     * whether the source is a content uri.
     *
     * @param source The source path.
     * */
    public static boolean isContentUri(String source) {
        if (TextUtils.isEmpty(source)) return false;
        return source.startsWith("content://");
    }

    /**
     * get image extension: jpg,jpeg,png and so on.
     *
     * @param stream The stream source maybe image.
     * @return image extension.
     */
    public String getImageExtension(StreamSource stream) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // inJustDecodeBounds reads only the header and fills outMimeType without allocating
            // pixels; image/png becomes .png. An unknown type leaves outMimeType null, and the
            // resulting exception falls to .jpg.
            BitmapFactory.decodeStream(stream.open(), null, options);
            return options.outMimeType.replace("image/", ".");
        } catch (Exception e) {
            return DEFAULT_EXTENSION;
        }
    }

    public int getOrientation(InputStream is) {
        return this.getOrientation(readBytes(is));
    }

    public final int getOrientation(byte[] exifBytes) {
        if (exifBytes == null) {
            return 0;
        }

        int length = 0;

        // Find the start of the TIFF data
        int i = 0;
        // The post-increment consumes the 0xFF, so i points at the marker byte; a non-0xFF byte
        // where a marker should be ends the scan.
        while (i + 3 < exifBytes.length && (exifBytes[i++] & 0xFF) == 0xFF) {
            int marker = exifBytes[i] & 0xFF;
            if (marker == 0xFF) continue;
            i++;
            if (marker == 0xD8 || marker == 0x01) continue; // JPEG SOI, TEM
            if (marker == 0xD9 || marker == 0xDA) break; // EOI, SOS

            // The big-endian segment length counts its own two bytes, hence the minimum of 2.
            length = readInt(exifBytes, i, 2, false);
            // Invalid exif
            if (length < 2 || i + length > exifBytes.length) {
                Log.e(LOG_TAG, "Invalid length");
                return 0;
            }

            // APP1 segment with the "Exif" header
            if (marker == 0xE1 && length >= 8 && readInt(exifBytes, i + 2, 4, false) == 0x45786966 &&
                    readInt(exifBytes, i + 6, 2, false) == 0) {
                // Skips the length field, the four-byte identifier and the two zero bytes, so i
                // lands on the TIFF header.
                i += 8;
                length -= 8;
                break;
            }
            i += length;
            length = 0;
        }

        // Only the APP1 break leaves length above 8; every other exit leaves it at 0.
        if (length <= 8) {
            Log.e(LOG_TAG, "Orientation not found");
            return 0;
        }

        // Byte orders
        int tag = readInt(exifBytes, i, 4, false);
        if (tag != 0x49492A00 && tag != 0x4D4D002A) {
            Log.e(LOG_TAG, "Invalid byte order");
            return 0;
        }

        // Little endian
        boolean littleEndian = (tag == 0x49492A00);

        // TIFF image file directory
        int offset = readInt(exifBytes, i + 4, 4, littleEndian) + 2;
        // The directory offset is relative to the TIFF header; +2 steps past the entry count.
        // Example: offset 8 becomes 10, and the count is read at i - 2.
        if (offset < 10 || offset > length) {
            Log.e(LOG_TAG, "Invalid offset");
            return 0;
        }
        i += offset;
        length -= offset;

        int count = readInt(exifBytes, i - 2, 2, littleEndian);
        int val;

        // Each entry is 12 bytes: tag, type, count and value, with the orientation short at +8.
        while (count-- > 0 && length >= 12) {
            int id = readInt(exifBytes, i, 2, littleEndian);
            if (id == 0x0112) {
                val = readInt(exifBytes, i + 8, 2, littleEndian);
                // Example: value 6 returns 90; mirrored codes fall to the default and give 0.
                switch (val) {
                    case 1:
                        return 0;//0
                    case 6:
                        return 90;//90
                    case 3:
                        return 180;//180
                    case 8:
                        return 270;//270
                    default:
                        Log.e(LOG_TAG, "Unsupported orientation");
                        return 0;
                }
            }
            i += 12;
            length -= 12;
        }

        Log.e(LOG_TAG, "Orientation not found");
        return 0;
    }

    /**
     * Unsigned big-endian read, or, when littleEndian, read from the last byte backwards. Example:
     * bytes 01 02 give 0x0102 or 0x0201. There are no bounds checks.
     */
    public final int readInt(byte[] buffer, int offset, int size, boolean littleEndian) {
        int value = 0;
        int step = 1;
        if (littleEndian) {
            offset += (size - 1);
            step = -1;
        }
        while (size-- > 0) {
            value = (value << 8) | (buffer[offset] & 0xFF);
            offset += step;
        }
        return value;
    }

    /**
     * whether the file is jpeg or jpg.
     *
     * @param inputStream The original file.
     * @return is it jpeg.
     */
    public boolean isJpeg(InputStream inputStream) {
        return hasJpegHeader(readBytes(inputStream));
    }

    /**
     * Returns true if the specified byte array has a Jpeg image header.
     */
    public final boolean hasJpegHeader(byte[] data) {
        // The empty array that readBytes returns on failure counts as not JPEG.
        if (data != null && data.length >= 3) {
            // Do jpeg image binary header check
            byte[] jpegHeader = new byte[]{data[0], data[1], data[2]};
            return Arrays.equals(JPEG_HEADER, jpegHeader);
        }

        return false;
    }

    /**
     * A null stream or a read error gives an empty array, and partial data is discarded.
     */
    public final byte[] readBytes(InputStream inputStream) {
        if (inputStream == null) return new byte[]{};
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int len;
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (Exception e) {
            return new byte[]{};
        } finally {
            try {
                os.close();
            } catch (IOException ignored) {
            }
        }
        return os.toByteArray();
    }

    /**
     * A size limit in KB of zero or less always counts as over size.
     */
    public boolean isOverSize(int mOverSize, String filePath) {
        boolean overSize = true;
        if (mOverSize > 0) {
            File file = new File(filePath);
            // The cast comes before the shift, so KB become bytes without int overflow; a limit of
            // 100 allows 102400 bytes. A missing file is not over size.
            if (!file.exists() || file.length() <= ((long) mOverSize << 10)) {
                overSize = false;
            }
        }
        return overSize;
    }
}
