/*
 * Hands out increasing int ids starting at 1 from one shared atomic counter, so concurrent callers
 * get distinct values.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

    public static final AtomicInteger counter = new AtomicInteger(1);

    /**
     * 返回下一个自增 ID
     */
    public static int nextId() {
        return counter.getAndIncrement();
    }
}
