/*
 * Carries a detector's sampled bit matrix and corner points, through DetectorResult, together with
 * three values fixed at construction: whether the symbol is compact, its layer count and its
 * data-block count.
 */
package app.ui;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {

    /**
     * Each value is readable both as a public final field and through its getter below, and both
     * return the same value.
     */
    public final boolean compact;
    public final int nbLayers;
    public final int nbDatablocks;

    public AztecDetectorResult(BitMatrix bits, ResultPoint[] points, boolean compact, int nbLayers,
            int nbDatablocks) {
        super(bits, points);
        this.compact = compact;
        this.nbLayers = nbLayers;
        this.nbDatablocks = nbDatablocks;
    }

    public int getNbLayers() {
        return this.nbLayers;
    }

    public int getNbDatablocks() {
        return this.nbDatablocks;
    }

    public boolean isCompact() {
        return this.compact;
    }
}
