/*
 * Defines a one-method predicate with combinators. and, or and negate build new predicates around
 * test, not negates a given predicate, and isEqual builds an equality test.
 */
package app.ui;

import android.annotation.SuppressLint;

import java.util.Objects;

@SuppressLint("UnknownNullness")
public interface ObjectPredicate2<T> {


    boolean test(T t);


    @SuppressLint("MissingNullability")
    default ObjectPredicate2<T> and(@SuppressLint("MissingNullability") ObjectPredicate2<? super T> other) {
        // A null argument throws while composing, not later when the result is tested.
        Objects.requireNonNull(other);
        // Short-circuits, so other is not tested once this predicate returns false.
        return t -> test(t) && other.test(t);
    }


    static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }


    static boolean isEqualTo(Object a, Object b) {
        return a.equals(b);
    }


    @SuppressLint("MissingNullability")
    static <T> ObjectPredicate2<T> not(@SuppressLint("MissingNullability") ObjectPredicate2<? super T> target) {
        Objects.requireNonNull(target);
        // Delegates to the target's own negate, so an override there is honoured.
        return (ObjectPredicate2<T>) target.negate();
    }


    @SuppressLint("MissingNullability")
    default ObjectPredicate2<T> negate() {
        return (t) -> !test(t);
    }


    @SuppressLint("MissingNullability")
    default ObjectPredicate2<T> or(@SuppressLint("MissingNullability") ObjectPredicate2<? super T> other) {
        Objects.requireNonNull(other);
        return t -> test(t) || other.test(t);
    }


    @SuppressLint("MissingNullability")
    static <T> ObjectPredicate2<T> isEqual(@SuppressLint("MissingNullability") Object targetRef) {
        // A null target matches only null; otherwise targetRef.equals decides, so the tested
        // object may itself be null.
        return (null == targetRef)
                ? ObjectPredicate2::isNull
                : object -> isEqualTo(targetRef, object);
    }


}
