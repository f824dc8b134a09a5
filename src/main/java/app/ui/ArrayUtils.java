/*
 * Static helpers for sorted-array lookup and for picking array capacities. The two binary searches
 * scan only the first size elements of an int or long array. The sizing helpers round a request up
 * to a power of two minus 12 bytes, and the long and int versions scale through the byte version.
 */
package app.ui;

import java.util.Objects;

public class ArrayUtils {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final int[] EMPTY_INTS = new int[0];

    public static int binarySearchInt(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                low = mid + 1;
            } else if (midVal > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // When the value is missing, ~low encodes the insertion point as a negative number.
        // Searching 5 in {1,3,7} ends with low 2 and returns -3.
        return ~low;
    }

    public static int binarySearchLong(long[] array, int size, long value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                low = mid + 1;
            } else if (midVal > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int idealByteArraySize(int needed) {
        // Tries 16, 32, 64 … bytes, each minus 12. For needed 20, i=4 gives 4, which is too small,
        // and i=5 gives 20, which is returned.
        for (int i = 4; i < 32; i++) {
            if (needed <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        // A request above every candidate is returned unchanged.
        return needed;
    }

    public static int idealLongArraySize(int needed) {
        // Converts elements to bytes, rounds, then divides back, flooring to whole elements. For
        // needed 3: 24 bytes rounds to 52, and 52/8 gives 6.
        return idealByteArraySize(needed * 8) / 8;
    }

    public static int idealIntArraySize(int needed) {
        return idealByteArraySize(needed * 4) / 4;
    }
}
