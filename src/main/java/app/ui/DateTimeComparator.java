/*
 * Orders any two objects that ConverterManager can turn into instant millis. Each side is read in
 * its own chronology. Before comparing, the value can be floored to lowerLimit, dropping the finer
 * fields, and reduced to its remainder within upperLimit, dropping the coarser ones. Three shared
 * instances cover full, date-only and time-only comparison, and create returns them whenever the
 * limits match. equals and hashCode depend only on the two limits.
 */
package app.ui;

import java.io.Serializable;
import java.util.Comparator;

public class DateTimeComparator implements Comparator<Object>, Serializable {

    public static final DateTimeComparator DATE_TIME = new DateTimeComparator(null, null);

    public static final DateTimeComparator DATE_ONLY = new DateTimeComparator(
            DateFieldType.day(), null);

    public static final DateTimeComparator TIME_ONLY = new DateTimeComparator(
            null, DateFieldType.day());

    public static final long serialVersionUID = -6097339773320178364L;

    public final DateFieldType lowerLimit;

    public final DateFieldType upperLimit;

    public static DateTimeComparator getDateTimeInstance() {
        return DATE_TIME;
    }

    public static DateTimeComparator getDateOnlyInstance() {
        return DATE_ONLY;
    }

    public static DateTimeComparator getTimeOnlyInstance() {
        return TIME_ONLY;
    }

    public static DateTimeComparator ofLowerLimit(DateFieldType lowerLimit) {
        return create(lowerLimit, null);
    }


    /**
     * Limits are matched by reference against DateFieldType.day(). Any other combination gets a
     * new instance.
     */
    public static DateTimeComparator create(DateFieldType lowerLimit, DateFieldType upperLimit) {
        if (lowerLimit == null && upperLimit == null) {
            return DATE_TIME;
        } else if (lowerLimit == DateFieldType.day() && upperLimit == null) {
            return DATE_ONLY;
        } else if (lowerLimit == null && upperLimit == DateFieldType.day()) {
            return TIME_ONLY;
        } else {
            return new DateTimeComparator(lowerLimit, upperLimit);
        }
    }

    public DateTimeComparator(DateFieldType lowerLimit, DateFieldType upperLimit) {
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
    }

    public DateFieldType getLowerLimit() {
        return lowerLimit;
    }

    public DateFieldType getUpperLimit() {
        return upperLimit;
    }

    // 返回与当前上下限对应的共享实例
    public final Object resolveInstance() {
        // Maps this comparator's limits back to a shared constant through create, or to a new
        // instance when the limits match none of them.
        return create(lowerLimit, upperLimit);
    }

    @Override
    public int compare(Object lhsObj, Object rhsObj) {
        // Each side gets its own converter and chronology, so the two arguments may be of
        // different supported types.
        InstantConverter lConv = ConverterManager.getInstance().getInstantConverter(lhsObj);
        BindingCallback lChrono = lConv.getChronology(lhsObj, null);
        long lMillis = lConv.getInstantMillis(lhsObj, lChrono);

        InstantConverter rConv = ConverterManager.getInstance().getInstantConverter(rhsObj);
        BindingCallback rChrono = rConv.getChronology(rhsObj, null);
        long rMillis = rConv.getInstantMillis(rhsObj, rChrono);

        // roundFloor drops everything below the lower field. With a day limit, 10:00 and 18:00 on
        // the same date both become the start of that day and compare as 0.
        if (lowerLimit != null) {
            lMillis = lowerLimit.getField(lChrono).roundFloor(lMillis);
            rMillis = lowerLimit.getField(rChrono).roundFloor(rMillis);
        }
        // remainder keeps only the part inside the upper field. With a day limit, 10:00 on one day
        // and 09:00 the next day become 10:00 and 09:00, so the result is 1.
        if (upperLimit != null) {
            lMillis = upperLimit.getField(lChrono).remainder(lMillis);
            rMillis = upperLimit.getField(rChrono).remainder(rMillis);
        }
        // Uses comparisons instead of subtracting the two longs, so very distant instants cannot
        // overflow and flip the sign.
        return (lMillis < rMillis ? -1 : (lMillis == rMillis ? 0 : 1));
    }

    @Override
    public boolean equals(Object lhsObj) {
        if (lhsObj instanceof DateTimeComparator) {
            DateTimeComparator other = (DateTimeComparator) lhsObj;
            // Each limit matches if both references are identical, which includes both being null,
            // or if equals says they are equal.
            return (lowerLimit == other.getLowerLimit() ||
                    (lowerLimit != null &&
                            lowerLimit.equals(other.getLowerLimit())))
                    && (upperLimit == other.getUpperLimit() ||
                    (upperLimit != null &&
                            upperLimit.equals(other.getUpperLimit())));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both limits null the hash is 0. Otherwise it is the lower limit's hash plus 123
        // times the upper limit's hash.
        int hash =
                (lowerLimit == null ? 0 : lowerLimit.hashCode()) +
                        (upperLimit == null ? 0 : upperLimit.hashCode()) * 123;
        return hash;
    }

    @Override
    public String toString() {
        // Equal limits, including both null, print a single name. DATE_TIME therefore prints
        // "DateTimeComparator[]".
        if (lowerLimit == upperLimit) {
            return "DateTimeComparator[" +
                    (lowerLimit == null ? "" : lowerLimit.getName()) +
                    "]";
        }
        return "DateTimeComparator[" +
                (lowerLimit == null ? "" : lowerLimit.getName()) +
                "-" +
                (upperLimit == null ? "" : upperLimit.getName()) +
                "]";
    }
}
