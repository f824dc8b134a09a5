/*
 * Dispatches handler messages on a given looper to static methods on the client class: id 1 and id
 * 2 each go to their own method, and any other id is only logged.
 */
package com.google.android.gms.common.api.internal;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class Oooooo_2 extends com.google.android.gms.internal.base.OooOOo0_2 {

    final Ooooooo_2 OooO00o;

    Oooooo_2(Ooooooo_2 client, Looper looper) {
        super(looper);
        this.OooO00o = client;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 2) {
                // Capacity 31 fits the 20-character prefix plus an int of up to 11 characters.
                Log.w("GoogleApiClientImpl", new StringBuilder(31).append("Unknown message id: ").append(what).toString());
            } else {
                Ooooooo_2.Oooo(OooO00o);
            }
        } else {
            Ooooooo_2.OoooO00(OooO00o);
        }
    }
}
