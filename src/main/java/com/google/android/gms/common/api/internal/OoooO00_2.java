/*
 * Deferred work item holding a ConnectionResult. When run, it passes that result, together with
 * the controller of the task that created it, to OoooOoo_2.OooOoo.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import javax.annotation.concurrent.GuardedBy;

final class OoooO00_2 extends ooOO_2 {
    final OoooO0O_2 OooO0OO;
    final ConnectionResult OooO0O0;

    OoooO00_2(OoooO0O_2 task, o0OoOo0_2 state, ConnectionResult connectionResult) {
        this.OooO0OO = task;
        this.OooO0O0 = connectionResult;
        super(state);
    }

    @Override
    @GuardedBy("mLock")
    public final void OooO00o() {
        OoooOoo_2.OooOoo(this.OooO0OO.Oooo0o0, this.OooO0O0);
    }
}
