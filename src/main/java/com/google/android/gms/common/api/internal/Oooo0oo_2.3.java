/*
 * Runnable that reads two values from its owner through static accessors and passes the second to
 * the first's OooO00o.
 */
package com.google.android.gms.common.api.internal;

final class Oooo0oo_2 implements Runnable {
    final OoooOoo_2 Oooo0O0;

    Oooo0oo_2(OoooOoo_2 owner) {
        this.Oooo0O0 = owner;
    }

    @Override
    public final void run() {
        OoooOoo_2 owner = this.Oooo0O0;
        OoooOoo_2.OooOo00(owner).OooO00o(OoooOoo_2.OooOOoo(owner));
    }
}
