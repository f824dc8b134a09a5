/*
 * Connects a Status callback to a task. The constructor stores the api, task source, adapter and
 * handle, and OooO00o, when given a Status, passes OooO0O0 either the adapted result or a failure
 * built from the status.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/** A callback for converting a Status type result to a Task-based one. */
final class OoooOOo_2 implements com.google.android.gms.common.api.OooOOO_2.OooO00o_2 {
    final com.google.android.gms.common.api.OooOOO_2 OooO00o;
    final OooOo00_2.OooO00o_2 OooO0OO;
    final OoooOoo_2 OooO0Oo;
    final com.google.android.gms.tasks.OooOOO_2 OooO0O0;

    @Override
    public final void OooO00o(Status status) {
        // On success, the result is fetched with a 0 ms timeout and converted by the adapter
        // before it reaches OooO0O0.OooO0OO.
        if (status.oOO00O()) {
            OooO0O0.OooO0OO(OooO0OO.OooO00o(OooO00o.OooO0o0(0L, TimeUnit.MILLISECONDS)));
            return;
        }
        // On any other status, the status itself is turned into the failure passed to
        // OooO0O0.OooO0O0.
        OooO0O0.OooO0O0(OooO0OO_2.OooO00o(status));
    }

    OoooOOo_2(
            com.google.android.gms.common.api.OooOOO_2 api,
            com.google.android.gms.tasks.OooOOO_2 taskSource,
            OooOo00_2.OooO00o_2 adapter,
            OoooOoo_2 serviceHandle) {
        this.OooO00o = api;
        this.OooO0O0 = taskSource;
        this.OooO0OO = adapter;
        this.OooO0Oo = serviceHandle;
    }
}
