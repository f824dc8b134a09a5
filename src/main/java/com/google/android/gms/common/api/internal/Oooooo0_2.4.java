/*
 * Handles the result of an operation for a client: it runs a step on an object tied to the client,
 * may run two more client steps on a qualifying status, then reports the status. The order of
 * those steps is fixed by the single method.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.OooOO0O_2;
import com.google.android.gms.common.api.OooOo00_2;
import com.google.android.gms.common.api.OooOo0_2;
import com.google.android.gms.common.api.Status;

final class Oooooo0_2 implements OooOo0_2 {

    final OooOoO_2 OooO00o;
    final Ooooooo_2 OooO0Oo;
    final OooOO0O_2 OooO0OO;
    /**
     * When true, the api client is released once the callback has been told.
     */
    final boolean OooO0O0;

    @Override
    public final void OooO00o(@androidx.annotation.Oooo0oo_2 OooOo00_2 result) {
        Status status = (Status)result;
        // Runs on every result, before the status check and before the callback.
        com.google.android.gms.auth.api.signin.internal.OooO0O0_2.OooO0O0(Ooooooo_2.Oooo0o0(OooO0Oo)).OooO();
        // Both conditions must hold; the client then runs OooO before OooO0oO.
        if (status.oOO00O() && OooO0Oo.OooOo0()) {
            Ooooooo_2 clientRef = OooO0Oo;
            clientRef.OooO();
            clientRef.OooO0oO();
        }
        // The callback sees the status only after the client-side steps have finished.
        OooO00o.OooO00o(status);
        if (OooO0O0) {
            OooO0OO.OooO();
        }
    }

    Oooooo0_2(Ooooooo_2 client, OooOoO_2 callback, boolean autoRelease, OooOO0O_2 apiClient) {
        this.OooO0Oo = client;
        this.OooO00o = callback;
        this.OooO0O0 = autoRelease;
        this.OooO0OO = apiClient;
    }
}
