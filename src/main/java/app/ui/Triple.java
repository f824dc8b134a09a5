/*
 * Holds three values of independent types in final fields, with componentN accessors, getters and
 * a copy method. Equality and hashing use all three values, so triples with equal parts behave as
 * the same map key.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.Serializable;

/**
 * Represents a group of three values
 *
 * @param <A> the type of first value
 * @param <B> the type of second value
 * @param <C> the type of third value
 */
public final class Triple<A, B, C> implements Serializable {

    public final A first;
    public final B second;
    public final C third;

    public Triple(A a, B b, C c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    /**
     * Builds a copy in which each set bit of defaultMask takes that slot from triple instead of
     * the argument: bit 1 is first, bit 2 second, bit 4 third. Mask 5 keeps first and third and
     * uses b.
     */
    public static Triple copyDefault(Triple triple, Object a, Object b, Object c, int defaultMask, Object marker) {
        if ((defaultMask & 1) != 0) {
            a = triple.first;
        }
        if ((defaultMask & 2) != 0) {
            b = triple.second;
        }
        if ((defaultMask & 4) != 0) {
            c = triple.third;
        }
        return triple.copy(a, b, c);
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public final C component3() {
        return this.third;
    }

    @NotNull
    public final Triple<A, B, C> copy(A a, B b, C c) {
        return new Triple<>(a, b, c);
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // Parts are compared with null-tolerant equality, so two triples of three nulls are equal.
        return Intrinsics.areEqual(this.first, triple.first) && Intrinsics.areEqual(this.second, triple.second) && Intrinsics.areEqual(this.third, triple.third);
    }

    @Override
    public int hashCode() {
        A a = this.first;
        // Each part's hash, with null counted as 0, is folded as a base-31 polynomial: parts
        // hashing to 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
        int firstHash = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        int secondHash = (firstHash + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.third;
        return secondHash + (c != null ? c.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
