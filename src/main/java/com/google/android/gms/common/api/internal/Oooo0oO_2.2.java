/*
 * Connection state for a host that runs calls directly and handles disconnects. Calls are recorded
 * and run on the client found by their key. A call fails with status 17 when its client is not
 * connected but has an entry in the host's Ooooo00 map. A DeadObjectException queues a work item
 * that reports cause 1. The OooO0O0 flag marks a pending disconnect. It is set while the host's
 * OooOoO set still has elements to notify, and it is cleared by OooO0OO or OooOO0.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.util.Iterator;
import java.util.Set;

public final class Oooo0oO_2 implements o0OoOo0_2 {
    private final o00Oo0_2 OooO00o;
    /**
     * Set only by OooO0oO when elements of the OooOoO set were notified. While it is set, further
     * OooO0oO calls return false.
     */
    private boolean OooO0O0 = false;

    public Oooo0oO_2(o00Oo0_2 host) {
        this.OooO00o = host;
    }

    static o00Oo0_2 OooO(Oooo0oO_2 callbacks) {
        return callbacks.OooO00o;
    }

    @Override
    public final void OooO00o(@androidx.annotation.OoooO00_2 Bundle bundle) {
    }

    @Override
    public final void OooO0O0() {
    }

    @Override
    public final void OooO0OO() {
        // Clears the flag before queuing the work item, so a second call does nothing until a new
        // disconnect sets the flag again.
        if (this.OooO0O0) {
            this.OooO0O0 = false;
            this.OooO00o.OooOOoo(new Oooo0o_2(this, this));
        }
    }

    @Override
    public final void OooO0Oo(ConnectionResult connectionResult, com.google.android.gms.common.api.OooO00o_2<?> api, boolean z) {
    }

    @Override
    public final <A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, R extends com.google.android.gms.common.api.OooOo00_2, T extends OooO0o0_2.OooO00o_2<R, A>> T OooO0o(T call) {
        // Runs the call at once; there is no queueing.
        OooO0oo(call);
        return call;
    }

    @Override
    public final void OooO0o0(int i) {
        // Clears the host state before forwarding the cause and the current pending flag to the
        // host's handler.
        this.OooO00o.OooOOo(null);
        this.OooO00o.Ooooooo.OooO0O0(i, this.OooO0O0);
    }

    @Override
    public final boolean OooO0oO() {
        if (this.OooO0O0) {
            return false;
        }
        Set set = this.OooO00o.OoooooO.OooOoO;
        // A null or empty set means nothing needs notifying, so the disconnect completes at once
        // and true is returned.
        if (set == null || set.isEmpty()) {
            this.OooO00o.OooOOo(null);
            return true;
        }
        // The flag is set before notifying, so a repeated call returns false instead of notifying
        // twice.
        this.OooO0O0 = true;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ((o0000o0o_2) it.next()).OooOO0O();
        }
        return false;
    }

    @Override
    public final <A extends com.google.android.gms.common.api.OooO00o_2.OooO0O0_2, T extends OooO0o0_2.OooO00o_2<? extends com.google.android.gms.common.api.OooOo00_2, A>> T OooO0oo(T call) {
        try {
            this.OooO00o.OoooooO.OooOoOO.OooO00o(call);
            Ooooooo_2 apiClient = this.OooO00o.OoooooO;
            com.google.android.gms.common.api.OooO00o_2.OooO0OO_2 clientKey = call.OooOoO0();
            com.google.android.gms.common.api.OooO00o_2.OooO0o_2 client = apiClient.OooOOo.get(clientKey);
            // Throws if no client is registered under the call's key.
            com.google.android.gms.common.internal.OooOo0_2.OooOOO0(client, "Appropriate Api was not requested.");
            // Example: a connected client runs the call. A disconnected client whose key is absent
            // from Ooooo00 still runs it. A disconnected client whose key is present fails the
            // call with status 17.
            if (client.isConnected() || !this.OooO00o.Ooooo00.containsKey(call.OooOoO0())) {
                call.OooOoOO(client);
            } else {
                call.OooO0O0(new Status(17));
            }
        } catch (DeadObjectException e) {
            // The call is still returned, having been recorded but neither run nor failed.
            this.OooO00o.OooOOoo(new Oooo0o0_2(this, this));
        }
        return call;
    }

    final void OooOO0() {
        if (this.OooO0O0) {
            this.OooO0O0 = false;
            // Clears the pending flag and calls OooO0O0 on the call store, then retries OooO0oO.
            // That retry returns true only if the OooOoO set has since become null or empty.
            this.OooO00o.OoooooO.OooOoOO.OooO0O0();
            OooO0oO();
        }
    }
}
