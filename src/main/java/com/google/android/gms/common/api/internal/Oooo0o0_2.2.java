/*
 * Deferred work item that, when run, calls its owner's OooO0o0 with cause 1.
 */
package com.google.android.gms.common.api.internal;

final class Oooo0o0_2 extends ooOO_2 {
    final Oooo0oO_2 OooO0O0;

    Oooo0o0_2(Oooo0oO_2 owner, o0OoOo0_2 state) {
        this.OooO0O0 = owner;
        super(state);
    }

    @Override
    public final void OooO00o() {
        // Cause 1 is forwarded, together with the owner's pending flag, to the host's handler.
        this.OooO0O0.OooO0o0(1);
    }
}
