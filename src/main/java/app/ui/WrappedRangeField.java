package app.ui;

/**
 * A field whose value cycles through an effective range, given by the length of a precise
 * range duration field divided by the unit length of this field.
 */
public class WrappedRangeField extends UnitDateTimeField {

    public static final long serialVersionUID = -5586801265774496376L;

    public final int effectiveRange;

    /**
     * The range duration field.
     */
    public final DurationField rangeDurationField;

    /**
     * Creates a field whose values wrap within the range duration.
     *
     * @param field                   the field passed to the superclass.
     * @param precisionDurationField  the precision duration.
     * @param rangeDurationField      the range duration. Must be precise,
     *                                {@link DurationField#isPrecise()}.
     * @throws IllegalArgumentException if the range duration field is not precise or the
     *                                  effective range is less than 2.
     */
    public WrappedRangeField(DateTimeField field, DurationField precisionDurationField,
                             DurationField rangeDurationField) {
        super(field, precisionDurationField);
        if (!rangeDurationField.isPrecise()) {
            throw new IllegalArgumentException("Range duration field must be precise");
        }
        long precisionAsMillis = getUnitMillis();
        // Integer division truncates, so a range of 60000 ms over a 1000 ms unit gives 60, and any
        // remainder is dropped.
        effectiveRange = (int) (rangeDurationField.getUnitMillis() / precisionAsMillis);
        // Fewer than two values leaves nothing to cycle through, so such ranges are rejected.
        if (effectiveRange < 2) {
            throw new IllegalArgumentException(
                    "The effective range must be at least 2");
        }
        this.rangeDurationField = rangeDurationField;
    }

    @Override
    public long set(long instant, int value) {
        int current = get(instant);
        int wrapped = FieldUtils.getWrappedValue(current, value, getMinimumValue(),
                getMaximumValue());
        // Moving by the unit difference changes only this field's value and leaves the rest of the
        // instant intact.
        return instant + (wrapped - current) * getUnitMillis();
    }

    @Override
    public long setValue(long instant, int value) {
        // Out-of-range values throw here before the instant is changed.
        FieldUtils.verifyValueBounds(this, value, getMinimumValue(), getMaximumValue());
        return instant + (value - get(instant)) * unitMillis;
    }

    @Override
    public int get(long instant) {
        if (instant >= 0) {
            return (int) ((instant / getUnitMillis()) % effectiveRange);
        } else {
            // Shifting by one keeps values counting down across zero: with 1000 ms units and range
            // 60, -1 and -1000 give 59, and -1001 gives 58.
            return effectiveRange - 1 +
                    (int) (((instant + 1) / getUnitMillis()) % effectiveRange);
        }
    }

    @Override
    public int getMaximumValue() {
        return effectiveRange - 1;
    }

    @Override
    public DurationField getRangeDurationField() {
        return rangeDurationField;
    }

    /**
     * Get the effective range that this field wraps.
     *
     * @return the effective range
     */
    public int getEffectiveRange() {
        return effectiveRange;
    }

}
