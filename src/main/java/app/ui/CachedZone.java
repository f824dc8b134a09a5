/*
 * Wraps a ZoneBase and memoizes its names and offsets per 2^32-millisecond period, in an array
 * indexed by the instant's high 32 bits masked with CACHE_MASK. getInfo rebuilds a slot through
 * createInfo when the slot is empty or holds another period. createInfo links one ZoneInfo per
 * transition in that period, and each ZoneInfo walks the chain and fetches each value from the
 * wrapped zone once. Transition queries and isFixed bypass the cache.
 */
package app.ui;

public class CachedZone extends ZoneBase {

    public static final long SERIAL_VERSION_UID = 5472298452022250685L;

    /**
     * Index mask for iInfo, one less than a power of two; without the system property it is 511.
     */
    public static final int CACHE_MASK;
    static {
        Integer mask = null;
        try {
            mask = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
        } catch (SecurityException ignored) {
        }
        if (mask == null) {
            mask = 512;
        } else {
            // Round up to the nearest power of 2.
            int i = mask;
            // mask keeps the requested size while i becomes size minus one, so an exact power of
            // two is not doubled: 100 gives i=99, seven bits, mask 128; 128 gives i=127, also 128;
            // 0 or 1 leave shift at 0 and a single slot.
            mask = i--;
            int shift = 0;
            while (i > 0) {
                shift++;
                i >>= 1;
            }
            mask = 1 << shift;
        }
        CACHE_MASK = mask - 1;
    }

    public static CachedZone of(ZoneBase zone) {
        if (zone instanceof CachedZone) {
            return (CachedZone) zone;
        } else {
            return new CachedZone(zone);
        }
    }

    public final ZoneBase zone;

    /**
     * Most recently used zone infos.
     */
    public final transient ZoneInfo iInfo[] = new ZoneInfo[CACHE_MASK + 1];

    /**
     * Creates a time zone wrapper that caches names and offsets per period
     * of 2^32 milliseconds.
     *
     * @param zone ZoneBase to wrap
     */
    public CachedZone(ZoneBase zone) {
        super(zone.getId());
        this.zone = zone;
    }

    @Override
    public String getName(long instant) {
        return getInfo(instant).getName(instant);
    }

    @Override
    public int getOffset(long instant) {
        return getInfo(instant).getOffset(instant);
    }

    @Override
    public boolean isFixed() {
        return zone.isFixed();
    }

    @Override
    public int getStandardOffset(long instant) {
        return getInfo(instant).getStandardOffset(instant);
    }

    @Override
    public long nextTransition(long instant) {
        return zone.nextTransition(instant);
    }

    @Override
    public long previousTransition(long instant) {
        return zone.previousTransition(instant);
    }

    public final ZoneInfo createInfo(long millis) {
        // Clearing the low 32 bits floors the instant to its period start; end is the last
        // millisecond of that period.
        long periodStart = millis & 0xffffffff00000000L;
        ZoneInfo info = new ZoneInfo(zone, periodStart);
        long end = periodStart | 0xffffffffL;
        ZoneInfo chain = info;
        while (true) {
            long next = zone.nextTransition(periodStart);
            // Stops when the zone reports no further transition by returning its input, or when
            // the next transition falls past this period.
            if (next == periodStart || next > end) {
                break;
            }
            periodStart = next;
            chain = chain.next = new ZoneInfo(zone, periodStart);
        }
        return info;
    }

    public ZoneBase getZone() {
        return zone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CachedZone) {
            return zone.equals(((CachedZone) obj).zone);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }

    public final ZoneInfo getInfo(long millis) {
        // Example: with the default mask 511, an instant whose high word is 1000 maps to slot 1000
        // & 511 = 488.
        int key = (int) (millis >> 32);
        ZoneInfo[] cache = iInfo;
        int index = key & CACHE_MASK;
        ZoneInfo info = cache[index];
        // The head's instant is its period start, so a differing high word means the slot belongs
        // to another period and is overwritten.
        if (info == null || (int) (info.instant >> 32) != key) {
            info = createInfo(millis);
            cache[index] = info;
        }

        return info;
    }

    public static final class ZoneInfo {
        public final ZoneBase zone;
        public final long instant;
        /**
         * Integer.MIN_VALUE and a null nameKey mark values not fetched yet; each getter fills its
         * field on first use, from this node's start instant.
         */
        public int offset = Integer.MIN_VALUE;
        public int standardOffset = Integer.MIN_VALUE;
        public String nameKey;
        public ZoneInfo next;

        public ZoneInfo(ZoneBase zone, long instant) {
            this.instant = instant;
            this.zone = zone;
        }

        public String getName(long millis) {
            // Defers to a later node once millis reaches its start, so the answer comes from the
            // last node starting at or before millis.
            if (next != null && millis >= next.instant) {
                return next.getName(millis);
            }
            if (nameKey == null) {
                nameKey = zone.getName(instant);
            }
            return nameKey;
        }

        public int getOffset(long millis) {
            if (next != null && millis >= next.instant) {
                return next.getOffset(millis);
            }
            if (offset == Integer.MIN_VALUE) {
                offset = zone.getOffset(instant);
            }
            return offset;
        }

        public int getStandardOffset(long millis) {
            if (next != null && millis >= next.instant) {
                return next.getStandardOffset(millis);
            }
            if (standardOffset == Integer.MIN_VALUE) {
                standardOffset = zone.getStandardOffset(instant);
            }
            return standardOffset;
        }
    }
}
