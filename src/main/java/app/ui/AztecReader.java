/*
 * Decodes an Aztec symbol from a binary image in up to two passes. A Detector built on the image's
 * black matrix first runs detect(false), and only if that produces no decoded result does it run
 * detect(true); each pass feeds its detector result to a new Decoder. The points of the pass that
 * succeeded go to an optional hint callback and into a Result with the decoded text, raw bytes and
 * bit count. Byte segments and error-correction level are added as metadata when present. No state
 * is kept between calls.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return this.decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        // These hold whichever exception the first pass raised; when that pass ends, at most one
        // of the two is set.
        NotFoundException notFoundException;
        FormatException formatException;
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = new Decoder().decode(detectorResult);
            notFoundException = null;
            formatException = null;
        } catch (NotFoundException e) {
            notFoundException = e;
            formatException = null;
        } catch (FormatException e) {
            formatException = e;
            notFoundException = null;
        }

        if (decoderResult == null) {
            // Second attempt; if it fails too, the error of the first attempt is reported
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                // Reached only when the first pass stored no exception, so the second pass's own
                // error is thrown.
                throw e;
            }
        }

        // Hints may be null, which is what the one-argument decode passes; a supplied callback
        // receives every point of the successful pass, in array order.
        if (hints != null) {
            ResultPointCallback callback =
                    (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback != null) {
                for (ResultPoint point : points) {
                    callback.foundPossibleResultPoint(point);
                }
            }
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List<?> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }

        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    /**
     * Nothing to reset: each decode call builds its own Detector and Decoder and keeps no fields.
     */
    @Override
    public void reset() {
    }
}
