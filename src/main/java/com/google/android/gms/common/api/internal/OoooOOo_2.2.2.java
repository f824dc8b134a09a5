/*
 * Connection and failure callbacks for an OoooOoo_2 controller. On connect, it passes a new
 * o000oOoO_2 for the controller to the object returned by OooOo. On failure, it takes the
 * controller's lock and picks one of two outcomes based on Oooo0. Suspension is ignored.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

final class OoooOOo_2 implements com.google.android.gms.common.api.OooOO0O_2.OooO0O0_2,
        com.google.android.gms.common.api.OooOO0O_2.OooO0OO_2 {
    final OoooOoo_2 o000oOoO;

    OoooOOo_2(OoooOoo_2 owner, OoooOOO_2 marker) {
        this.o000oOoO = owner;
    }

    @Override
    public final void OooOo(@androidx.annotation.OoooO00_2 Bundle bundle) {
        com.google.android.gms.common.internal.OooO0o_2 settings = com.google.android.gms.common.internal.OooOo0_2.OooOO0o(OoooOoo_2.OooOo0O(this.o000oOoO));
        // o000oOoO_2 receives the controller, so responses from this request reach that same
        // controller.
        com.google.android.gms.common.internal.OooOo0_2.OooOO0o(OoooOoo_2.OooOo(this.o000oOoO))
                .OooOOOo(new o000oOoO_2(this.o000oOoO));
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void Oooo0(@androidx.annotation.Oooo0oo_2 ConnectionResult connectionResult) {
        // The lock is taken before the check so the check and the chosen action see the same
        // controller state. The finally block releases it even if an action throws.
        OoooOoo_2.OooOoO(this.o000oOoO).lock();
        try {
            // When Oooo0 accepts the result, OooOoOO and OooOooo run in that order; otherwise the
            // failure goes to OooOoo.
            if (OoooOoo_2.Oooo0(this.o000oOoO, connectionResult)) {
                OoooOoo_2.OooOoOO(this.o000oOoO);
                OoooOoo_2.OooOooo(this.o000oOoO);
            } else {
                OoooOoo_2.OooOoo(this.o000oOoO, connectionResult);
            }
        } finally {
            OoooOoo_2.OooOoO(this.o000oOoO).unlock();
        }
    }
}
