/*
 * Packs a list of segments into a BitArray, writing each value as 12 bits from the highest bit to
 * the lowest.
 */
package app.ui;

import java.util.List;

public final class MaskBuilder {

    // packs the 12-bit values of all segments into one bit array, most significant bit first
    public static BitArray buildMask(List<Segment> segment) {
        // The first segment contributes only its right value, and the last one's right may be
        // null. Example: three segments with a non-null last right hold 6 - 1 = 5 values, which is
        // 60 bits.
        int charCount = segment.size() << 1;
        if (segment.get(segment.size() - 1).getRight() == null) {
            charCount -= 2;
        } else {
            charCount--;
        }
        BitArray array = new BitArray(charCount * 12);
        int bitIndex = 0;
        // Needs a non-empty list whose first segment has a right value; bits above the lowest 12
        // of any value are not written.
        int firstValue = segment.get(0).getRight().getValue();
        for (int bit = 11; bit >= 0; bit--) {
            if (((1 << bit) & firstValue) != 0) {
                array.set(bitIndex);
            }
            bitIndex++;
        }
        for (int index = 1; index < segment.size(); index++) {
            Segment pair = segment.get(index);
            int leftValue = pair.getLeft().getValue();
            for (int bit = 11; bit >= 0; bit--) {
                if (((1 << bit) & leftValue) != 0) {
                    array.set(bitIndex);
                }
                bitIndex++;
            }
            if (pair.getRight() != null) {
                int rightValue = pair.getRight().getValue();
                for (int bit = 11; bit >= 0; bit--) {
                    if (((1 << bit) & rightValue) != 0) {
                        array.set(bitIndex);
                    }
                    bitIndex++;
                }
            }
        }
        return array;
    }

}
