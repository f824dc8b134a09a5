/*
 * Sums counts atomically and calls open() once the total passes a fixed limit; close() also resets
 * the sum to zero.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicLong;

public class CountLimiter extends o00000OO<Long> {
    public static final long INITIAL_COUNT = 0L;
    public final AtomicLong count = new AtomicLong(INITIAL_COUNT);
    public final long limit;

    @Override
    public boolean OooO00o() {
        return isOpen();
    }

    public CountLimiter(long limit) {
        this.limit = limit;
    }

    public long getLimit() {
        return limit;
    }

    // Opens once the accumulated count exceeds the limit; a zero limit opens right away.
    @Override
    public boolean OooO0O0(Long incremental) {
        if (limit == 0) {
            open();
        }

        // Example with limit 5: adding 3 gives 3, not above 5; adding 3 more gives 6 and calls
        // open(). The test is strictly greater, so a total of exactly 5 does not.
        if (count.addAndGet(incremental) > limit) {
            open();
        }
        return OooO00o();
    }

    @Override
    public void close() {
        super.close();
        count.set(INITIAL_COUNT);
    }
}
