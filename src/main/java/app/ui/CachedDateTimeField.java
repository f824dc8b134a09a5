/*
 * Wraps another time field and sends arithmetic, differences, rounding and leap queries straight
 * to it, changing only how values are read and written. get folds non-positive values into
 * positive ones starting at 1. set validates a positive value and unfolds it when the chronology's
 * year for the instant is zero or less. The minimum is therefore reported as 1, and the leap
 * duration comes from the chronology's days field.
 */
package app.ui;

public final class CachedDateTimeField extends DelegatedDateTimeField {

    public static final long serialVersionUID = -5961050944769862059L;

    public final BaseChronology chronology;

    public CachedDateTimeField(final TimeFieldBase wrappedField, BaseChronology chronology) {
        super(wrappedField, DateTimeField.getInstance());
        this.chronology = chronology;
    }

    private Object resolveChronology() {
        return chronology.getChronology();
    }

    @Override
    public long addMonths(long instant, int value) {
        return super.getWrappedField().addMonths(instant, value);
    }

    @Override
    public long addDuration(long instant, long value) {
        return super.getWrappedField().addDuration(instant, value);
    }

    @Override
    public long addWrapped(long instant, int value) {
        return super.getWrappedField().addWrapped(instant, value);
    }

    @Override
    public int[] addWithWrap(ValueRange partial, int fieldIndex, int[] values, int valueToAdd) {
        return super.getWrappedField().addWithWrap(partial, fieldIndex, values, valueToAdd);
    }

    // Non-positive values are counted back from 1.
    @Override
    public int get(long instant) {
        int eraValue = super.getWrappedField().get(instant);
        // For example 0 reads as 1, -4 reads as 5, and 7 stays 7.
        return eraValue <= 0 ? 1 - eraValue : eraValue;
    }

    @Override
    public int getDifference(long minuendInstant, long subtrahendInstant) {
        return super.getWrappedField().getDifference(minuendInstant, subtrahendInstant);
    }

    @Override
    public long getDifferenceAsLong(long minuendInstant, long subtrahendInstant) {
        return super.getWrappedField().getDifferenceAsLong(minuendInstant, subtrahendInstant);
    }

    @Override
    public int getMinimumValue() {
        // Because get folds values, no value below 1 is ever returned.
        return 1;
    }

    @Override
    public int getMinimumValueOverall() {
        return 1;
    }

    @Override
    public long getLeapDelta(long instant) {
        return super.getWrappedField().getLeapDelta(instant);
    }

    @Override
    public DurationField getLeapDurationField() {
        return this.chronology.getDaysField();
    }

    @Override
    public long getMaximumAmount(long instant) {
        return super.getWrappedField().getMaximumAmount(instant);
    }

    @Override
    public long roundCeiling(long instant) {
        return super.getWrappedField().roundCeiling(instant);
    }

    @Override
    public long set(long instant, int eraValue) {
        // Values outside 1..getMaximumValue() are rejected before any conversion.
        FieldUtils.verifyValueBounds(this, eraValue, 1, this.getMaximumValue());
        // For example 5 on an instant whose year is 0 or less becomes -4, undoing the fold done in
        // get.
        eraValue = this.chronology.getYear(instant) <= 0 ? 1 - eraValue : eraValue;
        return super.set(instant, eraValue);
    }

}
