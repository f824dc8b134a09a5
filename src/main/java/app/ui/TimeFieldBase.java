/*
 * Declares the abstract contract for one time field, with no state and no behavior, only
 * signatures that subclasses implement. Most operations come in two shapes. One shape works on a
 * long instant and returns a long or int. The other works on a TimePartial with a field index and
 * an int[] of values and returns an int[]. Text methods take an optional Locale, and the duration
 * getters link the field to DurationField objects.
 */
package app.ui;

import java.util.Locale;

public abstract class TimeFieldBase {
    public abstract String getAsShortText(long instant);

    public abstract long add(long instant, int value);

    public abstract long addDuration(long instant, long value);

    /**
     * Partial-based methods return an int[]. Whether that is the same array as values or a new one
     * is left to each subclass.
     */
    public abstract int[] addToPartial(TimePartial partial, int fieldIndex, int[] values, int valueToAdd);

    public abstract long addWrapped(long instant, int value);

    public abstract int[] addWrapPartial(TimePartial partial, int fieldIndex, int[] values, int valueToAdd);

    public abstract int[] addWrappedToPartial(TimePartial partial, int fieldIndex, int[] values, int valueToAdd);

    public abstract int getValue(long instant);

    /**
     * Overloads split on int versus long. getAsShortText(5, locale) binds to this value form,
     * while a long argument binds to the instant form below, so the argument's static type picks
     * the meaning. getAsText has the same split.
     */
    public abstract String getAsShortText(int value, Locale locale);

    public abstract String getAsShortText(long instant, Locale locale);

    public abstract String getAsShortTextWithField(TimePartial partial, int value, Locale locale);

    public abstract String getAsShortTextForPartial(TimePartial partial, Locale locale);

    public abstract String getAsText(long instant);

    public abstract String getAsText(int value, Locale locale);

    public abstract String getAsText(long instant, Locale locale);

    public abstract String getAsTextWithField(TimePartial partial, int value, Locale locale);

    public abstract int getDifference(long minuendInstant, long subtrahendInstant);

    public abstract String getAsTextForPartial(TimePartial partial, Locale locale);

    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);

    public abstract int getMaximumTextLength(Locale locale);

    public abstract int getLeapAmount(long instant);

    public abstract DurationField getDurationField();

    public abstract DurationField getLeapDurationField();

    public abstract int getMaximumShortTextLength(Locale locale);

    /**
     * There is no int overload here, so getMaximumValue(5) widens 5 to long and calls this instant
     * form.
     */
    public abstract int getMaximumValue(long instant);

    public abstract int getMaximumValue();

    public abstract int getMaximumValue(TimePartial partial);

    public abstract int getMinimumValue();

    public abstract int getMaximumValue(TimePartial partial, int[] values);

    public abstract int getMinimumValue(long instant);

    public abstract int getMinimumValue(TimePartial partial);

    public abstract long roundCeiling(long instant);

    public abstract int getMinimumValue(TimePartial partial, int[] values);

    public abstract String getName();

    public abstract DurationField getRangeDurationField();

    public abstract FieldType getType();

    public abstract boolean isLeap(long instant);

    public abstract boolean isSupported();

    public abstract boolean isLenient();

    public abstract long remainder(long instant);

    public abstract long roundHalfFloor(long instant);

    public abstract long roundHalfCeiling(long instant);

    public abstract long roundFloor(long instant);

    public abstract long roundHalfEven(long instant);

    public abstract long set(long instant, int value);

    public abstract long parseInto(long instant, String text, Locale locale);

    public abstract int[] setInPartial(TimePartial partial, int fieldIndex, int[] values, int newValue);

    public abstract int[] parseIntoPartial(TimePartial partial, int fieldIndex, int[] values, String text, Locale locale);

    public abstract long setText(long instant, String text);

    /**
     * Redeclaring toString as abstract forces every concrete subclass to provide its own, instead
     * of inheriting Object's.
     */
    @Override
    public abstract String toString();
}
