/*
 * Wraps a long array as a read-only Collection of ULong values, where each long holds the unsigned
 * value's bits. Most work lives in static helpers that take the raw array, and each instance
 * method passes its own storage to the matching helper, so the helpers also work on a bare array
 * without a wrapper. Methods that would change the collection throw UnsupportedOperationException,
 * while set and the public storage field still let callers write into the shared array, and those
 * writes show through the wrapper and any live iterator. ULongIterator walks the same array with a
 * forward index.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import kotlin.ULong;
import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

@KotlinFileTag
@KotlinClassTag
@SinceKotlin(version = "1.3")
@SourceDebugExtension("SMAP\nULongArray.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ULongArray.kt\nkotlin/ULongArray\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,86:1\n1726#2,3:87\n*S KotlinDebug\n*F\n+ 1 ULongArray.kt\nkotlin/ULongArray\n*L\n62#1:87,3\n*E\n")
public final class ULongList implements Collection, MappedMarker {
    /**
     * Shared with the caller, not copied: the constructor, of and getStorage all pass the same
     * array reference through.
     */
    @NotNull
    public final long[] storage;

    @Deprecated
    public ULongList(long[] storage) {
        this.storage = storage;
    }

    public static final ULongList of(long[] storage) {
        return new ULongList(storage);
    }

    @NotNull
    public static long[] createArray(int size) {
        // Returns a new zero-filled array of the given size; a negative size throws
        // NegativeArraySizeException.
        return fromStorage(new long[size]);
    }

    @NotNull
    @Deprecated
    public static long[] fromStorage(@NotNull long[] storage) {
        // Throws on a null array, otherwise hands back the very same reference unchanged.
        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
    }

    public static boolean containsElement(long[] storage, long element) {
        return ArraysKt.contains(storage, element);
    }

    public static boolean containsAllElements(long[] storage, @NotNull Collection<ULong> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty collection skips the loop and yields true; otherwise the first element that is
        // not a ULong or not in storage returns false. For storage {1, 2}, elements [1, 2] give
        // true and [1, 3] give false at 3.
        if (!elements.isEmpty()) {
            for (Object element : elements) {
                if (element instanceof ULong && ArraysKt.contains(storage, ((ULong) element).unbox())) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    public static boolean storageEquals(long[] storage, Object other) {
        // Only another ULongList can be equal; the storage arrays are then compared with
        // Intrinsics.areEqual, which falls back to array equals and so to identity, meaning two
        // lists with equal contents in different arrays are not equal.
        if (!(other instanceof ULongList)) {
            return false;
        }
        if (!Intrinsics.areEqual(storage, ((ULongList) other).getStorage())) {
            return false;
        }
        return true;
    }

    public static final long get(long[] storage, int index) {
        // An index outside 0 to length minus one throws ArrayIndexOutOfBoundsException.
        return ULong.create(storage[index]);
    }

    public static final boolean sameStorage(long[] first, long[] second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int hashCodeOf(long[] storage) {
        // Hashes by contents, so arrays with equal contents give equal hashes even when they are
        // different arrays.
        return Arrays.hashCode(storage);
    }

    public static int sizeOf(long[] storage) {
        return storage.length;
    }

    @Deprecated
    public static void getStorageAnnotations() {
    }

    @NotNull
    public static Iterator<ULong> iteratorOf(long[] storage) {
        return new ULongIterator(storage);
    }

    public static boolean isEmptyOf(long[] storage) {
        return storage.length == 0;
    }

    public static final void set(long[] storage, int index, long value) {
        // Writes the raw bits directly; an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        storage[index] = value;
    }

    public static String toStringOf(long[] storage) {
        // Arrays.toString prints each long as signed, so {1, -1} becomes "ULongArray(storage=[1,
        // -1])" although the second value read as unsigned is 2^64 minus 1.
        return "ULongArray(storage=" + Arrays.toString(storage) + ")";
    }

    public boolean containsLong(long element) {
        return containsElement(this.storage, element);
    }

    public boolean addLong(long element) {
        // This and every mutator below always throw, whatever the argument.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public int getSize() {
        return sizeOf(this.storage);
    }

    public final long[] getStorage() {
        return this.storage;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // A non-ULong argument, null included, is answered false without scanning the array.
        if (!(element instanceof ULong)) {
            return false;
        }
        return containsLong(((ULong) element).unbox());
    }

    @Override
    public boolean containsAll(@NotNull Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return containsAllElements(this.storage, elements);
    }

    @Override
    public boolean equals(Object other) {
        return storageEquals(this.storage, other);
    }

    @Override
    public int hashCode() {
        return hashCodeOf(this.storage);
    }

    @Override
    public boolean isEmpty() {
        return isEmptyOf(this.storage);
    }

    @Override
    @NotNull
    public Iterator<ULong> iterator() {
        return iteratorOf(this.storage);
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return getSize();
    }

    @Override
    public Object[] toArray() {
        return ArrayConversion.toArray(this);
    }

    @Override
    public String toString() {
        return toStringOf(this.storage);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayConversion.toTypedArray(this, array);
    }

    public static final class ULongIterator implements Iterator, MappedMarker {
        public int index;
        @NotNull
        public final long[] storage;

        public ULongIterator(@NotNull long[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.storage = array;
        }

        public long nextLong() {
            int current = this.index;
            long[] array = this.storage;
            // Past the end it throws with the failing index as message: on a two-element array the
            // third call throws with "2".
            if (current >= array.length) {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            // Advances before returning, so each element is produced once, in index order.
            this.index = current + 1;
            return ULong.create(array[current]);
        }

        @Override
        public boolean hasNext() {
            return this.index < this.storage.length;
        }

        @Override
        public Object next() {
            return ULong.box(nextLong());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
