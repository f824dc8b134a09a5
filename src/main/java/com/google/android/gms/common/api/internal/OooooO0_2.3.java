/*
 * On connect, these callbacks pass the client held in the AtomicReference (after OooOo0_2.OooOO0o)
 * and the stored task to Ooooooo_2.Oooo0oo, with true as the last argument.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

final class OooooO0_2 implements com.google.android.gms.common.api.OooOO0O_2.OooO0O0_2 {
    final Ooooooo_2 OoooOOo;
    final AtomicReference o000oOoO;
    final OooOoO_2 OoooOOO;

    OooooO0_2(Ooooooo_2 owner, AtomicReference clientReference, OooOoO_2 task) {
        this.OoooOOo = owner;
        this.o000oOoO = clientReference;
        this.OoooOOO = task;
    }

    @Override
    public final void OooOo(@androidx.annotation.OoooO00_2 Bundle bundle) {
        Ooooooo_2.Oooo0oo(
            this.OoooOOo,
            com.google.android.gms.common.internal.OooOo0_2.OooOO0o(
                (com.google.android.gms.common.api.OooOO0O_2) this.o000oOoO.get()
            ),
            this.OoooOOO,
            true
        );
    }

    /**
     * A suspension is ignored.
     */
    @Override
    public final void onConnectionSuspended(int i) {}
}
