/*
 * Date-time field that reads and changes the week-based year of an instant through a
 * BaseChronology. Getting delegates to the chronology. Setting moves the instant to the target
 * weekyear while keeping its day of week and its week number, clamped to the weeks that both years
 * have. roundFloor finds the start of week one of the instant's weekyear, and remainder and
 * getDifferenceAsLong build on it. A weekyear of more than 52 weeks counts as leap, and weeks are
 * the leap unit.
 */
package app.ui;


import kotlin.time.DurationUnit;
/**
 * Date-time field for getting and setting the weekyear.
 */
public final class WeekyearField extends ApproximateDateTimeField {

    public static final long SERIAL_VERSION_ID = 6215066916806820644L;

    /**
     * Length of 52 weeks in milliseconds.
     */
    public static final long MILLIS_PER_52_WEEKS = 31449600000L;

    /**
     * Supplies the week and year arithmetic that the methods of this field rely on.
     */
    public final BaseChronology chronology;

    //
    // Constructor to create this field access
    //
    public WeekyearField(BaseChronology chronology) {
        super(FieldType.weekyear(), chronology.getAverageMillisPerYear());
        this.chronology = chronology;
    }

    /**
     * @return the chronology's weekyear field
     */
    private Object resolveWeekyear() {
        return chronology.weekyear();
    }

    @Override
    public long add(long instant, int amount) {
        if (amount == 0) {
            return instant;
        }
        return set(instant, get(instant) + amount);
    }

    @Override
    public long add(long instant, long amount) {
        // Narrows the amount with FieldMath.safeToInt before it reaches the int overload.
        return add(instant, FieldMath.safeToInt(amount));
    }

    @Override
    public long addWrapField(long instant, int value) {
        // A weekyear has no range to wrap within, so this is a plain add.
        return add(instant, value);
    }

    @Override
    public int get(long instant) {
        return chronology.getWeekyear(instant);
    }

    @Override
    public long getDifferenceAsLong(long instant, long instant2) {
        if (instant < instant2) {
            // Swaps the arguments so the main path below has the later instant first, then negates
            // the result.
            return -getDifference(instant2, instant);
        }

        int thisWeekyear = get(instant);
        int otherWeekyear = get(instant2);

        long thisWeekyearLong = thisWeekyear;
        long otherWeekyearLong = otherWeekyear;

        long instant2Remainder = remainder(instant2);
        long end = instant2Remainder;

        // In a year of at most 52 weeks, the 53rd week of the other year counts as the last week
        if (instant2Remainder >= MILLIS_PER_52_WEEKS && chronology.getWeeksInYear(thisWeekyear) <= 52) {
            // 604800000 ms is one week. Example: if instant2 is in week 53 and the later weekyear
            // has only 52 weeks, instant2 is compared as if it were in week 52.
            end -= 604800000L;
        }

        long difference = thisWeekyearLong - otherWeekyearLong;
        // Example: the weekyears are 2021 and 2020, but instant lies earlier within its weekyear
        // than end, so a full weekyear has not passed and the result is 0.
        if (remainder(instant) < end) {
            difference--;
        }

        return difference;
    }

    @Override
    public long remainder(long instant) {
        return instant - roundFloor(instant);
    }

    @Override
    public long roundFloor(long instant) {
        // Rounds down to the start of the instant's week, then steps back weekOfYear minus one
        // whole weeks to week one; for example, week 3 goes back 2 * 604800000 ms.
        long weekOfYearInstant = chronology.weekOfWeekyear().roundFloor(instant);
        int weekOfYear = chronology.getWeekOfWeekyear(weekOfYearInstant);
        if (weekOfYear > 1) {
            return weekOfYearInstant - (weekOfYear - 1) * 604800000L;
        }
        return weekOfYearInstant;
    }

    @Override
    public long set(long instant, int weekyear) {
        // The bounds check is applied to Math.abs(weekyear), checked against the chronology's
        // minimum and maximum year.
        FieldMath.verifyValueBounds(
                this,
                Math.abs(weekyear),
                chronology.getMinYear(),
                chronology.getMaxYear());

        int thisWeekyear = get(instant);
        if (thisWeekyear == weekyear) {
            return instant;
        }

        // The day of week is captured before the year changes, so it can be restored at the end.
        int dayOfWeek = chronology.getDayOfWeek(instant);
        // Keep the week within the number of weeks of both weekyears
        int week = chronology.getWeeksInYear(thisWeekyear);
        int maxWeek = chronology.getWeeksInYear(weekyear);
        if (maxWeek < week) {
            week = maxWeek;
        }
        int existingWeek = chronology.getWeekOfWeekyear(instant);
        // Example: moving from week 53 to a 52-week weekyear gives week 52, while moving from week
        // 10 keeps week 10.
        if (existingWeek <= week) {
            week = existingWeek;
        }

        // setYear changes the calendar year, and near year boundaries the result can fall in the
        // neighbouring weekyear, so one week forward or back corrects it.
        long results = chronology.setYear(instant, weekyear);
        int resultWeekyear = get(results);
        if (resultWeekyear < weekyear) {
            results += 604800000L;
        } else if (resultWeekyear > weekyear) {
            results -= 604800000L;
        }

        int resultWeek = chronology.getWeekOfWeekyear(results);
        // Then shifts by whole weeks to the chosen week and restores the original day of week.
        results += (week - resultWeek) * 604800000L;
        results = chronology.dayOfWeek().set(results, dayOfWeek);

        return results;
    }

    @Override
    public int getLeapAmount(long instant) {
        BaseChronology c = chronology;
        int year = c.getWeekyear(instant);
        // A 53-week weekyear gives 1 and a 52-week weekyear gives 0.
        return c.getWeeksInYear(year) - 52;
    }

    @Override
    public int getMaximumValue() {
        return chronology.getMaxYear();
    }

    @Override
    public int getMinimumValue() {
        return chronology.getMinYear();
    }

    @Override
    public DurationUnit getRangeDurationField() {
        // This field gives no range duration field for the weekyear.
        return null;
    }

    @Override
    public DurationUnit getLeapDurationField() {
        return chronology.weeks();
    }

    @Override
    public boolean isLenient() {
        return false;
    }

    @Override
    public boolean isLeap(long instant) {
        BaseChronology c = chronology;
        return c.getWeeksInYear(c.getWeekyear(instant)) > 52;
    }
}
