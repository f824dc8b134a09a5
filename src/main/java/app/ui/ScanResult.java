/*
 * Holds one barcode decode result. Its text, raw bytes, bit count, format and timestamp are fixed
 * at construction. Result points and metadata can grow afterwards. The shorter constructors fill
 * in the current time and derive the bit count from the raw bytes. Metadata starts null and
 * becomes an EnumMap on the first putMetadataEntry. putAllMetadata may instead adopt the caller's
 * map outright. addResultPoints appends new points into a fresh array.
 */
package app.ui;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;

import java.util.EnumMap;
import java.util.Map;

public final class ScanResult {
    public final BarcodeFormat barcodeFormat;
    public final byte[] rawBytes;
    public Map<ResultMetadataType, Object> resultMetadata;
    public ResultPoint[] resultPoints;
    public final String text;
    public final long timestamp;
    public final int numBits;

    public ScanResult(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format) {
        // Stamps the result with System.currentTimeMillis() at construction.
        this(text, rawBytes, resultPoints, format, System.currentTimeMillis());
    }

    public ScanResult(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format, long timestamp) {
        // numBits is eight per raw byte: three bytes give 24, and null bytes give 0.
        this(text, rawBytes, rawBytes == null ? 0 : rawBytes.length * 8, resultPoints, format, timestamp);
    }

    public ScanResult(String text, byte[] rawBytes, int numBits, ResultPoint[] resultPoints, BarcodeFormat format, long timestamp) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.numBits = numBits;
        this.resultPoints = resultPoints;
        this.barcodeFormat = format;
        // Stays null until the first metadata is added, so getResultMetadata() can return null.
        this.resultMetadata = null;
        this.timestamp = timestamp;
    }

    public BarcodeFormat getBarcodeFormat() {
        return this.barcodeFormat;
    }

    public int getNumBits() {
        return this.numBits;
    }

    public byte[] getRawBytes() {
        return this.rawBytes;
    }

    public ResultPoint[] getResultPoints() {
        return this.resultPoints;
    }

    public Map<ResultMetadataType, Object> getResultMetadata() {
        return this.resultMetadata;
    }

    public String getText() {
        return this.text;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void putMetadataEntry(ResultMetadataType type, Object value) {
        if (this.resultMetadata == null) {
            // Created lazily, keyed by the ResultMetadataType enum.
            this.resultMetadata = new EnumMap<>(ResultMetadataType.class);
        }
        this.resultMetadata.put(type, value);
    }

    public void putAllMetadata(Map<ResultMetadataType, Object> map) {
        if (map != null) {
            Map<ResultMetadataType, Object> existing = this.resultMetadata;
            if (existing == null) {
                // With no metadata yet, stores the caller's map itself, so later entries added
                // here also change that map; a null map is ignored.
                this.resultMetadata = map;
            } else {
                existing.putAll(map);
            }
        }
    }

    public void addResultPoints(ResultPoint[] newPoints) {
        ResultPoint[] current = this.resultPoints;
        // With no points yet, adopts newPoints as given, even if it is null or empty.
        if (current == null) {
            this.resultPoints = newPoints;
            return;
        }
        // Otherwise null or empty input leaves the points unchanged; for example, 2 existing
        // points plus 3 new ones yield a 5-element array with the old points first.
        if (newPoints != null && newPoints.length > 0) {
            ResultPoint[] merged = new ResultPoint[current.length + newPoints.length];
            System.arraycopy(current, 0, merged, 0, current.length);
            System.arraycopy(newPoints, 0, merged, current.length, newPoints.length);
            this.resultPoints = merged;
        }
    }

    @Override
    public String toString() {
        // Returns only the decoded text.
        return this.text;
    }
}
