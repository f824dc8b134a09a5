/*
 * Bitwise and, or, xor and inversion for byte and short values. Each method widens its operands to
 * int, applies the operator and casts back. The cast keeps only the low 8 or 16 bits, so sign
 * extension in the widened values never reaches the result.
 */
package app.ui;


import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
public final class BitOperations {
    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte and(byte b, byte b2) {
        return (byte) (b & b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short and(short s, short s2) {
        return (short) (s & s2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte inv(byte b) {
        // Example: inv of 0x0F gives int -16, which narrows to byte 0xF0, also -16.
        return (byte) (~b);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short inv(short s) {
        return (short) (~s);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short or(short s, short s2) {
        return (short) (s | s2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte or(byte b, byte b2) {
        return (byte) (b | b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final byte xor(byte b, byte b2) {
        return (byte) (b ^ b2);
    }

    @SinceKotlin(version = "1.1")
    @InlineOnly
    public static final short xor(short s, short s2) {
        return (short) (s ^ s2);
    }
}
