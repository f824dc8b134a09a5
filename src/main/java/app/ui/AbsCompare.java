package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AbsCompare {

    /**
     * Return true if the absolute value of the first coordinate is greater than the absolute
     * value of the second.
     *
     * @param coord1 The first coordinate to examine.
     * @param coord2 The second coordinate to compare to coord1.
     * @return true if coord1 is larger than coord2.
     */
    public static boolean isAbsLarger(float coord1, float coord2) {
        // Only magnitudes are compared. For example, -5 versus 3 gives true, and equal magnitudes
        // give false.
        return Math.abs(coord1) > Math.abs(coord2);
    }
}
