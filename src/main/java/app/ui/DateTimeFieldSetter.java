/*
 * Write-side contract that joins the DateTimeAccessor and DateTimeMutator interfaces and adds one
 * int setter per calendar or layout field, plus bulk setters that fill a whole date or date-time
 * in one call.
 */
package app.ui;

public interface DateTimeFieldSetter extends DateTimeAccessor, DateTimeMutator {
    void setMonth(int value);

    void setDayOfMonth(int dayOfMonth);

    void setHourOfDay(int hour);

    void setMinute(int minute);

    void setSecond(int second);

    void setMillisecond(int millisecond);

    void setWeekDay(int weekday);

    void setDayOfYear(int dayOfYear);

    void setEra(int era);

    void setZoneOffset(int minutes);

    /**
     * Arguments come in month, day, year order, with the year between the date part and the time
     * part.
     */
    void setDateTime(int month, int day, int year, int hour, int minute, int second, int millisecond);

    void setOffsetMinutes(int offsetMinutes);

    void setWeekOfYear(int weekOfYear);

    void setDate(int month, int day, int year);

    void setFirstDayOfWeek(int firstDayOfWeek);

    void setTimeUnit(int timeUnit);

    void setFieldValue(int measureUnit);

    void setLength(int i);

    void setCount(int length);

    /**
     * Argument order is max, then min, then step, then mirror.
     */
    void setBounds(int max, int min, int step, int mirror);

    void setIndex(int centerCropLeft);

    void setWidth(int left);

    void setHeight(int top);

    void setOrdinal(int length);

    void setSize(int fieldSize);

    void setYear(int year);
}
