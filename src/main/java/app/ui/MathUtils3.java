/*
 * NaN-ignoring min and max for float and double. Each two-argument form returns the other argument
 * when one is NaN and defers to Math.min or Math.max otherwise. The three-argument forms nest two
 * such calls, and the varargs forms fold the two-argument form from left to right. A result is NaN
 * only when every input is NaN.
 */
package app.ui;

import androidx.core.util.Preconditions;
import java.util.Objects;

public class MathUtils3 {

    public static double min(double first, double second) {
        // Math.min returns NaN if either argument is NaN, so NaN is handled first, and when both
        // are NaN the second, also NaN, comes back. Example: min(NaN, 3.0) is 3.0.
        if (Double.isNaN(first)) {
            return second;
        } else if (Double.isNaN(second)) {
            return first;
        } else {
            // Math.min also orders signed zeros, so min(0.0, -0.0) is -0.0.
            return Math.min(first, second);
        }
    }

    public static double min(double first, double second, double third) {
        return min(min(first, second), third);
    }

    public static float min(float first, float second) {
        if (Float.isNaN(first)) {
            return second;
        } else if (Float.isNaN(second)) {
            return first;
        } else {
            return Math.min(first, second);
        }
    }

    public static float min(float first, float second, float third) {

        return min(min(first, second), third);
    }

    public static float min(float... array) {
        // A null array throws NullPointerException with the message "array", and an empty one
        // makes checkArgument throw IllegalArgumentException, since there is no element to start
        // from.
        Objects.requireNonNull(array, "array");
        Preconditions.checkArgument(array.length != 0, "Array cannot be empty.");
        float min = array[0];
        for (int i = 1; i < array.length; i++) {
            // For the array {NaN, 2f, 1f} the start is NaN, min(NaN, 2f) gives 2f, and then
            // min(2f, 1f) gives 1f.
            min = min(min, array[i]);
        }
        return min;
    }

    public static double max(double first, double second) {
        if (Double.isNaN(first)) {
            return second;
        } else if (Double.isNaN(second)) {
            return first;
        } else {
            return Math.max(first, second);
        }
    }

    public static double max(double first, double second, double third) {

        return max(max(first, second), third);
    }

    public static double min(double... array) {
        Objects.requireNonNull(array, "array");
        Preconditions.checkArgument(array.length != 0, "Array cannot be empty.");
        double min = array[0];
        for (int i = 1; i < array.length; i++) {
            min = min(min, array[i]);
        }
        return min;
    }

    public static double max(double... array) {
        Objects.requireNonNull(array, "array");
        Preconditions.checkArgument(array.length != 0, "Array cannot be empty.");

        double max = array[0];

        for (int i = 1; i < array.length; i++) {
            max = max(max, array[i]);
        }
        return max;
    }

    public static float max(float first, float second) {
        if (Float.isNaN(first)) {
            return second;
        } else if (Float.isNaN(second)) {
            return first;
        } else {
            return Math.max(first, second);
        }
    }

    public static float max(float... array) {
        Objects.requireNonNull(array, "array");
        Preconditions.checkArgument(array.length != 0, "Array cannot be empty.");

        float max = array[0];

        for (int i = 1; i < array.length; i++) {
            max = max(max, array[i]);
        }
        return max;
    }

    public static float max(float first, float second, float third) {
        return max(max(first, second), third);
    }
}
