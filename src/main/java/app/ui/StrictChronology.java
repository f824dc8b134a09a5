/*
 * Wraps a base chronology and, in assemble, passes each of its time fields through toStrict. Zone
 * changes never alter this wrapper; they wrap a re-zoned base instead. The UTC form is cached per
 * instance. Equality, hash and text all derive from the base alone, so two wrappers around equal
 * bases behave as equal.
 */
package app.ui;

import app.ui.K21;

/**
 * Chronology wrapper that replaces each field of the base chronology
 * with its strict form.
 */
public final class StrictChronology extends DelegatedChronology {

    public static final long SERIAL_VERSION = 6633006628097111960L;

    /**
     * Factory method returns an instance of the Strict Chronology.
     *
     * @param base the chronology to wrap
     * @return a strict Chronology
     */
    public static StrictChronology getInstance(BindingCallback base) {
        // A null base is rejected here, before any wrapper is built.
        if (base == null) {
            throw new IllegalArgumentException("Must supply a chronology");
        }
        return new StrictChronology(base);
    }

    /**
     * Transient, so after deserialization it starts null and is rebuilt on the next withUtc call.
     */
    public transient BindingCallback cachedChronology;

    public StrictChronology(BindingCallback base) {
        super(base, null);
    }

    @Override
    public BindingCallback withUtc() {
        if (cachedChronology == null) {
            // A wrapper already in UTC is its own UTC form. Otherwise the base's UTC form is
            // wrapped once and cached.
            if (getZone() == ZoneBase.UTC) {
                cachedChronology = this;
            } else {
                cachedChronology = getInstance(getBase().withUtc());
            }
        }
        return cachedChronology;
    }

    @Override
    public BindingCallback withZone(ZoneBase zone) {
        // A null zone means the default zone. UTC is routed through withUtc to reuse the cache,
        // and any other new zone builds a fresh, uncached wrapper on each call.
        if (zone == null) {
            zone = ZoneBase.getDefault();
        }
        if (zone == ZoneBase.UTC) {
            return withUtc();
        }
        if (zone == getZone()) {
            return this;
        }
        return getInstance(getBase().withZone(zone));
    }

    private static final TimeFieldBase toStrict(TimeFieldBase field) {
        return K21.OoooOoo(field);
    }

    @Override
    public void assemble(Fields fields) {
        // Every field listed here is replaced in place by toStrict of its current value.
        fields.millis = toStrict(fields.millis);
        fields.seconds = toStrict(fields.seconds);
        fields.minutes = toStrict(fields.minutes);
        fields.hours = toStrict(fields.hours);
        fields.halfdays = toStrict(fields.halfdays);
        fields.days = toStrict(fields.days);
        fields.weeks = toStrict(fields.weeks);
        fields.weekyears = toStrict(fields.weekyears);
        fields.months = toStrict(fields.months);
        fields.years = toStrict(fields.years);
        fields.centuries = toStrict(fields.centuries);
        fields.eras = toStrict(fields.eras);
        fields.millisOfSecond = toStrict(fields.millisOfSecond);
        fields.millisOfDay = toStrict(fields.millisOfDay);
        fields.secondOfMinute = toStrict(fields.secondOfMinute);
        fields.secondOfDay = toStrict(fields.secondOfDay);
        fields.minuteOfHour = toStrict(fields.minuteOfHour);
        fields.minuteOfDay = toStrict(fields.minuteOfDay);
        fields.hourOfDay = toStrict(fields.hourOfDay);
        fields.clockhourOfDay = toStrict(fields.clockhourOfDay);
        fields.hourOfHalfday = toStrict(fields.hourOfHalfday);
        fields.clockhourOfHalfday = toStrict(fields.clockhourOfHalfday);
        fields.halfdayOfDay = toStrict(fields.halfdayOfDay);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StrictChronology == false) {
            return false;
        }
        StrictChronology chrono = (StrictChronology) obj;
        // Only the bases are compared; cachedChronology plays no part.
        return getBase().equals(chrono.getBase());
    }

    @Override
    public int hashCode() {
        // 352831696 plus seven times the base hash, so equal bases give equal hashes, as equals
        // requires.
        return 352831696 +
            getBase().hashCode() * 7;
    }

    @Override
    public String toString() {
        return "StrictChronology[" + getBase().toString() + ']';
    }

}
