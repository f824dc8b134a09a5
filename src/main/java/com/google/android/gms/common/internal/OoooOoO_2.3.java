package com.google.android.gms.common.internal;

/** An adapter that drops all results. */
final class OoooOoO_2 implements OooOo00_2.OooO00o_2 {
    @Override
    public final Object OooO00o(com.google.android.gms.common.api.OooOo00_2 originalResult) {
        // Every result maps to null, whatever it holds.
        return null;
    }
}
