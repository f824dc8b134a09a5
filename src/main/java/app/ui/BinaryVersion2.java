/*
 * Represents a version as a sequence of integers, checks it against the fixed 1.0.7 reference, and
 * reads one from a binary stream. The companion's read decodes a count followed by that many ints
 * and builds an instance from them. INVALID is the instance with no numbers.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class BinaryVersion2 extends BinaryVersion {

    @NotNull
    @JvmField
    public static final BinaryVersion2 VERSION_1_0_7 = new BinaryVersion2(1, 0, 7);

    @NotNull
    @JvmField
    public static final BinaryVersion2 INVALID = new BinaryVersion2();

    /**
     * Hands the base class a copy of the numbers, so later writes to the caller's array do not
     * reach this version.
     */
    public BinaryVersion2(@NotNull int... numbers) {
        super(Arrays.copyOf(numbers, numbers.length));
    }

    public boolean isCompatible() {
        // The compatibility rules come from the base class; this method only fixes 1.0.7 as the
        // reference.
        return isCompatibleWith(VERSION_1_0_7);
    }

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final BinaryVersion2 read(@NotNull InputStream stream) throws IOException {
            DataInputStream dataInputStream = new DataInputStream(stream);
            int numbersSize = dataInputStream.readInt();
            // Counts from 1 to n. A count of zero or below gives an empty range, so no further
            // ints are read and the version is empty. Example: the ints 3, 1, 0, 7 yield 1.0.7.
            IntRange intRange = new IntRange(1, numbersSize);
            Collection<Integer> numbersList = new ArrayList<Integer>(IterablesKt.collectionSizeOrDefault(intRange, 10));
            Iterator<Integer> it = intRange.iterator();
            while (it.hasNext()) {
                ((IntIterator) it).nextInt();
                Integer needWarnValue = dataInputStream.readInt();
                numbersList.add(needWarnValue);
            }
            int[] intArray = CollectionsKt.toIntArray(numbersList);
            int[] needWarnValue = intArray;
            int[] ints = Arrays.copyOf(needWarnValue, needWarnValue.length);
            return new BinaryVersion2(ints);
        }

        public Companion() {
        }
    }

}
