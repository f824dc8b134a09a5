/*
 * Holds an optional instant in milliseconds and an optional time zone, and turns them into a
 * Calendar that falls back to the default zone and the current time when either is missing.
 */
package app.ui;

import androidx.annotation.Nullable;
import java.util.Calendar;
import java.util.TimeZone;

public class CalendarTime {

    /**
     * Shared instance with neither value, returned by empty(); its toCalendar gives the current
     * time in the default zone.
     */
    public static final CalendarTime EMPTY = new CalendarTime(null, null);

    @Nullable
    public final Long millis;
    @Nullable
    public final TimeZone timeZone;

    public CalendarTime(@Nullable Long millis, @Nullable TimeZone timeZone) {
        this.millis = millis;
        this.timeZone = timeZone;
    }

    public static CalendarTime ofMillis(long millis) {
        return new CalendarTime(millis, null);
    }

    public static CalendarTime ofMillisInZone(long millis, @Nullable TimeZone timeZone) {
        return new CalendarTime(millis, timeZone);
    }

    public static CalendarTime empty() {
        return EMPTY;
    }

    public Calendar toCalendar() {
        return toCalendarIn(timeZone);
    }

    /**
     * The given zone overrides the stored one, and null here means the default zone even if this
     * object holds one.
     */
    public Calendar toCalendarIn(@Nullable TimeZone timeZone) {
        Calendar calendar = timeZone == null
                ? Calendar.getInstance()
                : Calendar.getInstance(timeZone);
        Long millis = this.millis;
        if (millis != null) {
            calendar.setTimeInMillis(millis);
        }
        return calendar;
    }
}
