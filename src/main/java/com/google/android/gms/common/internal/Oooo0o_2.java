/*
 * Starts an intent for a result from an androidx Fragment with a stored request code when run; a
 * null intent makes it a no-op.
 */
package com.google.android.gms.common.internal;

import android.content.Intent;

import androidx.fragment.app.Fragment;

final class Oooo0o_2 extends Oooo0oo_2 {

    final Intent Oooo0O0;
    final Fragment Oooo0OO;
    final int Oooo0o0;

    @Override
    public final void OooO00o() {
        Intent intent = Oooo0O0;
        if (intent != null) {
            // The request code lets the fragment match the result to this launch.
            Oooo0OO.startActivityForResult(intent, Oooo0o0);
        }
    }

    Oooo0o_2(Intent intent, Fragment fragment, int requestCode) {
        this.Oooo0O0 = intent;
        this.Oooo0OO = fragment;
        this.Oooo0o0 = requestCode;
    }
}
