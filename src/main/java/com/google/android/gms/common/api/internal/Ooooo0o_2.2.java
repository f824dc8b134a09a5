/*
 * Answers isConnected by delegating to the owner's OooOo0().
 */
package com.google.android.gms.common.api.internal;

final class Ooooo0o_2 implements com.google.android.gms.common.internal.OoooO0_2 {
    final Ooooooo_2 Oooo0O0;

    Ooooo0o_2(Ooooooo_2 owner) {
        this.Oooo0O0 = owner;
    }

    @Override
    public final boolean isConnected() {
        return Oooo0O0.OooOo0();
    }
}
