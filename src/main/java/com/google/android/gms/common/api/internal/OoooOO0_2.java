/*
 * Deferred work item that, when run, passes the stored zak response to OoooOoo_2.OooOoo0 along
 * with its owner.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.signin.internal.zak;

final class OoooOO0_2 extends ooOO_2 {
    final OoooOoo_2 OooO0O0;
    final zak OooO0OO;

    OoooOO0_2(o000oOoO_2 callback, o0OoOo0_2 state, OoooOoo_2 owner, zak response) {
        this.OooO0O0 = owner;
        this.OooO0OO = response;
        super(state);
    }

    @Override
    public final void OooO00o() {
        OoooOoo_2.OooOoo0(this.OooO0O0, this.OooO0OO);
    }
}
