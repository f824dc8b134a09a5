/*
 * Handles a reply that carries a status code and extras for an OooO0o0_2 client. OooO00o checks
 * the code, and on failure it calls OooO0o0_2.Oooooo0(client, 1, null) and then reports a
 * ConnectionResult through the subclass's OooO0o. The subclass's OooO0oO decides whether a zero
 * code needs no report.
 */
package com.google.android.gms.common.internal;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Reports a connection error for a non-zero status code, or for a zero status code whose check fails.
 */
abstract class OooooOo_2 extends oo000o_2 {
    final OooO0o0_2 OooO0o;
    @Nullable
    public final Bundle OooO0o0;
    public final int OooO0Oo;

    @androidx.annotation.OooO0oO_2
    protected OooooOo_2(OooO0o0_2 client, int statusCode, Bundle extras) {
        super(client, Boolean.TRUE);
        this.OooO0o = client;
        this.OooO0Oo = statusCode;
        this.OooO0o0 = extras;
    }

    protected abstract void OooO0o(ConnectionResult result);

    protected abstract boolean OooO0oO();

    @Override
    protected final void OooO00o(Object object) {
        // For a zero code, nothing is reported while OooO0oO returns true. Otherwise the result
        // code is 8 with no intent.
        if (this.OooO0Oo == 0) {
            if (OooO0oO() != true) {
                OooO0o0_2.Oooooo0(this.OooO0o, 1, null);
                OooO0o(new ConnectionResult(8, null));
            }
        } else {
            // For a non-zero code, that code becomes the result code. The PendingIntent is read
            // from the "pendingIntent" key when extras exist, and is null otherwise.
            OooO0o0_2.Oooooo0(this.OooO0o, 1, null);
            Bundle bundle = this.OooO0o0;
            PendingIntent pendingIntent = bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null;
            OooO0o(new ConnectionResult(this.OooO0Oo, pendingIntent));
        }
    }

    @Override
    protected final void OooO0O0() {
    }
}
