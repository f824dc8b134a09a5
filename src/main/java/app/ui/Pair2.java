/*
 * Abstract two-element pair that also acts as a Map.Entry, with left as key and right as value.
 * Subclasses supply getLeft and getRight, and the static factories delegate to Pairs. Equality and
 * hashing follow the Map.Entry rules, so a pair equals any entry with equal key and value.
 * Ordering compares the left elements before the right ones.
 */
package app.ui;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * support pair(two element)
 */
@SuppressWarnings("unchecked")
public abstract class Pair2<L, R> implements Map.Entry<L, R>, Comparable<Pair2<L, R>>, Serializable {
    /**
     * One shared zero-length array. It holds no elements, so emptyArray can hand it out under any
     * element type.
     */
    public static final Pair2<?, ?>[] EMPTY_ARRAY = new Pair2[0];

    public static final long serialVersionUID = 4954918890077093841L;

    public static <L, R> Pair2<L, R>[] emptyArray() {
        return (Pair2<L, R>[]) EMPTY_ARRAY;
    }

    /**
     * get left element
     *
     * @return the left element
     */
    public abstract L getLeft();

    /**
     * get right element
     *
     * @return the right element
     */
    public abstract R getRight();

    public static <L, R> Pair2<L, R> of(L left, R right) {
        return Pairs.of(left, right);
    }

    public static <L, R> Pair2<L, R> copyOf(Map.Entry<L, R> entry) {
        return Pairs.copyOf(entry);
    }

    public static <L, R> Pair2<L, R> create(L left, R right) {
        return Pairs.create(left, right);
    }

    /**
     * Passes left and right to the callback and rethrows whatever exception type E the callback
     * declares.
     */
    public <E extends Throwable> void consume(BiConsumerThrowing<L, R, E> consumer) throws E {
        consumer.accept(getKey(), getValue());
    }

    public <V, E extends Throwable> V transform(BiFunctionThrowing<L, R, V, E> transformer) throws E {
        return transformer.apply(getKey(), getValue());
    }

    @Override
    public int compareTo(Pair2<L, R> other) {
        // Chains CompareChain calls so that left elements are compared first and right elements
        // second.
        return new CompareChain().compare(getLeft(), other.getLeft())
                .compare(getRight(), other.getRight())
                .result();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any Map.Entry, not only Pair2, so a pair and a HashMap entry with the same key
        // and value are equal.
        if (obj instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry<?, ?>) obj;
            return Objects.equals(getKey(), that.getKey()) &&
                    Objects.equals(getValue(), that.getValue());
        }
        return false;
    }

    @Override
    public final L getKey() {
        return getLeft();
    }

    @Override
    public R getValue() {
        return getRight();
    }

    @Override
    public int hashCode() {
        // The XOR of the key and value hashes matches the Map.Entry contract and keeps hashing
        // consistent with equals. For example, a pair with null left and null right hashes to 0.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    public String format(String pattern) {
        // The pattern receives left as its first argument and right as its second. For example,
        // format("%s=%s") on the pair (a,1) yields a=1.
        return String.format(pattern, getLeft(), getRight());
    }

    @Override
    public String toString() {
        return "(" + getLeft() + "," + getRight() + ")";
    }
}
