/*
 * Defines a closed family of immutable holders that all expose a long through getValue, with some
 * variants adding an int index, a width and height, or a second long end. Each subclass sets its
 * final fields once in its constructor, so callers that need the extra data branch on the concrete
 * type, while code that only needs the long can treat every variant alike through the abstract
 * getValue.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class Measure {
    public Measure() {
    }

    public abstract long getValue();

    /**
     * Accepts Kotlin's DefaultConstructorMarker but never reads it and simply chains to the
     * no-argument constructor, which is why every subclass below can pass null here without harm.
     */
    public Measure(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Pairs the long with an int index; neither value is range-checked, so a negative or
     * out-of-bounds index is stored and returned exactly as given.
     */
    public static final class Stamp extends Measure {

        public final long value;

        public final int index;

        public Stamp(long value, int index) {
            super(null);
            this.value = value;
            this.index = index;
        }

        @Override
        public long getValue() {
            return this.value;
        }

        public final int getIndex() {
            return this.index;
        }
    }

    /**
     * Has the same content as Stamp, a long plus an index, but is a separate type, so the two can
     * be told apart only by class and not by their data.
     */
    public static final class Slot extends Measure {

        public final long value;

        public final int index;

        public Slot(long value, int index) {
            super(null);
            this.value = value;
            this.index = index;
        }

        @Override
        public long getValue() {
            return this.value;
        }

        public final int getIndex() {
            return this.index;
        }
    }

    /**
     * Hop, Token, Beat, Step, Clip, Mark, Tick, Tap and Ticket all carry only the long, so they
     * differ in class alone; a switch or instanceof chain over Measure must name each one to tell
     * them apart.
     */
    public static final class Hop extends Measure {

        public final long value;

        public Hop(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }

    public static final class Token extends Measure {

        public final long value;

        public Token(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }

    public static final class Beat extends Measure {

        public final long value;

        public Beat(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }

    /**
     * Tile, Cell, Frame and Window2 add an int width and height to the long, taken in the order
     * value, width, height; nothing keeps the sizes positive, so zero or negative dimensions pass
     * straight through.
     */
    public static final class Tile extends Measure {

        public final long value;

        public final int width;

        public final int height;

        public Tile(long value, int width, int height) {
            super(null);
            this.value = value;
            this.width = width;
            this.height = height;
        }

        @Override
        public long getValue() {
            return this.value;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }
    }

    public static final class Step extends Measure {

        public final long value;

        public Step(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }

    public static final class Cell extends Measure {

        public final long value;

        public final int width;

        public final int height;

        public Cell(long value, int width, int height) {
            super(null);
            this.value = value;
            this.width = width;
            this.height = height;
        }

        @Override
        public long getValue() {
            return this.value;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }
    }

    public static final class Clip extends Measure {

        public final long value;

        public Clip(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }

    public static final class Mark extends Measure {

        public final long value;

        public Mark(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }

    public static final class Tick extends Measure {

        public final long value;

        public Tick(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }

    public static final class Tap extends Measure {

        public final long value;

        public Tap(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }

    public static final class Frame extends Measure {

        public final long value;

        public final int width;

        public final int height;

        public Frame(long value, int width, int height) {
            super(null);
            this.value = value;
            this.width = width;
            this.height = height;
        }

        @Override
        public long getValue() {
            return this.value;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }
    }

    /**
     * Holds a start in value and a second long in end; no check requires end to be at or after
     * value, so Span(10, 5) is stored as is, and a caller computing end minus value would get -5.
     */
    public static final class Span extends Measure {

        public final long value;

        /**
         * Exposed through getEnd rather than getValue, so code that sees only a Measure reads the
         * start and never this end.
         */
        public final long end;

        public Span(long value, long end) {
            super(null);
            this.value = value;
            this.end = end;
        }

        @Override
        public long getValue() {
            return this.value;
        }

        public final long getEnd() {
            return this.end;
        }
    }

    public static final class Window2 extends Measure {

        public final long value;

        public final int width;

        public final int height;

        public Window2(long value, int width, int height) {
            super(null);
            this.value = value;
            this.width = width;
            this.height = height;
        }

        @Override
        public long getValue() {
            return this.value;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }
    }

    /**
     * Last of the single-value variants; like every subclass here, its value field is final and
     * cannot change after construction.
     */
    public static final class Ticket extends Measure {

        public final long value;

        public Ticket(long value) {
            super(null);
            this.value = value;
        }

        @Override
        public long getValue() {
            return this.value;
        }
    }
}
