/*
 * Read-only accessor for a point in time that is also a ReadableInterval: it exposes each calendar
 * and clock field as an int, its zone as a CalendarDate, its Chronology, and text built from a
 * pattern.
 */
package app.ui;

import java.util.Locale;

public interface DateTimeAccessor extends ReadableInterval {

    CalendarDate getZone();

    int getHourOfDay();

    String formatLocalized(String pattern, Locale locale) throws IllegalArgumentException;

    int getMinuteOfHour();

    int getSecondOfMinute();

    Chronology getChronology();

    int getYear();

    int getDayOfYear();

    int getMonthOfYear();

    int getWeekOfYear();

    int getDayOfWeek();

    int getEra();

    String getDisplayName(String pattern) throws IllegalArgumentException;

    int getMillisOfSecond();

    int getMillisOfDay();

    int getSecondOfDay();

    int getMinuteOfDay();

    int getCenturyOfEra();

    int getWeekyear();

    int getYearOfEra();

    int getYearOfCentury();

    int getDayOfMonth();
}
