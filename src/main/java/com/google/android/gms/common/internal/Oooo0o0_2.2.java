/*
 * Starts an intent for a result from an activity with a stored request code when run; a null
 * intent makes the action do nothing.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

final class Oooo0o0_2 extends Oooo0oo_2 {

    final int Oooo0o0;
    final Intent Oooo0O0;
    final Activity Oooo0OO;

    @Override
    public final void OooO00o() {
        Intent intent = Oooo0O0;
        if (intent != null) {
            // The stored request code comes back with the activity's result.
            Oooo0OO.startActivityForResult(intent, Oooo0o0);
        }
    }

    Oooo0o0_2(Intent intent, Activity activity, int requestCode) {
        this.Oooo0O0 = intent;
        this.Oooo0OO = activity;
        this.Oooo0o0 = requestCode;
    }
}
