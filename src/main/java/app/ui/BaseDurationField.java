/*
 * Shared behaviour for duration fields measured in whole units of getUnitMillis(). A value is a
 * duration divided by the unit, millis are a value multiplied by the unit, and fields are ordered
 * only by unit size.
 */
package app.ui;

import java.io.Serializable;

public abstract class BaseDurationField extends DurationField implements Serializable {
    public static final long serialVersionUID = -2554245107589433218L;

    public final DurationFieldType iType;

    public BaseDurationField(DurationFieldType type) {
        super();
        // Rejecting null here keeps iType non-null, which getName and getType rely on.
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.iType = type;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public int getValue(long duration) {
        long longValue = getValueAsLong(duration);
        return FieldUtils.safeToInt(longValue);
    }

    @Override
    public long getMillis(int value) {
        // Widening first makes the multiplication happen in long, but nothing checks it for
        // overflow; getMillisChecked goes through safeMultiply instead.
        long longValue = value;
        return longValue * getUnitMillis();
    }

    @Override
    public long getMillisChecked(long value) {
        long unitMillis = getUnitMillis();
        return FieldUtils.safeMultiply(value, unitMillis);
    }

    @Override
    public int getValueAt(long duration, long instant) {
        long longValue = getValueAsLongAt(duration, instant);
        return FieldUtils.safeToInt(longValue);
    }

    @Override
    public int getDifference(long duration, long instant) {
        long longValue = getDifferenceAsLong(duration, instant);
        return FieldUtils.safeToInt(longValue);
    }

    @Override
    public long getValueAsLong(long duration) {
        long unitMillis = getUnitMillis();
        // Integer division truncates toward zero. With a 1000 ms unit, 2500 ms gives 2 and -2500
        // gives -2. A unit of zero would throw ArithmeticException here.
        return duration / unitMillis;
    }

    @Override
    public int compareTo(DurationField durationField) {
        // Only unit sizes are compared, so two fields of different types with equal units compare
        // as 0.
        long otherMillis = durationField.getUnitMillis();
        long thisMillis = this.getUnitMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        if (thisMillis < otherMillis) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public final String getName() {
        return this.iType.getName();
    }

    @Override
    public final DurationFieldType getType() {
        return this.iType;
    }

    @Override
    public String toString() {
        return "DurationField[" + getName() + ']';
    }
}
