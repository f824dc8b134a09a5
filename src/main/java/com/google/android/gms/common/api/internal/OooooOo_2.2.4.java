/*
 * Adapts a connection-failure callback into a status report, ignoring the failure details and
 * always passing the callback a new Status built with code 8.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OooOO0O_2;
import com.google.android.gms.common.api.Status;

final class OooooOo_2 implements OooOO0O_2.OooO0OO_2 {

    final OooOoO_2 o000oOoO;

    @Override
    public final void Oooo0(@androidx.annotation.Oooo0oo_2 ConnectionResult result) {
        o000oOoO.OooO00o(new Status(8));
    }

    OooooOo_2(Ooooooo_2 client, OooOoO_2 callback) {
        this.o000oOoO = callback;
    }
}
