/*
 * Immutable pair of an int and a nullable value of any type. It has value-based equality, hashing
 * and text form, and copy methods that return changed copies.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class IntObjectPair<B> {
    public final int first;
    public final B second;

    /**
     * Creates a new data class instance.
     */
    public IntObjectPair(int first, B second) {
        this.first = first;
        this.second = second;
    }

    public final int component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    @NotNull
    public final IntObjectPair<B> copy(int first, B second) {
        return new IntObjectPair<B>(first, second);
    }

    /**
     * Bit 1 of mask keeps pair.first and bit 2 keeps pair.second, in place of the passed
     * arguments. marker is never read. Example: pair (1, "a") with first=5 and mask 2 gives (5,
     * "a").
     */
    public static IntObjectPair copy$default(IntObjectPair pair, int first, Object second, int mask, Object marker) {
        if ((mask & 1) != 0) {
            first = pair.first;
        }

        if ((mask & 2) != 0) {
            second = pair.second;
        }

        return pair.copy(first, second);
    }

    public final B getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    @Override
    @NotNull
    public String toString() {
        return "IntObjectPair(first=" + this.first + ", second=" + this.second + ")";
    }

    @Override
    public int hashCode() {
        // Example: (2, null) hashes to 62, because a null second adds 0. (2, "x") adds
        // "x".hashCode() to 62.
        int result = this.first * 31;
        B value = this.second;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The instanceof check cannot see the type argument. An IntObjectPair<String> and an
        // IntObjectPair<Object> are therefore equal whenever their values match.
        if (this != other) {
            if (other instanceof IntObjectPair) {
                IntObjectPair pair = (IntObjectPair)other;
                // first is a primitive int, so == suffices. second goes through
                // Intrinsics.areEqual.
                if (this.first == pair.first && Intrinsics.areEqual(this.second, pair.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
