/*
 * A mutable holder for one detection's outcome: a BitMatrix of points, row and column counts, a
 * dimension and a mirrored flag. The fields are public and unsynchronized, so setters and direct
 * field writes do the same thing. Nothing keeps rows, columns and dimension consistent with each
 * other.
 */
package app.ui;

import com.google.zxing.common.BitMatrix;
public final class DetectionState {

    public int columns;
    public boolean mirrored;
    public BitMatrix points;
    public int rows;
    public int dimension;

    public void setPoints(BitMatrix points) {
        this.points = points;
    }

    public int getDimension() {
        return this.dimension;
    }

    public int getColumns() {
        return this.columns;
    }

    public BitMatrix getPoints() {
        return this.points;
    }

    public int getRows() {
        return this.rows;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
