package app.ui;

import java.io.Serializable;

/**
 * Base implementation of a readable interval that keeps its start and end
 * in milliseconds together with a chronology.
 */
public abstract class BaseInterval
        extends AbstractInterval
        implements ReadableInterval, Serializable {

    public static final long SERIAL_VERSION = 576586928732749278L;

    /**
     * The chronology of this interval.
     */
    public volatile Chronology iChronology;
    /**
     * The start of this interval in milliseconds.
     */
    public volatile long iStartMillis;
    /**
     * The end of this interval in milliseconds.
     */
    public volatile long iEndMillis;

    /**
     * Constructor which specifies the start and end instants and chronology.
     *
     * @param startInstant the start of the time interval, in milliseconds
     * @param endInstant   the end of the time interval, in milliseconds
     * @param chronology   the chronology, resolved through {@link DateTimeUtils#getChronology}
     */
    public BaseInterval(long startInstant, long endInstant, Chronology chronology) {
        super();
        // The chronology is resolved before the millis are checked and stored.
        iChronology = DateTimeUtils.getChronology(chronology);
        checkInterval(startInstant, endInstant);
        iStartMillis = startInstant;
        iEndMillis = endInstant;
    }

    /**
     * Create an interval from the given start and end points.
     * <p>
     * The chronology of the resulting interval is that of the start point.
     * If both start and end are null, the interval is now to now using
     * the ISO chronology.
     *
     * @param startInstant interval start
     * @param endInstant   interval end
     */
    public BaseInterval(ReadableInstant startInstant, ReadableInstant endInstant) {
        super();
        // Only the case where both are null takes this path. With one null instant, DateTimeUtils
        // resolves each side separately below.
        if (startInstant == null && endInstant == null) {
            iChronology = ISOChronology.getInstance();
            iEndMillis = DateTimeUtils.currentTimeMillis();
            // Start copies end so both share one clock reading, giving exactly zero length.
            iStartMillis = iEndMillis;
        } else {
            iChronology = DateTimeUtils.getInstantChronology(startInstant);
            iStartMillis = DateTimeUtils.getInstantMillis(startInstant);
            iEndMillis = DateTimeUtils.getInstantMillis(endInstant);
            checkInterval(iStartMillis, iEndMillis);
        }
    }

    /**
     * Create an interval from a start instant and a duration added to it.
     *
     * @param startInstant interval start
     * @param duration     the duration to add to the start
     */
    public BaseInterval(ReadableInstant startInstant, ReadableDuration duration) {
        super();
        iChronology = DateTimeUtils.getInstantChronology(startInstant);
        iStartMillis = DateTimeUtils.getInstantMillis(startInstant);
        long durationMillis = DateTimeUtils.getDurationMillis(duration);
        // safeAdd throws on long overflow instead of wrapping. For example, a start of 1000 plus a
        // duration of 500 gives an end of 1500.
        iEndMillis = FieldUtils.safeAdd(iStartMillis, durationMillis);
        checkInterval(iStartMillis, iEndMillis);
    }

    /**
     * Create an interval from a duration subtracted from an end instant.
     *
     * @param duration   the duration to subtract from the end
     * @param endInstant interval end
     */
    public BaseInterval(ReadableDuration duration, ReadableInstant endInstant) {
        super();
        iChronology = DateTimeUtils.getInstantChronology(endInstant);
        iEndMillis = DateTimeUtils.getInstantMillis(endInstant);
        long durationMillis = DateTimeUtils.getDurationMillis(duration);
        // Subtracts by adding the negated duration. For example, an end of 1500 with a duration of
        // 500 gives a start of 1000.
        iStartMillis = FieldUtils.safeAdd(iEndMillis, -durationMillis);
        checkInterval(iStartMillis, iEndMillis);
    }

    /**
     * Create an interval from a start point and a period.
     * <p>
     * The chronology of the resulting interval is that of the start point and
     * is used to add the period. A null period gives a zero length interval.
     *
     * @param startInstant interval start
     * @param duration     the period to add to the start
     */
    public BaseInterval(ReadableInstant startInstant, ReadablePeriod duration) {
        super();
        iChronology = DateTimeUtils.getInstantChronology(startInstant);
        iStartMillis = DateTimeUtils.getInstantMillis(startInstant);
        if (duration == null) {
            iEndMillis = iStartMillis;
        } else {
            Chronology chrono = iChronology;
            // The period is added through the chronology, because its length in millis depends on
            // where it starts. One month from February 1 is shorter than one month from March 1.
            iEndMillis = chrono.add(duration, iStartMillis, 1);
        }
        checkInterval(iStartMillis, iEndMillis);
    }

    /**
     * Create an interval from a period and an end instant.
     * <p>
     * The chronology of the resulting interval is that of the end point and
     * is used to subtract the period. A null period gives a zero length interval.
     *
     * @param duration   the period to subtract from the end
     * @param endInstant interval end
     */
    public BaseInterval(ReadablePeriod duration, ReadableInstant endInstant) {
        super();
        iChronology = DateTimeUtils.getInstantChronology(endInstant);
        iEndMillis = DateTimeUtils.getInstantMillis(endInstant);
        if (duration == null) {
            iStartMillis = iEndMillis;
        } else {
            Chronology chrono = iChronology;
            // A scalar of -1 counts the period backwards from the end instant.
            iStartMillis = chrono.add(duration, iEndMillis, -1);
        }
        checkInterval(iStartMillis, iEndMillis);
    }

    /**
     * Create an interval from any object supported by an interval converter.
     * <p>
     * A readable interval is read directly, using its own chronology when the
     * given one is null; other objects are converted by the converter.
     *
     * @param interval the object to convert
     * @param chrono   the chronology to use, may be null
     */
    public BaseInterval(Object interval, Chronology chrono) {
        super();
        // The converter is chosen from the runtime type of the object.
        IntervalConverter converter = ConverterManager.getInstance().getIntervalConverter(interval);
        if (converter.isReadableInterval(interval, chrono)) {
            ReadableInterval readable = (ReadableInterval) interval;

            // A null chrono keeps the source interval's own chronology. A given chrono replaces it
            // without changing the millis.
            iChronology = chrono == null ? readable.getChronology() : chrono;
            iStartMillis = readable.getStartMillis();
            iEndMillis = readable.getEndMillis();
        } else if (this instanceof ReadWritableInterval) {
            converter.setInto((ReadWritableInterval) this, interval, chrono);
        } else {
            MutableInterval period = new MutableInterval();
            converter.setInto(period, interval, chrono);
            iChronology = period.getChronology();
            iStartMillis = period.getStartMillis();
            iEndMillis = period.getEndMillis();
        }
        // The check runs on all three paths.
        checkInterval(iStartMillis, iEndMillis);
    }

    /**
     * Gets the chronology of the interval.
     *
     * @return the chronology
     */
    public Chronology getChronology() {
        return iChronology;
    }

    /**
     * Gets the start of this time interval.
     *
     * @return the start of the time interval in milliseconds
     */
    public long getStartMillis() {
        return iStartMillis;
    }

    /**
     * Gets the end of this time interval.
     *
     * @return the end of the time interval in milliseconds
     */
    public long getEndMillis() {
        return iEndMillis;
    }

    /**
     * Sets the interval from a start and end millisecond instant and a chronology.
     *
     * @param startInstant the start of the time interval, in milliseconds
     * @param endInstant   the end of the time interval, in milliseconds
     * @param chrono       the chronology to use, resolved through {@link DateTimeUtils#getChronology}
     */
    public void setInterval(long startInstant, long endInstant, Chronology chrono) {
        // The check runs before any field is written, so if it throws, the old values remain. The
        // chronology is written last.
        checkInterval(startInstant, endInstant);
        iStartMillis = startInstant;
        iEndMillis = endInstant;
        iChronology = DateTimeUtils.getChronology(chrono);
    }

}
