package app.ui;


import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
public class NumericBitsKt extends NumericBase {

    /**
     获取当前 {@code Double} 值的位表示。
     所有 {@code Double.NaN} 值（即所有设置了指数位和非零尾数的位模式）都会折叠为同一个表示。
     要获取精确的位表示，可以使用 {@link #doubleToRawBits}。
     */
    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final long doubleToBits(double value) {
        // Every NaN gives 0x7ff8000000000000L here, while the raw variant keeps the original bits.
        return Double.doubleToLongBits(value);
    }

    /**
     获取当前 {@code Double} 值的位表示。
     {@code NaN} 值可能表示为多个位模式，但此方法保留原始位模式，
     不会强制将所有 {@code NaN} 值转换为统一表示。
     */
    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final long doubleToRawBits(double value) {
        return Double.doubleToRawLongBits(value);
    }

    /**
     从位表示中获取 {@code Double} 类型的值。
     */
    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final double bitsToDouble(DoubleCompanion companion, long bits) {
        // companion is never read. Bits 0x3ff0000000000000L give 1.0.
        return Double.longBitsToDouble(bits);
    }

    /**
     获取当前 {@code Float} 值的位表示。
     所有 {@code Float.NaN} 值（即所有设置了指数位和非零尾数的位模式）都会折叠为同一个表示。
     要获取精确的位表示，可以使用 {@link #floatToRawBits}。
     */
    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final int floatToBits(float value) {
        // Every float NaN gives 0x7fc00000 here.
        return Float.floatToIntBits(value);
    }

    /**
     获取当前 {@code Float} 值的位表示。
     {@code NaN} 值可能表示为多个位模式，但此方法保留原始位模式，
     不会强制将所有 {@code NaN} 值转换为统一表示。
     */
    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final int floatToRawBits(float value) {
        return Float.floatToRawIntBits(value);
    }

    /**
     从位表示中获取 {@code Float} 类型的值。
     */
    @SinceKotlin(version = "1.2")
    @InlineOnly
    public static final float bitsToFloat(FloatCompanion companion, int bits) {
        // companion is never read. Bits 0x3f800000 give 1.0f.
        return Float.intBitsToFloat(bits);
    }

    /**
     如果当前 {@code Double} 值是 {@code NaN}，则返回 {@code true}。
     */
    @InlineOnly
    public static final boolean isDoubleNaN(double value) {
        return Double.isNaN(value);
    }

    /**
     如果当前 {@code Float} 值是 {@code NaN}，则返回 {@code true}。
     */
    @InlineOnly
    public static final boolean isFloatNaN(float value) {
        return Float.isNaN(value);
    }

    /**
     如果当前 {@code Double} 值是无穷大，则返回 {@code true}。
     */
    @InlineOnly
    public static final boolean isDoubleInfinite(double value) {
        return Double.isInfinite(value);
    }

    /**
     如果当前 {@code Float} 值是无穷大，则返回 {@code true}。
     */
    @InlineOnly
    public static final boolean isFloatInfinite(float value) {
        return Float.isInfinite(value);
    }

    /**
     如果当前 {@code Double} 值是有限的，则返回 {@code true}。
     有限数不是无穷大，也不是 {@code NaN}。
     */
    @InlineOnly
    public static final boolean isDoubleFinite(double value) {
        // Both infinities and every NaN give false. Zero and the largest finite value give true.
        return !Double.isInfinite(value) && !Double.isNaN(value);
    }

    /**
     如果当前 {@code Float} 值是有限的，则返回 {@code true}。
     有限数不是无穷大，也不是 {@code NaN}。
     */
    @InlineOnly
    public static final boolean isFloatFinite(float value) {
        return !Float.isInfinite(value) && !Float.isNaN(value);
    }

