/*
 * Implements ComparableRange with raw types over two float bounds. The generic methods cast their
 * arguments to Number and pass the floatValue to the primitive checks. All empty ranges are
 * treated as equal and share the hash -1.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class FloatRange2 implements ComparableRange  {
    public final float start;
    public final float endInclusive;


    public FloatRange2( float start ,  float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    // 重写方法：适配类型参数
    @Override
    public boolean contains(Comparable value) {
        // The argument must be a Number, or the cast throws ClassCastException; Integer 2 in
        // 1.0..3.0 gives true.
        return containsValue(((Number) value).floatValue()); // 基本类型判断
    }

    @Override
    public boolean lessThanOrEqual(Comparable  a, Comparable  b) {
        return lessThanOrEqualValues(((Number) a).floatValue(), ((Number) b).floatValue());
    }



    // Float 的具体实现
    public boolean containsValue(float value) {
        // A NaN value fails both comparisons, so it is never contained.
        return value >= start && value <= endInclusive;
    }

    @NotNull
    @Override
    public Float  getEndInclusive() {
        return endInclusive;
    }

    @NotNull
    @Override
    public Float  getStart() {
        return start;
    }

    public boolean lessThanOrEqualValues(float a, float b) {
        return a <= b; // 基本类型优化
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof FloatRange2) {
            // Any two empty ranges are equal, so 3.0..1.0 equals 5.0..0.0; non-empty ranges need
            // exactly matching bounds.
            return this.isEmpty() && ((FloatRange2) other).isEmpty() ||
                    start == ((FloatRange2) other).start &&
                            endInclusive == ((FloatRange2) other).endInclusive;
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation so that a NaN bound makes the comparison false and the range
        // counts as empty.
        return !(start <= endInclusive);
    }


    @Override
    public int hashCode() {
        // Empty ranges all return -1, which keeps the hash in line with equals treating them as
        // the same.
        return this.isEmpty() ? -1 : Float.hashCode(start) *  31 + Float.hashCode(endInclusive);
    }


    @Override
    @NotNull
    public String toString() {
        return start + ".." + endInclusive;
    }
}
