/*
 * Holds one matched piece of text together with the index range it came from, as an immutable
 * value. Both fields are null-checked on construction and on copy. Equality, hashing and the
 * component accessors are all derived from the same two fields, so two groups with equal text and
 * equal range are interchangeable.
 */
package app.ui;


import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class MatchGroup {
    @NotNull
    public final String value;
    @NotNull
    public final IntRange range;

    /**
     * Rejects a null value or range through Kotlin's parameter checks before either field is
     * assigned.
     */
    public MatchGroup(@NotNull String str, @NotNull IntRange intRange) {
        Intrinsics.checkNotNullParameter(str, "value");
        Intrinsics.checkNotNullParameter(intRange, "range");
        this.value = str;
        this.range = intRange;
    }

    // Bit 1 of the mask keeps the current value, bit 2 keeps the current range
    public static MatchGroup copyWithDefaults(MatchGroup matchGroup, String str, IntRange intRange, int i, Object obj) {
        // With mask 1 the passed string is replaced by this group's value while the passed range
        // is kept; mask 3 yields a copy equal to matchGroup.
        if ((i & 1) != 0) {
            str = matchGroup.value;
        }
        if ((i & 2) != 0) {
            intRange = matchGroup.range;
        }
        return matchGroup.copy(str, intRange);
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final IntRange getRange() {
        return this.range;
    }

    @NotNull
    public final MatchGroup copy(@NotNull String str, @NotNull IntRange intRange) {
        Intrinsics.checkNotNullParameter(str, "value");
        Intrinsics.checkNotNullParameter(intRange, "range");
        return new MatchGroup(str, intRange);
    }

    /**
     * component1 and component2 return value and range in that order, matching Kotlin's
     * destructuring convention.
     */
    @NotNull
    public final String component1() {
        return this.value;
    }

    @NotNull
    public final IntRange component2() {
        return this.range;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) obj;
        if (!Intrinsics.areEqual(this.value, matchGroup.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.range, matchGroup.range);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as value times 31 plus range, consistent with equals
        // comparing exactly these two fields.
        return (this.value.hashCode() * 31) + this.range.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