    /**
     返回当前 {@code Int} 值二进制表示中最高位的 1 之前零位的数量，如果该值为零，则返回三十二。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int leadingZerosInt(int value) {
        // For example, 1 gives 31, 0 gives 32, and any negative value gives 0.
        return Integer.numberOfLeadingZeros(value);
    }

    /**
     返回当前 {@code Long} 值二进制表示中最高位的 1 之前零位的数量，如果该值为零，则返回六十四。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int leadingZerosLong(long value) {
        return Long.numberOfLeadingZeros(value);
    }

    /**
     返回当前 {@code Int} 值二进制表示中最低位的 1 之后零位的数量，如果该值为零，则返回三十二。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int trailingZerosInt(int value) {
        // For example, 8 gives 3 and 0 gives 32.
        return Integer.numberOfTrailingZeros(value);
    }

    /**
     返回当前 {@code Long} 值二进制表示中最低位的 1 之后零位的数量，如果该值为零，则返回六十四。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int trailingZerosLong(long value) {
        return Long.numberOfTrailingZeros(value);
    }

    /**
     返回当前 {@code Int} 值最高位的位表示。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int highestOneBitInt(int value) {
        // For example, 12 gives 8, 0 gives 0, and any negative value gives Integer.MIN_VALUE.
        return Integer.highestOneBit(value);
    }

    /**
     返回当前 {@code Int} 值最低位的位表示。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int lowestOneBitInt(int value) {
        // For example, 12 gives 4, and Integer.MIN_VALUE gives itself.
        return Integer.lowestOneBit(value);
    }

    /**
     返回当前 {@code Long} 值最高位的位表示。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final long highestOneBitLong(long value) {
        return Long.highestOneBit(value);
    }

    /**
     返回当前 {@code Long} 值最低位的位表示。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final long lowestOneBitLong(long value) {
        return Long.lowestOneBit(value);
    }

    /**
     返回当前 {@code Int} 值的二进制表示中为一的位的数量。此函数也称为汉明权重或种群计数。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int bitCountInt(int value) {
        // For example, -1 gives 32 and 0 gives 0.
        return Integer.bitCount(value);
    }

    /**
     返回当前 {@code Long} 值的二进制表示中为一的位的数量。此函数也称为汉明权重或种群计数。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final int bitCountLong(long value) {
        return Long.bitCount(value);
    }

    /**
     返回当前 {@code Int} 值左循环移位 [bitCount] 位后的结果。
     {@code bitCount < 0} 会导致右循环移位该值 [bitCount] 位。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @SinceKotlin(version = "1.6")
    @InlineOnly
    public static final int rotateLeftInt(int value, int bitCount) {
        // Only the low 5 bits of bitCount count, so 33 rotates like 1. For example, 0x80000001
        // rotated left by 1 gives 3.
        return Integer.rotateLeft(value, bitCount);
    }

    /**
     返回当前 {@code Int} 值右循环移位 [bitCount] 位后的结果。
     {@code bitCount < 0} 会导致左循环移位该值 [bitCount] 位。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @SinceKotlin(version = "1.6")
    @InlineOnly
    public static final int rotateRightInt(int value, int bitCount) {
        // For example, 3 rotated right by 1 gives 0x80000001.
        return Integer.rotateRight(value, bitCount);
    }

    /**
     返回当前 {@code Long} 值左循环移位 [bitCount] 位后的结果。
     负值导致右循环移位该值 [bitCount] 位。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @SinceKotlin(version = "1.6")
    @InlineOnly
    public static final long rotateLeftLong(long value, int bitCount) {
        // Only the low 6 bits of bitCount count, so 65 rotates like 1.
        return Long.rotateLeft(value, bitCount);
    }

    /**
     返回当前 {@code Long} 值右循环移位 [bitCount] 位后的结果。
     负值导致左循环移位该值 [bitCount] 位。
     */
    @MarkerOptIn(markerClass = {ExperimentalMarker.class})
    @SinceKotlin(version = "1.6")
    @InlineOnly
    public static final long rotateRightLong(long value, int bitCount) {
        return Long.rotateRight(value, bitCount);
    }
}
