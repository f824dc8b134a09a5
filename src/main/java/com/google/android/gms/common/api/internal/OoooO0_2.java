/*
 * Deferred work item that, when run, reports a ConnectionResult with code 16 to the stored
 * callbacks. OoooO0O_2 queues it for clients that fail their own availability check.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import javax.annotation.concurrent.GuardedBy;

final class OoooO0_2 extends ooOO_2 {
    final com.google.android.gms.common.internal.OooO0o0_2.OooO0OO_2 OooO0O0;

    OoooO0_2(OoooO0O_2 task, o0OoOo0_2 state, com.google.android.gms.common.internal.OooO0o0_2.OooO0OO_2 callbacks) {
        this.OooO0O0 = callbacks;
        super(state);
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO00o() {
        this.OooO0O0.OooO00o(new ConnectionResult(16, null));
    }
}
