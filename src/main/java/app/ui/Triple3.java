/*
 * Immutable three-value tuple. of rejects any null part, while create accepts nulls and returns
 * the shared EMPTY instance when all three are null, so an all-null triple is not allocated again.
 * EMPTY and EMPTY_ARRAY are shared singletons cast to the caller's type parameters.
 */
package app.ui;

import java.util.Objects;

import app.ui.Ec1;

public class Triple3<L, M, R> extends Ec1<L, M, R> {
    public static final Triple3<?, ?, ?>[] EMPTY_ARRAY;
    public static final Triple3<?, ?, ?> EMPTY;
    public static final long serialVersionUID = 1;
    public final L left;
    public final M middle;
    public final R right;

    public static <L, M, R> Triple3<L, M, R> of(L left, M middle, R right) {
        Objects.requireNonNull(left, "left");
        Objects.requireNonNull(middle, "middle");
        Objects.requireNonNull(right, "right");
        return create(left, middle, right);
    }

    static {
        Triple3<?, ?, ?>[] triple3Arr = new Triple3[0];
        EMPTY_ARRAY = triple3Arr;
        // Built with the constructor directly, because create would return EMPTY itself, which is
        // still null at this point.
        EMPTY = new Triple3(null, null, null);
    }

    public Triple3(L l, M m, R r) {
        this.left = l;
        this.middle = m;
        this.right = r;
    }

    @Override
    public L OooO0OO() {
        return this.left;
    }

    @Override
    public M OooO0oo() {
        return this.middle;
    }

    @Override
    public R OooOO0O() {
        return this.right;
    }

    public static <L, M, R> Triple3<L, M, R>[] emptyArray() {
        return (Triple3<L, M, R>[]) EMPTY_ARRAY;
    }

    public static <L, M, R> Triple3<L, M, R> empty() {
        return (Triple3<L, M, R>) EMPTY;
    }

    public static <L, M, R> Triple3<L, M, R> create(L left, M middle, R right) {
        // Example: create(null, 1, null) builds a new triple, while create(null, null, null)
        // returns EMPTY.
        if ((left != null || middle != null) || right != null) {
            return new Triple3<>(left, middle, right);
        }
        return empty();
    }
}
