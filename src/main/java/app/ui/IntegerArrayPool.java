/*
 * Adapts int arrays to ArrayPoolAdapter. An array's length is its element count, each element
 * counts as 4 bytes (the size of a Java int), and newArray allocates zero-filled arrays.
 */
package app.ui;

public final class IntegerArrayPool implements ArrayPoolAdapter<int[]> {
    public static final String POOL_NAME = "IntegerArrayPool";

    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }

    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public String getTag() {
        return POOL_NAME;
    }

    @Override
    public int[] newArray(int size) {
        return new int[size];
    }
}
