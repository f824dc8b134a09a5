/*
 * Tracks pending results and tasks so they can be failed in bulk when the connection goes away.
 * Each registration stores the item in a weak-keyed synchronized map with a releasable flag, then
 * attaches a listener object built around this tracker and the item. Both release entry points go
 * through one private method that snapshots both maps and fails the chosen entries with a given
 * status. The general release fails only flagged entries, while a lost connection fails every
 * entry with status code 20.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Oooo00o_2 {
    /**
     * Weak keys let an entry drop out once nothing else references the result. The Boolean is the
     * releasable flag given at registration. The synchronized wrapper guards single calls but not
     * iteration.
     */
    private final Map<BasePendingResult<?>, Boolean> OooO00o = Collections.synchronizedMap(new WeakHashMap());
    private final Map<com.google.android.gms.tasks.OooOOO_2<?>, Boolean> OooO0O0 = Collections.synchronizedMap(new WeakHashMap());

    static Map OooO00o(Oooo00o_2 tracker) {
        return tracker.OooO00o;
    }

    static Map OooO0O0(Oooo00o_2 tracker) {
        return tracker.OooO0O0;
    }

    // Releases tracked results and tasks; when releaseAll is false only entries flagged true are released.
    private final void OooO0oo(boolean releaseAll, Status status) {
        Map<BasePendingResult<?>, Boolean> resultsCopy;
        Map<com.google.android.gms.tasks.OooOOO_2<?>, Boolean> tasksCopy;
        // Iterating a synchronizedMap requires holding the map itself as the lock. Copying under
        // that lock means the release callbacks run outside it, and removals made meanwhile cannot
        // disturb the loops.
        synchronized (this.OooO00o) {
            Map<BasePendingResult<?>, Boolean> results = this.OooO00o;
            resultsCopy = new HashMap<>(results);
        }
        synchronized (this.OooO0O0) {
            Map<com.google.android.gms.tasks.OooOOO_2<?>, Boolean> tasks = this.OooO0O0;
            tasksCopy = new HashMap<>(tasks);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : resultsCopy.entrySet()) {
            // The value is never null because registration stores Boolean.valueOf. With releaseAll
            // false, an entry registered with false stays pending.
            if (releaseAll || entry.getValue().booleanValue()) {
                ((BasePendingResult) entry.getKey()).OooOO0o(status);
            }
        }
        for (Map.Entry<com.google.android.gms.tasks.OooOOO_2<?>, Boolean> taskEntry : tasksCopy.entrySet()) {
            // Tasks are failed with an exception object built from the same status, rather than
            // with the status itself.
            if (releaseAll || taskEntry.getValue().booleanValue()) {
                ((com.google.android.gms.tasks.OooOOO_2) taskEntry.getKey()).OooO0Oo(new com.google.android.gms.common.api.OooO0O0_2(status));
            }
        }
    }

    final void OooO0OO(BasePendingResult<? extends com.google.android.gms.common.api.OooOo00_2> basePendingResult, boolean releasable) {
        // Storing before attaching the listener means the entry is already present when the
        // listener object is built.
        this.OooO00o.put(basePendingResult, Boolean.valueOf(releasable));
        basePendingResult.OooO0OO(new Oooo000_2(this, basePendingResult));
    }

    final <TResult> void OooO0Oo(com.google.android.gms.tasks.OooOOO_2<TResult> task, boolean releasable) {
        Map<com.google.android.gms.tasks.OooOOO_2<?>, Boolean> tasks = this.OooO0O0;
        Boolean value = Boolean.valueOf(releasable);
        tasks.put(task, value);
        task.OooO00o().OooO0o0(new Oooo00O_2(this, task));
    }

    public final void OooO0o() {
        // Passes false, so only entries registered as releasable are failed, using a status taken
        // from OooO_2.
        OooO0oo(false, OooO_2.OoooOoo);
    }

    /**
     * Example: cause 3 with reason "x" gives "...was lost due to dead object exception. Last
     * reason for disconnect: x". Any cause other than 1 or 3 leaves only the base sentence.
     */
    final void OooO0o0(int cause, @androidx.annotation.OoooO00_2 String reason) {
        StringBuilder message = new StringBuilder("The connection to Google Play services was lost");
        if (cause == 1) {
            message.append(" due to service disconnection.");
        } else if (cause == 3) {
            message.append(" due to dead object exception.");
        }
        if (reason != null) {
            message.append(" Last reason for disconnect: ");
            message.append(reason);
        }
        // releaseAll is true, so every tracked result and task fails with status code 20, whatever
        // its flag.
        OooO0oo(true, new Status(20, message.toString()));
    }

    final boolean OooO0oO() {
        return !this.OooO00o.isEmpty() || !this.OooO0O0.isEmpty();
    }
}
