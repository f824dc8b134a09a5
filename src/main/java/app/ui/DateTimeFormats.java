/*
 * Hands out five period formatters that share one shape: a "P" prefix, date fields, a "T" literal,
 * then hour, minute and second fields. Each getter checks its own public static field, builds the
 * formatter through a PeriodFormatterBuilder chain only while that field is null, stores it, and
 * returns the stored instance on later calls. The basic variants chain fields with no separators.
 * The extended ones insert "-" between date fields and ":" between time fields. The offset
 * variants add a "W" week suffix and a week group.
 */
package app.ui;

// ISO-8601 style period formatters, each built on first use and cached.
public class DateTimeFormats {

    /**
     * Cache read by getPeriodFormatter; it is public and non-final, so any caller can replace it,
     * and setting it back to null makes the next getter call build a fresh formatter.
     */
    public static PeriodFormatter periodFormatter = null;

    /**
     * Unlike the other getters, this one tags each field with a unit letter through
     * appendUnitSuffix: Y, M, W and D on the date side, and H, M and S after the T literal.
     */
    public static PeriodFormatter getPeriodFormatter() {
        if (periodFormatter == null) {
            periodFormatter = new PeriodFormatterBuilder().appendPrefix("P").appendMonths().appendUnitSuffix("Y")
                    .appendDays().appendUnitSuffix("M")
                    .appendWeekGroup().appendUnitSuffix("W").appendDayGroup().appendUnitSuffix("D")
                    .appendLiteral("T").appendHours().appendUnitSuffix("H").appendMinutesField().appendUnitSuffix("M")
                    .appendSecondsField().appendUnitSuffix("S").toFormatter();
        }
        return periodFormatter;
    }

    public static PeriodFormatter basicDateTimeFormatter = null;

    public static PeriodFormatter getBasicDateTimeFormatter() {
        if (basicDateTimeFormatter == null) {
            // appendDigits(4) follows the year field and appendDigits(2) the month field, and no
            // separator is appended anywhere in this chain, so every field is written with nothing
            // between it and the next.
            basicDateTimeFormatter = new PeriodFormatterBuilder().appendPrefix("P").appendYears().appendDigits(4).appendMonths().appendDigits(2)
                    .appendDays().appendDayGroup()
                    .appendLiteral("T").appendHours().appendMinutesField()
                    .appendSecondsField().toFormatter();
        }
        return basicDateTimeFormatter;
    }

    public static PeriodFormatter extendedDateTimeFormatter = null;

    public static PeriodFormatter getExtendedDateTimeFormatter() {
        if (extendedDateTimeFormatter == null) {
            extendedDateTimeFormatter = new PeriodFormatterBuilder().appendPrefix("P").appendYears().appendDigits(4)
                    .appendMonths().appendSeparator("-").appendDigits(2)
                    .appendDays().appendSeparator("-").appendDayGroup()
                    .appendLiteral("T").appendHours().appendSeparator(":").appendMinutesField().appendSeparator(":")
                    .appendSecondsField().toFormatter();
        }
        return extendedDateTimeFormatter;
    }

    public static PeriodFormatter extendedDateTimeOffsetFormatter = null;

    public static PeriodFormatter getExtendedDateTimeOffsetFormatter() {
        if (extendedDateTimeOffsetFormatter == null) {
            // Uses the same separators as the extended formatter, plus appendWeekSuffix("W") and a
            // week group between the month digits and the day group.
            extendedDateTimeOffsetFormatter = new PeriodFormatterBuilder().appendPrefix("P").appendYears().appendDigits(4)
                    .appendMonths().appendSeparator("-").appendDigits(2).appendWeekSuffix("W").appendWeekGroup().appendSeparator("-")
                    .appendDayGroup()
                    .appendLiteral("T").appendHours().appendSeparator(":").appendMinutesField().appendSeparator(":")
                    .appendSecondsField().toFormatter();
        }
        return extendedDateTimeOffsetFormatter;
    }

    public static PeriodFormatter basicDateTimeOffsetFormatter = null;

    public static PeriodFormatter getBasicDateTimeOffsetFormatter() {
        if (basicDateTimeOffsetFormatter == null) {
            basicDateTimeOffsetFormatter = new PeriodFormatterBuilder().appendPrefix("P").appendYears().appendDigits(4)
                    .appendMonths().appendDigits(2).appendWeekSuffix("W").appendWeekGroup()
                    .appendDayGroup()
                    .appendLiteral("T").appendHours().appendMinutesField()
                    .appendSecondsField().toFormatter();
        }
        return basicDateTimeOffsetFormatter;
    }
}
