/*
 * Models an arithmetic run of ints from first toward last by a signed, nonzero step. The
 * constructor checks the step and stores a last bound taken from ProgressionUtil, and iteration,
 * emptiness, equality, hashing and printing all read those three final fields.
 */
package app.ui;


import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgressionIterator;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public class IntProgression implements Iterable<Integer>, Marker5 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public final int first;

    public final int last;

    public final int step;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final IntProgression fromClosedRange(int i, int i2, int i3) {
            return new IntProgression(i, i2, i3);
        }
    }

    public IntProgression(int i, int i2, int i3) {
        if (i3 == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // MIN_VALUE is refused because negating it, as toString does for negative steps, overflows
        // back to MIN_VALUE.
        if (i3 == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = i;
        // last comes from ProgressionUtil, not straight from i2, and every later method reads this
        // stored value.
        this.last = ProgressionUtil.getProgressionLastElement(i, i2, i3);
        this.step = i3;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }

    public final int getStep() {
        return this.step;
    }

    public boolean isEmpty() {
        // The progression is empty when the bounds sit on the wrong side for the step's sign:
        // first 5, last 3, step 2 is empty, but the same bounds with step -2 are not.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    @NotNull
    public IntIterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof IntProgression)) {
            return false;
        }
        // Every empty progression equals every other, whatever its fields, which matches the fixed
        // hash of -1 that hashCode gives them.
        if (isEmpty() && ((IntProgression) obj).isEmpty()) {
            return true;
        }
        IntProgression intProgression = (IntProgression) obj;
        return this.first == intProgression.first && this.last == intProgression.last && this.step == intProgression.step;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Overflow simply wraps here; for first 1, last 10, step 3 the hash is (1*31+10)*31+3 =
        // 1274.
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb;
        int step;
        if (this.step > 0) {
            sb = new StringBuilder();
            sb.append(this.first);
            sb.append("..");
            sb.append(this.last);
            sb.append(" step ");
            step = this.step;
        } else {
            sb = new StringBuilder();
            sb.append(this.first);
            sb.append(" downTo ");
            sb.append(this.last);
            sb.append(" step ");
            // A negative step prints as its magnitude: first 10, last 1, step -3 gives "10 downTo
            // 1 step 3".
            step = -this.step;
        }
        sb.append(step);
        return sb.toString();
    }
}
