package com.google.android.gms.common.internal;

/** An adapter that stores the result in the wrapped response and returns that response. */
final class OoooOo0_2 implements OooOo00_2.OooO00o_2 {
    final com.google.android.gms.common.api.OooOOoo_2 OooO00o;

    @Override
    public final Object OooO00o(com.google.android.gms.common.api.OooOo00_2 originalResult) {
        // The caller gets back the same callback instance it supplied, now holding the result.
        OooO00o.OooO0O0(originalResult);
        return OooO00o;
    }

    OoooOo0_2(com.google.android.gms.common.api.OooOOoo_2 callback) {
        this.OooO00o = callback;
    }
}
