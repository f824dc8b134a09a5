/*
 * Holds the client's disconnected state. A connect request is forwarded to the owner, one kind of
 * call is queued for later, the other kind throws, and connection callbacks are ignored.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

// Disconnected state of the client.
public final class Ooooo00_2 implements o0OoOo0_2 {
    // Owning client state.
    @NotOnlyInitialized
    private final o00Oo0_2 OooO00o;

    public Ooooo00_2(o00Oo0_2 owner) {
        this.OooO00o = owner;
    }

    @Override
    public final void OooO00o(@androidx.annotation.OoooO00_2 Bundle bundle) {}

    @Override
    public final void OooO0O0() {
        // Disconnects every client in OoooOoo, then empties OoooooO.OooOOoo.
        for (com.google.android.gms.common.api.OooO00o_2.OooO0o_2 clientObj : OooO00o.OoooOoo.values()) {
            clientObj.disconnect();
        }
        OooO00o.OoooooO.OooOOoo = Collections.emptySet();
    }

    @Override
    public final void OooO0OO() {
        // Starting a connection is delegated to the owner's OooOOo0.
        OooO00o.OooOOo0();
    }

    @Override
    public final void OooO0Oo(ConnectionResult connectionResult, com.google.android.gms.common.api.OooO00o_2<?> client, boolean z) {}

    @Override
    public final <A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, R extends com.google.android.gms.common.api.OooOo00_2, T extends OooO0o0_2.OooO00o_2<R, A>> T OooO0o(T call) {
        // The call is queued on OoooooO.OooOO0O and the same object is returned.
        OooO00o.OoooooO.OooOO0O.add(call);
        return call;
    }

    @Override
    public final void OooO0o0(int i) {}

    @Override
    public final boolean OooO0oO() {
        // A disconnect request always succeeds here.
        return true;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, T extends OooO0o0_2.OooO00o_2<? extends com.google.android.gms.common.api.OooOo00_2, A>> T OooO0oo(T call) {
        // Always throws IllegalStateException, since nothing is connected.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }
}
