/*
 * Provides a random generator base in which every value comes from the one abstract method,
 * nextBits, so a subclass supplies only raw bits. Bounded ints and longs take masked bits for
 * power-of-two spans and use rejection sampling for other spans. When a span overflows, whole
 * draws are retried until one fits. Doubles, floats and byte arrays are built from nextBits and
 * nextInt. The nested Default singleton forwards every call to one platform-chosen instance
 * created when the class is initialized.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import java.io.Serializable;


@SinceKotlin(version = "1.3")
@SourceDebugExtension("SMAP\nRandom.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Random.kt\nkotlin/random/Random\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,383:1\n1#2:384\n*E\n")
public abstract class Random2 {

    /**
     * Public singleton created before implementation. It reads that field only when one of its
     * methods runs, never during construction.
     */
    @NotNull
    public static final Default Default = new Default(null);

    /**
     * Chosen once, at class initialization, by PlatformRandoms. Every call through Default ends up
     * here.
     */
    @NotNull
    public static final Random2 implementation = PlatformRandoms.INSTANCE.defaultRandom();

    public Random2() {
    }

    /**
     * The rest of the class treats the result as a value in [0, 2^bitCount), or all 32 bits for
     * 32. For example, nextBoolean tests nextBits(1) against zero. The callers here pass counts
     * from 0 to 32.
     */
    public abstract int nextBits(int bitCount);

    public boolean nextBoolean() {
        return (nextBits(1) != 0);
    }

    @NotNull
    public byte[] nextBytes(@NotNull byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return nextBytes(array, 0, array.length);
    }

    @NotNull
    public byte[] nextBytes(@NotNull byte[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "array");
        if (!new IndexRange(0, array.length).includes(fromIndex) || !new IndexRange(0, array.length).includes(toIndex)) {
            throw new IllegalArgumentException("fromIndex (" + fromIndex + ") or toIndex (" + toIndex + ") are out of range: 0.." + array.length + ".");
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex (" + fromIndex + ") must be not greater than toIndex (" + toIndex + ").");
        }
        // Whole 4-byte groups are filled from nextInt, lowest byte first. Filling indices 0 to 10
        // writes two ints into bytes 0-7 and leaves 2 bytes for the tail.
        int size = (toIndex - fromIndex) / 4;
        int index = fromIndex;
        for (int i = 0;
        i < size;
        ++i, index += 4) {
            int random = nextInt();
            array[index] = (byte) (random);
            array[index + 1] = (byte) (random >>> 8);
            array[index + 2] = (byte) (random >>> 16);
            array[index + 3] = (byte) (random >>> 24);
        }
        int offset = index;
        int size2 = toIndex - offset;
        // The 0-3 leftover bytes come from a single nextBits call of 8 bits per byte. With 2 left,
        // nextBits(16) supplies byte 0 from bits 0-7 and byte 1 from bits 8-15. The call is still
        // made when nothing is left.
        int random2 = nextBits(size2 * 8);
        for (int j = 0;
        j < size2;
        ++j) {
            array[j + offset] = (byte) (random2 >>> (j * 8));
        }
        return array;
    }

    @NotNull
    public byte[] nextBytes(int size) {
        byte[] array = new byte[size];
        return nextBytes(array);
    }

    public double nextDouble() {
        // Combines a 26-bit and a 27-bit draw, 53 bits in total, which matches the width of a
        // double's significand.
        return DoubleUtils.doubleFromParts(nextBits(26), nextBits(27));
    }

    public double nextDouble(double until) {
        return nextDouble(0.0, until);
    }

    public double nextDouble(double from, double until) {
        RandomChecks.checkDoubleRange(from, until);
        // The difference becomes infinite when both ends are finite but far apart, for example
        // from -1e308 to 1e308. The first branch halves each end before multiplying, so the
        // product stays finite.
        double size = until - from;
        double result;
        if (Double.isInfinite(size) && !Double.isInfinite(from) && !Double.isNaN(from) && !Double.isInfinite(until) && !Double.isNaN(until)) {
            // The span overflows, so scale each half separately
            double half = nextDouble() * ((until / 2) - (from / 2));
            result = from + half + half;
        } else {
            result = from + (nextDouble() * size);
        }
        // Rounding can push the result up to until. It is then replaced by the largest double
        // below until, which keeps the upper bound exclusive.
        return (result >= until) ? Math.nextAfter(until, Double.NEGATIVE_INFINITY) : result;
    }

    public float nextFloat() {
        // Divides 24 random bits by 2^24, giving multiples of 1/16777216 in [0, 1). The 24 bits
        // match a float's significand.
        return nextBits(24) / ((float) (1 << 24));
    }

    public int nextInt() {
        return nextBits(32);
    }

    public int nextInt(int until) {
        return nextInt(0, until);
    }

    public int nextInt(int from, int until) {
        RandomChecks.checkIntRange(from, until);
        int size = until - from;
        // When until - from overflows int it wraps to a non-positive size, for example from
        // -2000000000 to 2000000000. Full nextInt draws are then retried until one lands in [from,
        // until).
        if (size <= 0 && size != Integer.MIN_VALUE) {
            do {
                int next = nextInt();
                if ((from <= next) && (next < until)) {
                    return next;
                }
            } while (true);
        }

        // (-size & size) == size holds only for powers of two. For 8, -8 & 8 is 8, so log2(8) = 3
        // random bits give a uniform 0 to 7.
        if ((-size & size) == size) {
            return from + nextBits(RandomChecks.fastLog2(size));
        }

        int bitCount;
        int next;
        do {
            // Shifting right by one gives a non-negative 31-bit draw. bitCount - next + (size - 1)
            // goes negative only for draws in the last, incomplete block of size values. Rejecting
            // those draws keeps every remainder equally likely.
            bitCount = (nextInt() >>> 1);
            next = bitCount % size;
        } while (bitCount - next + (size - 1) < 0);
        return from + next;
    }

    public long nextLong() {
        // The first int supplies the top 32 bits. The second int is added sign-extended, so a
        // negative value lowers the high half by one, and every 64-bit result remains reachable.
        return ((long) nextInt() << 32) + nextInt();
    }

    public long nextLong(long until) {
        return nextLong(0L, until);
    }

    public long nextLong(long from, long until) {
        RandomChecks.checkLongRange(from, until);
        long size = until - from;
        if (size > 0) {
            long next;
            // Power-of-two spans use exactly log2(size) bits, and the low and high 32-bit halves
            // of size decide which draw is used. For size 2^40, limit is 0 and offsetHi is 256, so
            // 8 bits from nextBits are placed above a full 32-bit nextInt.
            if (((-size) & size) == size) {
                int limit = (int) size;
                int offsetHi = (int) (size >>> 32);
                if (limit != 0) {
                    // Masking with 0xFFFFFFFFL stops the int from sign-extending, so the bits are
                    // read as an unsigned value.
                    next = nextBits(RandomChecks.fastLog2(limit)) & 0xFFFFFFFFL;
                } else if (offsetHi == 1) {
                    // An offsetHi of 1 with a zero low half means size is exactly 2^32, so one
                    // nextInt read as unsigned covers it.
                    next = nextInt() & 0xFFFFFFFFL;
                } else {
                    int bitCount = RandomChecks.fastLog2(offsetHi);
                    next = (((long) nextBits(bitCount)) << 32) + (nextInt() & 0xFFFFFFFFL);
                }
                return from + next;
            }
            long bitCount;
            do {
                // Same rejection scheme as the int version, with 63-bit draws from nextLong.
                bitCount = (nextLong() >>> 1);
                next = bitCount % size;
            } while (bitCount - next + (size - 1) < 0);
            return from + next;
        }

        // Reached when until - from overflows long. Whole nextLong draws are retried until one
        // falls inside [from, until).
        do {
            long next = nextLong();
            if (from <= next && next < until) {
                return next;
            }
        } while (true);
    }

    /**
     * Every override forwards to getDefaultRandom(), so all users of Default share one generator's
     * state.
     */
    public static final class Default extends Random2 implements Serializable {
        @Override
        public int nextBits(int bitCount) {
            return Random2.getDefaultRandom().nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return Random2.getDefaultRandom().nextInt();
        }

        @Override
        public int nextInt(int until) {
            return Random2.getDefaultRandom().nextInt(until);
        }

        @Override
        public int nextInt(int from, int until) {
            return Random2.getDefaultRandom().nextInt(from, until);
        }

        @Override
        public long nextLong() {
            return Random2.getDefaultRandom().nextLong();
        }

        @Override
        public long nextLong(long until) {
            return Random2.getDefaultRandom().nextLong(until);
        }

        @Override
        public long nextLong(long from, long until) {
            return Random2.getDefaultRandom().nextLong(from, until);
        }

        @Override
        public boolean nextBoolean() {
            return Random2.getDefaultRandom().nextBoolean();
        }

        @Override
        public double nextDouble() {
            return Random2.getDefaultRandom().nextDouble();
        }

        @Override
        public double nextDouble(double until) {
            return Random2.getDefaultRandom().nextDouble(until);
        }

        @Override
        public double nextDouble(double from, double until) {
            return Random2.getDefaultRandom().nextDouble(from, until);
        }

        @Override
        public float nextFloat() {
            return Random2.getDefaultRandom().nextFloat();
        }

        @Override
        @NotNull
        public byte[] nextBytes(int size) {
            return Random2.getDefaultRandom().nextBytes(size);
        }

        @Override
        @NotNull
        public byte[] nextBytes(@NotNull byte[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            return Random2.getDefaultRandom().nextBytes(array);
        }

        @Override
        public @NotNull byte[] nextBytes(@NotNull byte[] array, int fromIndex, int toIndex) {
            Intrinsics.checkNotNullParameter(array, "array");
            return Random2.getDefaultRandom().nextBytes(array, fromIndex, toIndex);
        }

        public Default() {
        }

        public Default(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared Serialized marker instead of any state of this object. getRandom on
         * that marker returns the Default singleton again.
         */
        public final Object serializedForm() {
            return Serialized.INSTANCE;
        }

        public static final class Serialized implements Serializable {

            @NotNull
            public static final Serialized INSTANCE;

            public static final long SERIAL_VERSION = 0L;

            public final Object getRandom() {
                return Random2.Default;
            }

            public Serialized() {
            }

            static {
                INSTANCE = new Serialized();
            }
        }
    }

    // Applies the default range for every argument whose bit is set in the mask
    public static byte[] nextBytesWithDefaults(Random2 random, byte[] array, int fromIndex, int toIndex, int mask, Object marker) {
        // A non-null marker stands for a super call and is rejected. Mask bit 2 replaces fromIndex
        // with 0 and bit 4 replaces toIndex with array.length, so mask 6 fills the whole array
        // whatever indices are passed.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: nextBytes");
        }
        return random.nextBytes(array, (mask & 2) != 0 ? 0 : fromIndex, (mask & 4) != 0 ? array.length : toIndex);
    }

    public static final Random2 getDefaultRandom() {
        return implementation;
    }
}
