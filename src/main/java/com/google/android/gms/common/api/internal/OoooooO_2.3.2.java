/*
 * Runs a deferred action against a client held weakly, calling a static method on the client's
 * class if the client still exists.
 */
package com.google.android.gms.common.api.internal;

import java.lang.ref.WeakReference;

final class OoooooO_2 extends o0O0O00_2 {

    private final WeakReference<Ooooooo_2> OooO00o;

    OoooooO_2(Ooooooo_2 client) {
        OooO00o = new WeakReference<>(client);
    }

    @Override
    public final void OooO00o() {
        Ooooooo_2 client = OooO00o.get();
        if (client == null) {
            // A collected client makes this a silent no-op rather than an error.
            return;
        }
        Ooooooo_2.Oooo(client);
    }
}
