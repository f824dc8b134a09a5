/*
 * Sorts a range of a long, byte, short or int array in place, ordering elements by their unsigned
 * value. Each public sort method checks that the array is non-null, turns the exclusive end index
 * into an inclusive one and calls the matching recursive quickSort method. That method partitions
 * the range around the value of its middle element, then recurses into each side that still holds
 * two or more elements. No state is shared between calls: every method works only on the array and
 * bounds it is given.
 */
package app.ui;


import kotlin.UByteArray;
import kotlin.UIntArray;
import kotlin.UShortArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExperimentalUnsignedTypes;
import org.jetbrains.annotations.NotNull;
// Quicksort over arrays whose elements are compared as unsigned values
public final class ArraySortsKt {
    @ExperimentalUnsignedTypes
    public static final void sortLongs(@NotNull long[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "array");
        // The recursive helpers take an inclusive end, so sorting indexes 2 up to 6 exclusive
        // becomes quickSortLongs(array, 2, 5).
        quickSortLongs(array, fromIndex, toIndex - 1);
    }

    /**
     * Hoare-style partition over an inclusive range. It returns an index p such that, in unsigned
     * order, every element before p is no greater than the pivot and every element from p on is no
     * smaller.
     */
    @ExperimentalUnsignedTypes
    public static final int partitionLongs(long[] array, int fromIndex, int toIndex) {
        // The pivot is copied out by value, so swaps that move its element don't change what the
        // scans compare against.
        long j = ULongList.getElement(array, (fromIndex + toIndex) / 2);
        int i = fromIndex;
        int i2 = toIndex;
        while (i <= i2) {
            // Long.compareUnsigned treats -1L, with all bits set, as the largest value, so it
            // sorts after 1L rather than before it.
            while (Long.compareUnsigned(ULongList.getElement(array, i), j) < 0) {
                i++;
            }
            while (Long.compareUnsigned(ULongList.getElement(array, i2), j) > 0) {
                i2--;
            }
            // The two scans may have crossed, so a pair is swapped and stepped past only while the
            // left index has not passed the right.
            if (i <= i2) {
                long element = ULongList.getElement(array, i);
                ULongList.setElement(array, i, ULongList.getElement(array, i2));
                ULongList.setElement(array, i2, element);
                i++;
                i2--;
            }
        }
        // i is the first index of the right part; quickSortLongs sorts fromIndex to i - 1 and i to
        // toIndex separately.
        return i;
    }

    @ExperimentalUnsignedTypes
    public static final int partitionBytes(byte[] array, int fromIndex, int toIndex) {
        byte b = UByteArray.getElement(array, (fromIndex + toIndex) / 2);
        int i = fromIndex;
        int i2 = toIndex;
        while (i <= i2) {
            int pivot;
            while (true) {
                // Masking with 0xff turns the sign-extended byte into 0 to 255, so a byte of -1
                // compares as 255 and ends up after 127.
                int current = UByteArray.getElement(array, i) & 0xff;
                pivot = b & 0xff;
                if (Intrinsics.compare(current, pivot) >= 0) {
                    break;
                }
                i++;
            }
            while (Intrinsics.compare(UByteArray.getElement(array, i2) & 0xff, pivot) > 0) {
                i2--;
            }
            if (i <= i2) {
                byte element = UByteArray.getElement(array, i);
                UByteArray.setElement(array, i, UByteArray.getElement(array, i2));
                UByteArray.setElement(array, i2, element);
                i++;
                i2--;
            }
        }
        return i;
    }

    @ExperimentalUnsignedTypes
    public static final int partitionShorts(short[] array, int fromIndex, int toIndex) {
        short s = UShortArray.getElement(array, (fromIndex + toIndex) / 2);
        int i = fromIndex;
        int i2 = toIndex;
        while (i <= i2) {
            int pivot;
            while (true) {
                // Same unsigned widening as partitionBytes, with 0xffff giving 0 to 65535.
                int current = UShortArray.getElement(array, i) & 0xffff;
                pivot = s & 0xffff;
                if (Intrinsics.compare(current, pivot) >= 0) {
                    break;
                }
                i++;
            }
            while (Intrinsics.compare(UShortArray.getElement(array, i2) & 0xffff, pivot) > 0) {
                i2--;
            }
            if (i <= i2) {
                short element = UShortArray.getElement(array, i);
                UShortArray.setElement(array, i, UShortArray.getElement(array, i2));
                UShortArray.setElement(array, i2, element);
                i++;
                i2--;
            }
        }
        return i;
    }

