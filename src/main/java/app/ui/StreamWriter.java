/*
 * Extends Style with callback registration and setters for style, interval, instant and period. It
 * also has append methods for intervals, long values and ranges, interval pairs, instants,
 * durations and periods.
 */
package app.ui;

public interface StreamWriter extends Style {
    void addCallback(BindingCallback bindingCallback);

    void setStyle(Style style);

    void setInterval(IntervalValue interval);

    void setInstant(InstantValue instant);

    void appendInterval(IntervalValue interval);

    void appendMillis(long value);

    void appendMillisRange(long first, long second);

    void appendIntervalRange(IntervalValue other, IntervalValue other2);

    void appendInstant(InstantValue instant);

    void appendDuration(long nanos);

    void appendPeriod(PeriodValue period);

    void setPeriod(PeriodValue period);
}
