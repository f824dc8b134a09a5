/*
 * Models a positioned record as an abstract base with four final kinds. Each kind reports a start
 * and an end through the two abstract getters and keeps extra fields of its own. Every subclass
 * constructor calls the marker constructor with null, which only delegates to the no-argument one.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public abstract class Offset {

    /**
     * getStart returns first and getEnd returns second. middle is reachable only through
     * getMiddle.
     */
    public static final class Bounds extends Offset {
        public final long first;
        public final long middle;
        public final long second;

        public Bounds(long first, long middle, long second) {
            super(null);
            this.first = first;
            this.middle = middle;
            this.second = second;
        }

        @Override
        public long getStart() {
            return this.first;
        }

        @Override
        public long getEnd() {
            return this.second;
        }

        public final long getMiddle() {
            return this.middle;
        }
    }

    public static final class Interval extends Offset {
        public final long end;
        public final long middle;
        public final long start;

        /**
         * Argument order is start, middle, end, so the middle value is the second argument.
         */
        public Interval(long start, long middle, long end) {
            super(null);
            this.start = start;
            this.middle = middle;
            this.end = end;
        }

        @Override
        public long getStart() {
            return this.start;
        }

        @Override
        public long getEnd() {
            return this.end;
        }

        public final long getMiddle() {
            return this.middle;
        }
    }

    public static final class Window2 extends Offset {
        public final long end;
        public final int count;
        public final long limit;
        public final int kind;
        public final long start;

        public Window2(long start, long end, int kind, long limit, int count) {
            super(null);
            this.start = start;
            this.end = end;
            this.kind = kind;
            this.limit = limit;
            this.count = count;
        }

        @Override
        public long getStart() {
            return this.start;
        }

        /**
         * The getters swap fields: getEnd returns limit and getLimit returns end. With Window2(10,
         * 20, k, 30, n), getEnd() is 30 and getLimit() is 20.
         */
        @Override
        public long getEnd() {
            return this.limit;
        }

        public int getCount() {
            return this.count;
        }

        public int getKind() {
            return this.kind;
        }

        public long getLimit() {
            return this.end;
        }
    }

    public static final class Primitive extends Offset {
        public final long end;
        public final long start;
        // The type is kept as its ordinal
        public final byte primitiveTypeOrdinal;

        /**
         * Argument order is start, type, end.
         */
        public Primitive(long start, @NotNull ValueType primitiveType, long end) {
            super(null);
            Intrinsics.checkNotNullParameter(primitiveType, "primitiveType");
            this.start = start;
            this.end = end;
            // The ordinal is cast to a byte, so only ordinals 0 to 127 are stored unchanged.
            this.primitiveTypeOrdinal = (byte) primitiveType.ordinal();
        }

        @Override
        public long getStart() {
            return this.start;
        }

        @Override
        public long getEnd() {
            return this.end;
        }

        @NotNull
        public final ValueType getPrimitiveType() {
            // Builds a fresh values() array on every call and indexes it with the stored ordinal.
            return ValueType.values()[this.primitiveTypeOrdinal];
        }
    }

    public Offset() {
    }

    public Offset(DefaultConstructorMarker marker) {
        this();
    }

    public abstract long getStart();

    public abstract long getEnd();
}
