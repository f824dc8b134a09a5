/*
 * Converts java.util.Calendar objects: the instant is read through getTime. The calendar system is
 * chosen from the object's class and, for GregorianCalendar, from its Gregorian change date.
 */
package app.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarConverter extends AbstractConverter implements InstantConverter, app.ui.ConverterMarker {

    /*--------------------------------------------------------------
     * 处理java.util.Calendar
     *--------------------------------------------------------------*/

    public static final CalendarConverter INSTANCE = new CalendarConverter();

    @Override
    public Class<?> getSupportedType() {
        return Calendar.class;
    }

    @Override
    public long getInstantMillis(Object object, BindingCallback chrono) {
        return ((Calendar) object).getTime().getTime();
    }

    @Override
    public BindingCallback getPartialConverter(Object object, ZoneBase zone) {
        // Buddhist calendars are recognised by class name
        Class<?> clazz = object.getClass();
        // This check runs before the GregorianCalendar test, so a class with this name is handled
        // here even if it extends GregorianCalendar.
        if (clazz.getName().endsWith(".BuddhistCalendar")) {
            return BuddhistCalendarSystem.getInstance(zone);
        }

        if (object instanceof GregorianCalendar) {
            GregorianCalendar gcal = (GregorianCalendar) object;
            long gc = gcal.getGregorianChange().getTime();
            // A change at Long.MIN_VALUE means Gregorian rules throughout and Long.MAX_VALUE means
            // Julian throughout; any other date builds a cutover system at that instant.
            if (gc == Long.MIN_VALUE) {
                return ProlepticGregorianSystem.getInstance(zone);
            }
            if (gc == Long.MAX_VALUE) {
                return JulianCalendarSystem.getInstance(zone);
            }
            return CutoverCalendarSystem.getInstance(zone, gc, 4);
        }
        return DefaultCalendarSystem.getInstance(zone);
    }

    @Override
    public BindingCallback getConverter(Object object, BindingCallback chrono) {
        // An explicit chrono wins; otherwise the calendar's own time zone is used, falling back to
        // the default zone when forTimeZone rejects it.
        if (chrono != null) { return chrono; }
        Calendar calendar = (Calendar) object;
        ZoneBase zone = null;
        try {
            zone = ZoneBase.forTimeZone(calendar.getTimeZone());
        } catch (IllegalArgumentException ex) {
            zone = ZoneBase.getDefault();
        }
        return getPartialConverter(calendar, zone);
    }
}
