/*
 * Holds shared date formatters built from fixed patterns and offers many formatting overloads that
 * all end in one of two methods. Every Date and millisecond variant calls formatDateZoneLocale,
 * and every Calendar variant calls formatCalendarZoneLocale. Those two ask DateFormatter for a
 * formatter matching the pattern, zone and locale, then format the value. A variant without a zone
 * or locale passes null for it, leaving the default to DateFormatter. The deprecated constants are
 * aliases set in the static block to the same instances as their current names.
 */
package app.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {
    /**
     * Shared zone passed by every Utc-suffixed overload.
     */
    public static final TimeZone UTC = TimeZoneUtils.utcTimeZone();
    public static final DateFormatter ISO_DATE_TIME = DateFormatter.forPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Assigned in the static block at the end of the class rather than here.
     */
    @Deprecated
    public static final DateFormatter ISO_DATE_TIME_ALIAS;
    public static final DateFormatter ISO_DATE_TIME_TZ = DateFormatter.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ");
    @Deprecated
    public static final DateFormatter ISO_DATE_TIME_TZ_ALIAS;
    public static final DateFormatter ISO_DATE = DateFormatter.forPattern("yyyy-MM-dd");
    @Deprecated
    public static final DateFormatter ISO_DATE_ALIAS;
    @Deprecated
    public static final DateFormatter ISO_DATE_TZ = DateFormatter.forPattern("yyyy-MM-ddZZ");
    @Deprecated
    public static final DateFormatter ISO_TIME = DateFormatter.forPattern("'T'HH:mm:ss");
    @Deprecated
    public static final DateFormatter ISO_TIME_TZ = DateFormatter.forPattern("'T'HH:mm:ssZZ");
    public static final DateFormatter ISO_LOCAL_TIME = DateFormatter.forPattern("HH:mm:ss");
    @Deprecated
    public static final DateFormatter ISO_LOCAL_TIME_ALIAS;
    public static final DateFormatter ISO_LOCAL_TIME_TZ = DateFormatter.forPattern("HH:mm:ssZZ");
    @Deprecated
    public static final DateFormatter ISO_LOCAL_TIME_TZ_ALIAS;
    /**
     * Fixed to the US locale so that the day and month names in this pattern come out in English
     * whatever the default locale is.
     */
    public static final DateFormatter RFC_822_DATE_TIME = DateFormatter.forPatternLocale("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

    public static String formatDate(final Date pDate, final String pPattern) {
        // Both null arguments are handed on unchanged; how they are resolved is up to
        // DateFormatter.
        return formatDateZoneLocale(pDate, pPattern, (TimeZone)null, (Locale)null);
    }

    public static String formatMillis(final long pMillis, final String pPattern) {
        // The long is taken as milliseconds since the epoch and wrapped in a new Date on each
        // call.
        return formatDateZoneLocale(new Date(pMillis), pPattern, (TimeZone)null, (Locale)null);
    }

    public static String formatMillisLocale(final long pMillis, final String pPattern, final Locale pLocale) {
        return formatDateZoneLocale(new Date(pMillis), pPattern, (TimeZone)null, pLocale);
    }

    public static String formatMillisZone(final long pMillis, final String pPattern, final TimeZone pZone) {
        return formatDateZoneLocale(new Date(pMillis), pPattern, pZone, (Locale)null);
    }

    public static String formatMillisZoneLocale(final long pMillis, final String pPattern, final TimeZone pZone, final Locale pLocale) {
        return formatDateZoneLocale(new Date(pMillis), pPattern, pZone, pLocale);
    }

    public static String formatCalendarLocale(final Calendar pCalendar, final String pPattern, final Locale pLocale) {
        // Uses the calendar's own time zone, so the output shows the wall-clock time the calendar
        // holds.
        return formatCalendarZoneLocale(pCalendar, pPattern, calendarZone(pCalendar), pLocale);
    }

    public static String formatCalendar(final Calendar pCalendar, final String pPattern) {
        return formatCalendarZoneLocale(pCalendar, pPattern, calendarZone(pCalendar), (Locale)null);
    }

    public static String formatCalendarZone(final Calendar pCalendar, final String pPattern, final TimeZone pZone) {
        // Passes the given zone in place of the calendar's own zone.
        return formatCalendarZoneLocale(pCalendar, pPattern, pZone, (Locale)null);
    }

    public static String formatCalendarZoneLocale(final Calendar pCalendar, final String pPattern, final TimeZone pZone, final Locale pLocale) {
        // A formatter is requested from forPatternZoneLocale on every call.
        return DateFormatter.forPatternZoneLocale(pPattern, pZone, pLocale).formatCalendar(pCalendar);
    }

    public static String formatDateLocale(final Date pDate, final String pPattern, final Locale pLocale) {
        return formatDateZoneLocale(pDate, pPattern, (TimeZone)null, pLocale);
    }

    public static String formatDateZone(final Date pDate, final String pPattern, final TimeZone pZone) {
        return formatDateZoneLocale(pDate, pPattern, pZone, (Locale)null);
    }

    public static String formatDateZoneLocale(final Date pDate, final String pPattern, final TimeZone pZone, final Locale pLocale) {
        return DateFormatter.forPatternZoneLocale(pPattern, pZone, pLocale).formatDate(pDate);
    }

    public static String formatMillisUtcLocale(final long pMillis, final String pPattern, final Locale pLocale) {
        // Always formats in UTC, whatever the default zone is.
        return formatDateZoneLocale(new Date(pMillis), pPattern, UTC, pLocale);
    }

    public static String formatMillisUtc(final long pMillis, final String pPattern) {
        return formatDateZoneLocale(new Date(pMillis), pPattern, UTC, (Locale)null);
    }

    public static String formatDateUtc(final Date pDate, final String pPattern) {
        return formatDateZoneLocale(pDate, pPattern, UTC, (Locale)null);
    }

    public static String formatDateUtcLocale(final Date pDate, final String pPattern, final Locale pLocale) {
        return formatDateZoneLocale(pDate, pPattern, UTC, pLocale);
    }

    public static TimeZone calendarZone(final Calendar pCalendar) {
        // A null calendar yields a null zone here instead of throwing; the null is passed on to
        // the formatter call.
        return pCalendar == null ? null : pCalendar.getTimeZone();
    }

    static {
        // Static initializers run in source order, so this block must stay after the fields it
        // reads; placed above them it would copy nulls into the aliases.
        ISO_DATE_TIME_ALIAS = ISO_DATE_TIME;
        ISO_DATE_TIME_TZ_ALIAS = ISO_DATE_TIME_TZ;
        ISO_DATE_ALIAS = ISO_DATE;
        ISO_LOCAL_TIME_ALIAS = ISO_LOCAL_TIME;
        ISO_LOCAL_TIME_TZ_ALIAS = ISO_LOCAL_TIME_TZ;
    }
}
