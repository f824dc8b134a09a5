/*
 * Deferred work item that, when run, reaches its owner's host through a static accessor and calls
 * OooO00o(null) on the host's Ooooooo member.
 */
package com.google.android.gms.common.api.internal;

final class Oooo0o_2 extends ooOO_2 {
    final Oooo0oO_2 OooO0O0;

    Oooo0o_2(Oooo0oO_2 owner, o0OoOo0_2 state) {
        this.OooO0O0 = owner;
        super(state);
    }

    @Override
    public final void OooO00o() {
        Oooo0oO_2.OooO(this.OooO0O0).Ooooooo.OooO00o(null);
    }
}