    /**
     * Example on [3, 1, 2] from 0 to 2: the pivot is 1, the scans stop at 3 and at 1, these are
     * swapped to give [1, 3, 2], and 1 is returned, with indexes 0 and 1..2 as the two sides.
     */
    @ExperimentalUnsignedTypes
    public static final int partitionInts(int[] array, int fromIndex, int toIndex) {
        int i = UIntArray.getElement(array, (fromIndex + toIndex) / 2);
        int i2 = fromIndex;
        int i3 = toIndex;
        while (i2 <= i3) {
            while (Integer.compareUnsigned(UIntArray.getElement(array, i2), i) < 0) {
                i2++;
            }
            while (Integer.compareUnsigned(UIntArray.getElement(array, i3), i) > 0) {
                i3--;
            }
            if (i2 <= i3) {
                int element = UIntArray.getElement(array, i2);
                UIntArray.setElement(array, i2, UIntArray.getElement(array, i3));
                UIntArray.setElement(array, i3, element);
                i2++;
                i3--;
            }
        }
        return i2;
    }

    @ExperimentalUnsignedTypes
    public static final void quickSortBytes(byte[] array, int fromIndex, int toIndex) {
        int iPartitionBytes = partitionBytes(array, fromIndex, toIndex);
        int i = iPartitionBytes - 1;
        // A side is recursed into only when it holds at least two elements, since a single element
        // is already in place.
        if (fromIndex < i) {
            quickSortBytes(array, fromIndex, i);
        }
        if (iPartitionBytes < toIndex) {
            quickSortBytes(array, iPartitionBytes, toIndex);
        }
    }

    @ExperimentalUnsignedTypes
    public static final void quickSortLongs(long[] array, int fromIndex, int toIndex) {
        int iPartitionLongs = partitionLongs(array, fromIndex, toIndex);
        int i = iPartitionLongs - 1;
        if (fromIndex < i) {
            quickSortLongs(array, fromIndex, i);
        }
        if (iPartitionLongs < toIndex) {
            quickSortLongs(array, iPartitionLongs, toIndex);
        }
    }

    @ExperimentalUnsignedTypes
    public static final void quickSortShorts(short[] array, int fromIndex, int toIndex) {
        int iPartitionShorts = partitionShorts(array, fromIndex, toIndex);
        int i = iPartitionShorts - 1;
        if (fromIndex < i) {
            quickSortShorts(array, fromIndex, i);
        }
        if (iPartitionShorts < toIndex) {
            quickSortShorts(array, iPartitionShorts, toIndex);
        }
    }

    @ExperimentalUnsignedTypes
    public static final void quickSortInts(int[] array, int fromIndex, int toIndex) {
        int iPartitionInts = partitionInts(array, fromIndex, toIndex);
        int i = iPartitionInts - 1;
        if (fromIndex < i) {
            quickSortInts(array, fromIndex, i);
        }
        if (iPartitionInts < toIndex) {
            quickSortInts(array, iPartitionInts, toIndex);
        }
    }

    @ExperimentalUnsignedTypes
    public static final void sortBytes(@NotNull byte[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "array");
        quickSortBytes(array, fromIndex, toIndex - 1);
    }

    @ExperimentalUnsignedTypes
    public static final void sortShorts(@NotNull short[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "array");
        quickSortShorts(array, fromIndex, toIndex - 1);
    }

    @ExperimentalUnsignedTypes
    public static final void sortInts(@NotNull int[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "array");
        quickSortInts(array, fromIndex, toIndex - 1);
    }
}
