/*
 * Forwards a connection-failure result unchanged to the listener it wraps.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OooOOo0_2;

final class OoooO00_2 implements OooO0o0_2.OooO0O0_2 {

    final OooOOo0_2 OooO00o;

    @Override
    public final void Oooo0(@androidx.annotation.Oooo0oo_2 ConnectionResult result) {
        OooO00o.Oooo0(result);
    }

    OoooO00_2(OooOOo0_2 failureListener) {
        this.OooO00o = failureListener;
    }
}
