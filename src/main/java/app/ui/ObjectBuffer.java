/*
 * A fixed number of slots, each either empty or holding an array-like value T whose length sizeOf
 * reports. add fills slots in order and size counts them, but getFlatSize and flattenInto walk
 * every slot up to capacity, whatever size is. flattenInto splices the stored values into a copy
 * of source: an empty slot takes one element from source at its own index, and a filled slot takes
 * its whole value.
 */
package app.ui;


import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public abstract class ObjectBuffer<T> {
    @NotNull
    public final T[] items;
    /**
     * Index of the slot add writes next; setSize can move it.
     */
    public int size;
    public final int capacity;

    public ObjectBuffer(int capacity) {
        this.capacity = capacity;
        this.items = (T[]) new Object[capacity];
    }

    /**
     * Has no capacity check: adding when size equals capacity throws
     * ArrayIndexOutOfBoundsException from the array store.
     */
    public final void add(@NotNull T item) {
        Intrinsics.checkNotNullParameter(item, "spreadArgument");
        this.items[this.size++] = item;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Example: with capacity 3 and only slot 1 holding a value of size 4, the result is 1 + 4 + 1
     * = 6.
     */
    public final int getFlatSize() {
        int flatSize = 0;
        IntIterator storeIndex = (new IntRange(0, this.capacity - 1)).iterator();

        while (storeIndex.hasNext()) {
            int i = storeIndex.nextInt();
            T obj = items[i];
            flatSize += obj != null ? sizeOf(obj) : 1;
        }

        return flatSize;
    }

    public final void setSize(int i) {
        this.size = i;
    }

    /**
     * Example: with capacity 3 and slot 1 holding X of size 2, source[0] goes to dest[0], X fills
     * dest[1..2], and source[2] goes to dest[3]; the source element at a filled slot's index is
     * skipped. dest needs at least getFlatSize elements.
     */
    @NotNull
    public final T flattenInto(@NotNull T source, @NotNull T dest) {
        Intrinsics.checkNotNullParameter(source, "values");
        Intrinsics.checkNotNullParameter(dest, "result");
        int previousStoredIndex = 0;
        int destPos = 0;
        IntIterator indexIterator = (new IntRange(0, this.capacity - 1)).iterator();

        while (indexIterator.hasNext()) {
            int storeIndex = indexIterator.nextInt();
            T objectValue = items[storeIndex];
            if (objectValue != null) {
                // Copies the run of source elements between the previous filled slot and this one.
                if (previousStoredIndex < storeIndex) {
                    int gap = storeIndex - previousStoredIndex;
                    System.arraycopy(source, previousStoredIndex, dest, destPos, gap);
                    destPos += gap;
                }

                int objectValueSize = this.sizeOf(objectValue);
                System.arraycopy(objectValue, 0, dest, destPos, objectValueSize);
                destPos += objectValueSize;
                previousStoredIndex = storeIndex + 1;
            }
        }

        // Copies the tail after the last filled slot, or all of source when no slot is filled.
        if (previousStoredIndex < this.capacity) {
            System.arraycopy(source, previousStoredIndex, dest, destPos, this.capacity - previousStoredIndex);
        }

        return dest;
    }

    public abstract int sizeOf(@NotNull T value);

    public static void warmUp() {
    }
}
