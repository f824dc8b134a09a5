package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * A status listener that removes the given {@link BasePendingResult} from its tracker.
 */
final class Oooo000_2 implements com.google.android.gms.common.api.OooOOO_2.OooO00o_2 {
    final Oooo00o_2 tracker;
    final BasePendingResult result;

    @Override
    public final void OooO00o(Status status) {
        // Runs for any status, so the result leaves the tracker's collection whether it succeeded
        // or failed.
        Oooo00o_2.OooO00o(tracker).remove(result);
    }

    Oooo000_2(Oooo00o_2 tracker, BasePendingResult result) {
        this.tracker = tracker;
        this.result = result;
    }
}
