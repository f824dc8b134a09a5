/*
 * Holds a version as an int array and compares it component by component. The constructor splits
 * the array into major, minor and patch, using -1 for any missing position. It keeps positions
 * after the third in extraNumbers and rejects arrays longer than 1024. The comparison methods read
 * only major, minor and patch, while equals and hashCode also cover extraNumbers and require the
 * same runtime class. toString prints the leading components up to the first -1.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.ArrayList;
import java.util.List;

@SourceDebugExtension("SMAP\nBinaryVersion.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BinaryVersion.kt\norg/jetbrains/kotlin/metadata/deserialization/BinaryVersion\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,101:1\n5306#2,7:102\n*S KotlinDebug\n*F\n+ 1 BinaryVersion.kt\norg/jetbrains/kotlin/metadata/deserialization/BinaryVersion\n*L\n73#1:102,7\n*E\n")
public abstract class BinaryVersion {
    /**
     * First array element, or -1 when the array is empty; minor and patch follow the same rule for
     * positions one and two.
     */
    public final int major;
    public final int minor;
    public final int patch;

    /**
     * The caller's array itself, not a copy, so later writes to it show in toString but not in the
     * int fields captured at construction.
     */
    @NotNull
    public final int[] numbers;

    @NotNull
    public final List<Integer> extraNumbers;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public BinaryVersion(@NotNull int... numbers) {
        Checks.checkNotNullParameter(numbers, "numbers");
        this.numbers = numbers;
        Integer first = ArraysKt.getOrNull(numbers, 0);
        this.major = first != null ? first.intValue() : -1;
        Integer second = ArraysKt.getOrNull(numbers, 1);
        this.minor = second != null ? second.intValue() : -1;
        Integer third = ArraysKt.getOrNull(numbers, 2);
        this.patch = third != null ? third.intValue() : -1;
        List extra;
        // Example: [1, 9, 0, 5, 7] gives extraNumbers [5, 7]; an array of three or fewer elements
        // gives an empty list.
        if (numbers.length > 3) {
            if (numbers.length > 1024) {
                throw new IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length "
                        + numbers.length + ".");
            }
            extra = CollectionsKt.toList(ArraysJvm.asList(numbers).subList(3, numbers.length));
        } else {
            extra = Collections2.emptyList();
        }
        this.extraNumbers = extra;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    /**
     * Compares lexicographically, so a higher minor wins regardless of patch: 1.4.0 is at least
     * 1.3.9, while 1.3.2 is not at least 1.3.5. A missing component counts as -1, so version "1"
     * is not at least 1.0.0.
     */
    public final boolean isAtLeast(int major, int minor, int patch) {
        if (this.major > major) {
            return true;
        }
        if (this.major < major) {
            return false;
        }
        if (this.minor > minor) {
            return true;
        }
        return this.minor >= minor && this.patch >= patch;
    }

    public final boolean isAtLeast(@NotNull BinaryVersion version) {
        Checks.checkNotNullParameter(version, "version");
        return isAtLeast(version.major, version.minor, version.patch);
    }

    /**
     * With major 0, both sides need major 0 and an equal minor; otherwise majors must match and
     * this minor may not exceed ourVersion's. Example: 1.3 against 1.5 is compatible, 1.6 against
     * 1.5 is not, and 0.2 against 0.3 is not. Patch is ignored.
     */
    public final boolean isCompatibleWith(@NotNull BinaryVersion ourVersion) {
        Checks.checkNotNullParameter(ourVersion, "ourVersion");
        if (this.major == 0) {
            return ourVersion.major == 0 && this.minor == ourVersion.minor;
        }
        return this.major == ourVersion.major && this.minor <= ourVersion.minor;
    }

    /**
     * Mirror of isAtLeast(int, int, int): 1.2.9 is at most 1.3.0, while 1.3.5 is not at most
     * 1.3.2.
     */
    public final boolean isAtMost(int major, int minor, int patch) {
        if (this.major < major) {
            return true;
        }
        if (this.major > major) {
            return false;
        }
        if (this.minor < minor) {
            return true;
        }
        return this.minor <= minor && this.patch <= patch;
    }

    @NotNull
    public final int[] getNumbers() {
        return this.numbers;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Matching runtime classes are required, so two different subclasses holding the same
        // numbers are never equal.
        if (obj != null && Checks.areEqual(getClass(), obj.getClass())) {
            BinaryVersion binaryVersion = (BinaryVersion) obj;
            return this.major == binaryVersion.major && this.minor == binaryVersion.minor && this.patch == binaryVersion.patch && Checks.areEqual(this.extraNumbers, binaryVersion.extraNumbers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // result + result * 31 equals result * 32, so each step multiplies by 32. Example: 1.2.3
        // with no extras gives 1, then 34, then 1091, then 34912 plus the empty list's hash of 1,
        // which is 34913.
        int result = this.major;
        result = result + (result * 31) + this.minor;
        result = result + (result * 31) + this.patch;
        return result + (result * 31) + this.extraNumbers.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        int[] numbers = getNumbers();
        ArrayList arrayList = new ArrayList();
        // Stops at the first -1, so [1, 9, -1, 4] prints "1.9" and an empty array prints
        // "unknown".
        for (int number : numbers) {
            if (number == -1) {
                break;
            }
            arrayList.add(Integer.valueOf(number));
        }
        return arrayList.isEmpty() ? "unknown" : CollectionsKt.joinToString(arrayList, ".", null, null, 0, null, null, 62, null);
    }

    @SourceDebugExtension("SMAP\nBinaryVersion.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BinaryVersion.kt\norg/jetbrains/kotlin/metadata/deserialization/BinaryVersion$Companion\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,101:1\n1549#2:102\n1620#2,3:103\n37#3,2:106\n*S KotlinDebug\n*F\n+ 1 BinaryVersion.kt\norg/jetbrains/kotlin/metadata/deserialization/BinaryVersion$Companion\n*L\n97#1:102\n97#1:103,3\n98#1:106,2\n*E\n")
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
