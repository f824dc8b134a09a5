/*
 * Adapts a listener to the OooO0o0_2.OooO00o_2 interface by relaying both connection callbacks to
 * it unchanged, bundle and cause included.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** Forwards connection callbacks to the wrapped listener. */
final class Oooo_2 implements OooO0o0_2.OooO00o_2 {
    final com.google.android.gms.common.api.internal.OooO0o_2 OooO0OO;

    @Override
    public final void OooOo(@Nullable Bundle b) {
        OooO0OO.OooOo(b);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        OooO0OO.onConnectionSuspended(cause);
    }

    Oooo_2(com.google.android.gms.common.api.internal.OooO0o_2 listener) {
        this.OooO0OO = listener;
    }
}
