/*
 * Decodes a row extension by locating a guard pattern from the middle start position and handing
 * the range to the primary decoder, retrying with the secondary decoder on the same range when the
 * primary throws ChecksumException.
 */
package app.ui;

/**
 * 先用主解码器解码，校验失败时改用备用解码器。
 */
public final class FallbackDecoder {

    public static final int[] DEFAULT_WEIGHTS = {1, 1, 2};

    public final PrimaryExtensionDecoder primary;
    public final FallbackExtensionDecoder secondary;

    public FallbackDecoder() {
        this.secondary = new FallbackExtensionDecoder();
        this.primary = new PrimaryExtensionDecoder();
    }

    public ScanResult decode(final int rowNumber, final BitArray row, final int middleStartRowNumber)
            throws NotFoundException {
        // The range is found once and shared by both decoders; a NotFoundException from this
        // search is not caught.
        int[] startRangePrimary = BarcodeRowReader.findGuardPattern(row, middleStartRowNumber, false, DEFAULT_WEIGHTS);
        try {
            return primary.decodeRow(rowNumber, row, startRangePrimary);
        } catch (final ChecksumException ignored) {
            return secondary.decodeRow(rowNumber, row, startRangePrimary);
        }
    }
}
