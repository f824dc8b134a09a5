/*
 * Holds one signed millisecond amount in a volatile field and turns it into intervals and periods.
 * The constructors get that amount in one of four ways: from two raw longs, from two interval
 * objects, directly, or through the duration converter that ConverterManager picks for the
 * argument. The to* methods pass this object, or the value of getMillis() at call time, on to
 * Interval and Period constructors. setMillis changes what later conversions see.
 */
package app.ui;

import java.io.Serializable;

public abstract class AbstractInstant extends InstantBase
        implements ReadableInstant, Serializable {
    public static final long serialVersionUID = 2581698638990L;

    /**
     * Volatile, so a value written by setMillis on one thread is seen by reads on another thread;
     * nothing locks read-then-write sequences.
     */
    public volatile long millis;

    public AbstractInstant(long start, long end) {
        super();
        // Stores end minus start. Start 1000 and end 4500 give 3500, and a start later than the
        // end gives a negative amount.
        this.millis = FieldUtils.safeSubtract(end, start);
    }

    /**
     * Takes the millisecond difference between the two given points; the same object twice gives zero.
     */
    public AbstractInstant(ReadableInterval interval1, ReadableInterval interval2) {
        super();
        if (interval1 == interval2) {
            this.millis = 0;
        } else {
            // The first argument is the start and the second is the end, so swapping them flips
            // the sign.
            long start = InstantUtils.getInstantMillis(interval1);
            long end = InstantUtils.getInstantMillis(interval2);
            this.millis = FieldUtils.safeSubtract(end, start);
        }
    }

    public AbstractInstant(long millisInstant) {
        super();
        this.millis = millisInstant;
    }

    public AbstractInstant(Object duration) {
        super();
        this.millis = ConverterManager.getInstance().getDurationConverter(duration).getDurationMillis(duration);
    }

    @Override
    public long getMillis() {
        return this.millis;
    }

    public void setMillis(long instant) {
        this.millis = instant;
    }

    public Interval toIntervalFrom(ReadableInterval interval) {
        return new Interval(interval, this);
    }

    public Interval toIntervalTo(ReadableInterval interval) {
        return new Interval(this, interval);
    }

    /**
     * The Period receives a primitive copy of the current millis, so later setMillis calls do not
     * change periods already built.
     */
    public Period toPeriodWithCallback(BindingCallback constraint) {
        return new Period(getMillis(), constraint);
    }

    public Period toPeriodWithRule(PeriodZeroRule zeroRule) {
        return new Period(getMillis(), zeroRule);
    }

    public Period toPeriodWithRuleAndCallback(PeriodZeroRule zeroRule, BindingCallback constraint) {
        return new Period(getMillis(), zeroRule, constraint);
    }

    public Period toPeriodFrom(ReadableInterval interval) {
        return new Period(interval, this);
    }

    public Period toPeriodFromWithRule(ReadableInterval interval, PeriodZeroRule zeroRule) {
        return new Period(interval, this, zeroRule);
    }

    public Period toPeriodTo(ReadableInterval interval) {
        return new Period(this, interval);
    }

    public Period toPeriodToWithRule(ReadableInterval interval, PeriodZeroRule zeroRule) {
        return new Period(this, interval, zeroRule);
    }
}
