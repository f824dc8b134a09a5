package app.ui

import java.math.BigDecimal
import java.math.BigInteger
import java.util.SortedSet
import java.util.TreeSet
import kotlin.experimental.ExperimentalTypeInference

@Deprecated("Use maxOrNull instead.", ReplaceWith("this.maxOrNull()"))
@SinceKotlin("1.1")
public fun Sequence<Double>.maxOrNull(): Double? = largestDoubleOrNull()

@Suppress("UNCHECKED_CAST")
public fun <R> Sequence<*>.filterIsInstance(klass: Class<R>): Sequence<R> {
    // isInstance filters out nulls and non-matching elements, so the unchecked cast holds. The
    // result stays lazy and re-checks on each iteration.
    return filter { klass.isInstance(it) } as Sequence<R>
}

public fun <C : MutableCollection<in R>, R> Sequence<*>.filterIsInstanceTo(destination: C, klass: Class<R>): C {
    // The cast is checked by isInstance just before it, and null elements are skipped. The same
    // destination is returned so calls can be chained.
    for (element in this) if (klass.isInstance(element)) destination.add(element as R)
    return destination
}

@Deprecated("Use maxOrNull instead.", ReplaceWith("this.maxOrNull()"))
public fun <T : Comparable<T>> Sequence<T>.maxOrNull(): T? {
    return largestOrNull()
}

@Deprecated("Use maxByOrNull instead.", ReplaceWith("this.maxByOrNull(selector)"))
public inline fun <T, R : Comparable<R>> Sequence<T>.maxBy(selector: (T) -> R): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var maxElem = iterator.next()
    // A single element is returned without ever calling selector.
    if (!iterator.hasNext()) return maxElem
    var maxValue = selector(maxElem)
    do {
        val e = iterator.next()
        val v = selector(e)
        // Strict comparison keeps the first of equal maxima: for values 3, 5, 5 the element giving
        // the first 5 wins.
        if (maxValue < v) {
            maxElem = e
            maxValue = v
        }
    } while (iterator.hasNext())
    return maxElem
}

@Deprecated("Use maxOrNull instead.", ReplaceWith("this.maxOrNull()"))
@SinceKotlin("1.1")
public fun Sequence<Float>.maxOrNull(): Float? = largestFloatOrNull()

/**
 * Returns the largest element according to [comparator] or null if there are no elements.
 */
@Deprecated("Use maxWithOrNull instead.", ReplaceWith("this.maxWithOrNull(comparator)"))
public fun <T> Sequence<T>.maxOrNull(comparator: Comparator<in T>): T? {
    return maxWithOrNull(comparator)
}

@Deprecated("Use minOrNull instead.", ReplaceWith("this.minOrNull()"))
@SinceKotlin("1.1")
public fun Sequence<Double>.minOrNull(): Double? = smallestDoubleOrNull()

@Deprecated("Use minOrNull instead.", ReplaceWith("this.minOrNull()"))
@SinceKotlin("1.1")
public fun Sequence<Float>.minOrNull(): Float? = smallestFloatOrNull()

@Deprecated("Use minOrNull instead.", ReplaceWith("this.minOrNull()"))
public fun <T : Comparable<T>> Sequence<T>.minOrNull(): T? {
    return smallestOrNull()
}

/**
 * Returns the first element yielding the smallest value of the given function or `null` if there are no elements.
 */
@Deprecated("Use minByOrNull instead.", ReplaceWith("this.minByOrNull(selector)"))
public inline fun <T, R : Comparable<R>> Sequence<T>.minBy(selector: (T) -> R): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var minElem = iterator.next()
    if (!iterator.hasNext()) return minElem
    var minValue = selector(minElem)
    do {
        val e = iterator.next()
        val v = selector(e)
        // Strict comparison keeps the first of equal minima: for values 4, 2, 2 the element giving
        // the first 2 wins.
        if (minValue > v) {
            minElem = e
            minValue = v
        }
    } while (iterator.hasNext())
    return minElem
}

/**
 * Returns a [SortedSet] of all elements.
 *
 * The sequence is [traversed][Sequence.iterator] to collect the elements.
 */
public fun <T : Comparable<T>> Sequence<T>.toSortedSet(): SortedSet<T> = toCollection(TreeSet())

/**
 * Returns the smallest element according to [comparator] or null if there are no elements.
 */
@Deprecated("Use minWithOrNull instead.", ReplaceWith("this.minWithOrNull(comparator)"))
public fun <T> Sequence<T>.minOrNull(comparator: Comparator<in T>): T? {
    return minWithOrNull(comparator)
}

/**
 * Returns the sum of all values produced by [selector] function applied to each element in the sequence.
 */
@SinceKotlin("1.4")
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@JvmName("sumOfBigDecimal")
public inline fun <T> Sequence<T>.sumOf(selector: (T) -> BigDecimal): BigDecimal {
    // An empty sequence sums to zero. BigDecimal addition keeps the larger scale, so 1.5 plus 2.25
    // gives 3.75.
    var sum: BigDecimal = BigDecimal.valueOf(0)
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * Returns the sum of all values produced by [selector] function applied to each element in the sequence.
 */
@SinceKotlin("1.4")
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@JvmName("sumOfBigInteger")
public inline fun <T> Sequence<T>.sumOf(selector: (T) -> BigInteger): BigInteger {
    // An empty sequence sums to zero, and BigInteger grows instead of overflowing.
    var sum: BigInteger = BigInteger.valueOf(0)
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * Returns a [SortedSet] of all elements.
 *
 * The sequence is [traversed][Sequence.iterator] to collect the elements.
 */
public fun <T> Sequence<T>.toSortedSet(comparator: Comparator<in T>): SortedSet<T> =
    toCollection(TreeSet(comparator))
