/*
 * Builds android.graphics.Matrix transforms by mapping a rectangle into the square from -1 to 1,
 * turning or mirroring it about that square's center at the origin, then mapping it out to a
 * target rectangle. getRotatedMirroredRectMatrix and getExifOrientationMatrix follow that path,
 * with getRectToUnitMatrix supplying the last step. The other methods convert between Size, Rect
 * and corner-point arrays, check and normalize rotation angles, and compare aspect ratios with
 * one-pixel tolerance.
 */
package app.ui;

import androidx.core.util.Preconditions;
import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.util.Locale;

@RequiresApi(21)
public class ImageTransforms {

    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public ImageTransforms() {
    }

    @NonNull
    public static Matrix getRectToUnitMatrix(@NonNull Rect source) {
        return getRectToUnitMatrix(new RectF(source));
    }

    /**
     * Maps UNIT_RECT onto source, so for source (0,0,100,50) the point (-1,-1) lands at (0,0) and
     * the origin at (50,25).
     */
    @NonNull
    public static Matrix getRectToUnitMatrix(@NonNull RectF source) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(UNIT_RECT, source, Matrix.ScaleToFit.FILL);
        return matrix;
    }

    @NonNull
    public static Matrix getRotatedRectMatrix(@NonNull RectF source, @NonNull RectF target, int rotationDegrees) {
        return getRotatedMirroredRectMatrix(source, target, rotationDegrees, false);
    }

    /**
     * True unless the rect starts at 0,0 with exactly the size's width and height:
     * Rect(0,0,640,480) against 640x480 gives false, Rect(10,0,650,480) gives true.
     */
    public static boolean differsFromSize(@NonNull Rect source, @NonNull Size destSize) {
        return (source.left == 0 && source.top == 0 && source.width() == destSize.getWidth() && source.height() == destSize.getHeight()) ? false : true;
    }

    @NonNull
    public static Matrix getRotatedMirroredRectMatrix(@NonNull RectF source, @NonNull RectF target, int rotationDegrees, boolean isMirrored) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(source, UNIT_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate(rotationDegrees);
        // Mirroring after the rotation flips x in the rotated frame; doing the two steps the other
        // way round gives a different result for 90 and 270.
        if (isMirrored) {
            matrix.postScale(-1.0f, 1.0f);
        }
        // For source (0,0,100,50), target (0,0,50,100) and 90 degrees, corner (0,0) goes to unit
        // (-1,-1), rotates to (1,-1) and lands at (50,0).
        matrix.postConcat(getRectToUnitMatrix(target));
        return matrix;
    }

    /**
     * Accepts only 0, 90, 180 and 270 and throws IllegalArgumentException for anything else,
     * including -90 or 450, so callers pass normalized angles.
     */
    public static boolean isSidewaysRotation(int degrees) {
        if (degrees != 90 && degrees != 270) {
            if (degrees != 0 && degrees != 180) {
                throw new IllegalArgumentException("Invalid rotation degrees: " + degrees);
            }
            return false;
        }
        return true;
    }

    // Sizes that are not exact may be off by one pixel in each dimension, so their ratio is a range.
    public static boolean isAspectRatioCompatible(@NonNull Size size1, boolean isExactSize1, @NonNull Size size2, boolean isExactSize2) {
        float higherEdgeRatio1;
        float lowerEdgeRatio1;
        if (isExactSize1) {
            lowerEdgeRatio1 = (float) size1.getWidth() / size1.getHeight();
            higherEdgeRatio1 = lowerEdgeRatio1;
        } else {
            // Here lowerEdgeRatio1 holds the larger bound, (w+1)/(h-1), and higherEdgeRatio1 the
            // smaller, (w-1)/(h+1), which is what the final test expects.
            lowerEdgeRatio1 = (size1.getWidth() + 1.0f) / (size1.getHeight() - 1.0f);
            higherEdgeRatio1 = (size1.getWidth() - 1.0f) / (size1.getHeight() + 1.0f);
        }
        float lowerEdgeRatio2;
        float higherEdgeRatio2;
        if (isExactSize2) {
            lowerEdgeRatio2 = (float) size2.getWidth() / size2.getHeight();
            higherEdgeRatio2 = lowerEdgeRatio2;
        } else {
            lowerEdgeRatio2 = (size2.getWidth() + 1.0f) / (size2.getHeight() - 1.0f);
            higherEdgeRatio2 = (size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f);
        }
        // True when the two ranges overlap: exact 4x3 (1.333) fits inexact 5x4 (0.8 to 2.0), while
        // exact 16x9 (1.778) against exact 4x3 fails because 1.333 is below 1.778.
        return lowerEdgeRatio1 >= higherEdgeRatio2 && lowerEdgeRatio2 >= higherEdgeRatio1;
    }

    public static float minOfFour(float val1, float val2, float val3, float val4) {
        return Math.min(Math.min(val1, val2), Math.min(val3, val4));
    }

    public static float maxOfFour(float val1, float val2, float val3, float val4) {
        return Math.max(Math.max(val1, val2), Math.max(val3, val4));
    }

    public static int normalizeDegrees(int degrees) {
        // Adding 360 before the second modulo maps negatives into 0 to 359: -90 gives 270 and 450
        // gives 90.
        return ((degrees % 360) + 360) % 360;
    }

    @NonNull
    public static Size toSize(@NonNull Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    @NonNull
    public static String formatRect(@NonNull Rect rect) {
        return String.format(Locale.US, "%s(%dx%d)", rect, Integer.valueOf(rect.width()), Integer.valueOf(rect.height()));
    }

    @NonNull
    public static Size swapDimensions(@NonNull Size size) {
        return new Size(size.getHeight(), size.getWidth());
    }

    @NonNull
    public static float[] getCornerPoints(@NonNull RectF value) {
        float left = value.left;
        float top = value.top;
        float right = value.right;
        float bottom = value.bottom;
        // Corners run top-left, top-right, bottom-right, bottom-left as x,y pairs, the same order
        // sizeToCornerPoints uses and cornerPointsToRect reads.
        return new float[]{left, top, right, top, right, bottom, left, bottom};
    }

    @NonNull
    public static Size rotateSize(@NonNull Size size, int degrees) {
        // Only multiples of 90 pass, and normalizing first lets -90 through, so 1920x1080 rotated
        // by -90 becomes 1080x1920.
        Preconditions.checkArgument(degrees % 90 == 0, "Invalid rotation degrees: " + degrees);
        if (isSidewaysRotation(normalizeDegrees(degrees))) {
            return swapDimensions(size);
        }
        return size;
    }

    @NonNull
    public static Rect toRect(@NonNull Size size) {
        return toRectAt(size, 0, 0);
    }

    @NonNull
    public static RectF toRectF(@NonNull Size size) {
        return toRectFAt(size, 0, 0);
    }

    @NonNull
    public static Rect toRectAt(@NonNull Size size, int offsetX, int offsetY) {
        return new Rect(offsetX, offsetY, size.getWidth() + offsetX, size.getHeight() + offsetY);
    }

    @NonNull
    public static RectF toRectFAt(@NonNull Size size, int offsetX, int offsetY) {
        return new RectF(offsetX, offsetY, offsetX + size.getWidth(), offsetY + size.getHeight());
    }

    @NonNull
    public static Matrix offsetMatrix(@NonNull Matrix matrix, @NonNull Rect offset) {
        Matrix result = new Matrix(matrix);
        // Works on a copy; shifting by the offset's top-left makes outputs relative to it, so a
        // point mapped to (110,220) with offset at (10,20) becomes (100,200).
        result.postTranslate(-offset.left, -offset.top);
        return result;
    }

    @NonNull
    public static float[] sizeToCornerPoints(@NonNull Size size) {
        return new float[]{0.0f, 0.0f, size.getWidth(), 0.0f, size.getWidth(), size.getHeight(), 0.0f, size.getHeight()};
    }

    @NonNull
    public static RectF cornerPointsToRect(@NonNull float[] cornerPoints) {
        // Even indexes are x and odd are y; the result is the bounding box of all four points.
        float minX = minOfFour(cornerPoints[0], cornerPoints[2], cornerPoints[4], cornerPoints[6]);
        float minY = minOfFour(cornerPoints[1], cornerPoints[3], cornerPoints[5], cornerPoints[7]);
        float maxX = maxOfFour(cornerPoints[0], cornerPoints[2], cornerPoints[4], cornerPoints[6]);
        float maxY = maxOfFour(cornerPoints[1], cornerPoints[3], cornerPoints[5], cornerPoints[7]);
        return new RectF(minX, minY, maxX, maxY);
    }

    @NonNull
    public static Matrix getExifOrientationMatrix(int exifOrientation, int width, int height) {
        Matrix matrix = new Matrix();
        RectF imageRect = new RectF(0.0f, 0.0f, width, height);
        matrix.setRectToRect(imageRect, UNIT_RECT, Matrix.ScaleToFit.FILL);
        // Orientations 5 to 8 turn the image sideways, so width and height swap.
        switch (exifOrientation) {
            case 2:
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.postRotate(180.0f);
                break;
            case 4:
                matrix.postScale(1.0f, -1.0f);
                break;
            case 5:
                matrix.postScale(-1.0f, 1.0f);
                matrix.postRotate(270.0f);
                imageRect = new RectF(0.0f, 0.0f, height, width);
                break;
            case 6:
                matrix.postRotate(90.0f);
                imageRect = new RectF(0.0f, 0.0f, height, width);
                break;
            case 7:
                matrix.postScale(-1.0f, 1.0f);
                matrix.postRotate(90.0f);
                imageRect = new RectF(0.0f, 0.0f, height, width);
                break;
            case 8:
                matrix.postRotate(270.0f);
                imageRect = new RectF(0.0f, 0.0f, height, width);
                break;
        }
        // With no case matched this maps straight back onto the original rect; for orientation 6
        // on a 400x300 image, corner (0,0) goes to unit (-1,-1), rotates to (1,-1) and lands at
        // (300,0) in a 300x400 rect.
        Matrix normalizationMatrix = new Matrix();
        normalizationMatrix.setRectToRect(UNIT_RECT, imageRect, Matrix.ScaleToFit.FILL);
        matrix.postConcat(normalizationMatrix);
        return matrix;
    }
}
