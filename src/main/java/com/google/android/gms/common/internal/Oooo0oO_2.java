/*
 * Starts an intent for a result through a host object when run, always with request code 2; a null
 * intent does nothing.
 */
package com.google.android.gms.common.internal;

import android.content.Intent;

import com.google.android.gms.common.api.internal.OooOOO0_2;

final class Oooo0oO_2 extends Oooo0oo_2 {

    final Intent Oooo0O0;
    final OooOOO0_2 Oooo0OO;

    @Override
    public final void OooO00o() {
        Intent intent = Oooo0O0;
        if (intent != null) {
            // The code passed is the constant 2, not a constructor argument.
            Oooo0OO.startActivityForResult(intent, 2);
        }
    }

    Oooo0oO_2(Intent intent, OooOOO0_2 host, int requestCode) {
        this.Oooo0O0 = intent;
        this.Oooo0OO = host;
    }
}
