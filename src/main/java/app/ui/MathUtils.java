/*
 * Small numeric helpers for signs, clamping, interpolation, 3×3 matrix products and angles in
 * degrees.
 */
package app.ui;


import androidx.annotation.RestrictTo;
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class MathUtils {

    // -0.0 compares equal to 0.0 and gives 0; NaN fails both tests and gives 1.
    public static int sign(double value) {
        if (value < 0.0d) {
            return -1;
        }
        return value == 0.0d ? 0 : 1;
    }

    // Arguments run min, max, then the value; min is tested first, so with min above max a low
    // value still returns min.
    public static double clamp(double min, double max, double val) {
        if (val < min) {
            return min;
        }
        return val > max ? max : val;
    }

    public static int clamp(int min, int max, int val) {
        if (val < min) {
            return min;
        }
        return val > max ? max : val;
    }

    // For inputs in 0..360 the result lies in 0..180, e.g. a = 350, b = 10 gives 180 - |340 - 180|
    // = 20.
    public static double angularDistance(double a, double b) {
        return 180.0d - Math.abs(Math.abs(a - b) - 180.0d);
    }

    // Fractions outside 0..1 extrapolate, e.g. lerp(10, 20, 1.5) = -5 + 30 = 25.
    public static double lerp(double startValue, double stopValue, double fraction) {
        return ((1.0d - fraction) * startValue) + (stopValue * fraction);
    }

    // Gives 1 when end lies 0..180 degrees ahead of start after wrapping, else -1; start 350, end
    // 10 wraps -340 to 20 and gives 1, while start 10, end 350 gives 340 and -1.
    public static double directionSign(double start, double end) {
        return normalizeDegrees(end - start) <= 180.0d ? 1.0d : -1.0d;
    }

    // Treats m as row-major, so each result entry is one row of m times the vector.
    public static double[] multiplyVector(double[] vector, double[][] m) {
        double[] result = new double[3];
        result[0] = (vector[0] * m[0][0]) + (vector[1] * m[0][1]) + (vector[2] * m[0][2]);
        result[1] = (vector[0] * m[1][0]) + (vector[1] * m[1][1]) + (vector[2] * m[1][2]);
        result[2] = (vector[0] * m[2][0]) + (vector[1] * m[2][1]) + (vector[2] * m[2][2]);
        return result;
    }

    // Java's % keeps the dividend's sign, so -30 % 360 is -30 and adding 360 gives 330.
    public static double normalizeDegrees(double degrees) {
        double norm = degrees % 360.0d;
        return norm < 0.0d ? norm + 360.0d : norm;
    }

    // Results always fall in 0..359.
    public static int normalizeDegrees(int degrees) {
        int norm = degrees % 360;
        return norm < 0 ? norm + 360 : norm;
    }
}
