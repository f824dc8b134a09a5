/*
 * Chronology whose instances are cached per zone and per minimum number of days in the first week,
 * with 4 as the default. The UTC instance for each setting wraps an unbounded, base-less
 * chronology with a lower limit, and every other zone wraps that UTC instance through
 * ChronologyUtils.wrapZone. Only base-less instances assemble their own fields, and year starts
 * come from getYearMillis.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class HybridChronology extends BaseChronology {
    public static final long serialVersionUID = -5972804258688333942L;
    public static final int MIN_YEAR = -292269337;
    public static final int MAX_YEAR = 292272708;
    public static final int MIN_DAY = 1;
    public static final TimeFieldBase AM_MARKER = new AmPmField("AM");
    /**
     * One seven-slot array per zone, indexed by minDaysInFirstWeek - 1; it is declared before
     * UTC_INSTANCE so it exists when that field's initializer calls getInstance.
     */
    public static final ConcurrentHashMap<ZoneBase, HybridChronology[]> cache = new ConcurrentHashMap();
    public static final HybridChronology UTC_INSTANCE = getInstance(ZoneBase.UTC);

    public static HybridChronology getInstance() {
        return getInstance(ZoneBase.getDefault(), 4);
    }

    public static HybridChronology getInstance(ZoneBase zone) {
        return getInstance(zone, 4);
    }

    public static HybridChronology getInstance(ZoneBase zone, int minDaysInFirstWeek) {
        if (zone == null) {
            zone = ZoneBase.getDefault();
        }
        ConcurrentHashMap concurrentHashMap = cache;
        HybridChronology[] chronos = (HybridChronology[]) concurrentHashMap.get(zone);
        if (chronos == null) {
            chronos = new HybridChronology[7];
            // putIfAbsent keeps one array per zone when two threads race; the losing thread adopts
            // the winner's array.
            HybridChronology[] oldChronos = (HybridChronology[]) concurrentHashMap.putIfAbsent(zone, chronos);
            if (oldChronos != null) {
                chronos = oldChronos;
            }
        }
        int index = minDaysInFirstWeek - 1;
        HybridChronology chrono;
        try {
            // Values outside 1 to 7 fall outside the array and are reported as
            // IllegalArgumentException.
            chrono = chronos[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Invalid min days in first week: " + minDaysInFirstWeek);
        }
        if (chrono == null) {
            // The slot is rechecked under the array's lock so only one instance is ever stored per
            // slot.
            synchronized (chronos) {
                chrono = chronos[index];
                if (chrono == null) {
                    if (zone == ZoneBase.UTC) {
                        // The UTC instance is bounded below by 1-01-01 00:00:00.000
                        HybridChronology unbounded = new HybridChronology(null, null, minDaysInFirstWeek);
                        CalendarDateTime lowerLimit = new CalendarDateTime(1, 1, 1, 0, 0, 0, 0, unbounded);
                        chrono = new HybridChronology(BoundedChronology.create(unbounded, lowerLimit, null), null, minDaysInFirstWeek);
                    } else {
                        // This recursive call builds or reuses the UTC instance with the same
                        // minimum days before wrapping it.
                        HybridChronology utcChronology = getInstance(ZoneBase.UTC, minDaysInFirstWeek);
                        chrono = new HybridChronology(ChronologyUtils.wrapZone(utcChronology, zone), null, minDaysInFirstWeek);
                    }
                    chronos[index] = chrono;
                }
            }
        }
        return chrono;
    }

    public static HybridChronology getInstanceUTC() {
        return UTC_INSTANCE;
    }

    public HybridChronology(BindingCallback base, Object param, int minDaysInFirstWeek) {
        super(base, param, minDaysInFirstWeek);
    }

    @Override
    public BindingCallback withUTC() {
        return UTC_INSTANCE;
    }

    @Override
    public BindingCallback withZone(ZoneBase zone) {
        if (zone == null) {
            zone = ZoneBase.getDefault();
        }
        if (zone == getZone()) {
            return this;
        }
        // Looks up the cached instance for the new zone with the default of 4 minimum days.
        return getInstance(zone);
    }

    @Override
    public long getYearMillis(int year) {
        int leapYears;
        // Counts from year 1687: for 1687 itself i is 0, leapYears is 0 and the result is
        // 21859200000 ms. For i of -1, (i + 3) >> 2 is 0, and for i of -4 it is -1 because the
        // shift rounds toward negative infinity.
        int i = year - 1687;
        if (i <= 0) {
            leapYears = (i + 3) >> 2;
        } else {
            leapYears = i >> 2;
            if (!isLeapYear(year)) {
                leapYears++;
            }
        }
        return ((((long) i) * 365) + ((long) leapYears)) * 86400000L + 21859200000L;
    }

    @Override
    public boolean isLongYear(long year){
        return getDayOfWeekField().get(year) == 6 && getDayOfYearField().isLeap(year);
    }

    @Override
    public void assemble(Builder fields) {
        // Instances built on a base leave the fields untouched here.
        if (getBase() == null) {
            super.assemble(fields);
            fields.yearField = new DelegatingField(this, fields.yearField);
            fields.weekyearField = new DelegatingField(this, fields.weekyearField);
            fields.amPmField = AM_MARKER;
            fields.centuryField = new CustomField(this, 13);
            fields.durationField = fields.centuryField.getDurationField();
        }
    }

    public final Object getInstanceForZone() {
        BindingCallback base = getBase();
        int minDays = getMinDays();
        // A stored minimum of 0 falls back to the default of 4, and a missing base maps to UTC.
        if (minDays == 0) {
            minDays = 4;
        }
        return getInstance(base == null ? ZoneBase.UTC : base.getZone(), minDays);
    }

    @Override
    public int getMaximumYear(){
        return MAX_YEAR;
    }

    @Override
    public int getMinimumYear() {
        return MIN_YEAR;
    }

    @Override
    public long getMaxMillis() {
        return 26607895200000L;
    }

}
