/*
 * Connect step that checks availability of a map of clients and then starts their connections.
 * Clients count as optional when OooO() is false or their map value passes Oooo_2.OooO0O0; the
 * rest are required. The overall code must be 0 to continue. Otherwise a work item reporting that
 * code is queued on the controller and no client is connected. On success, every client that needs
 * no check or passes its own check is connected with its callbacks. Every other client gets a
 * queued failure with code 16.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

final class OoooO0O_2 extends OoooOoO_2 {
    final OoooOoo_2 Oooo0o0;
    /**
     * Maps each client to the callbacks that are handed to it when it connects.
     */
    private final Map<com.google.android.gms.common.api.OooO00o_2.OooO0o_2, Oooo_2> Oooo0OO;

    public OoooO0O_2(OoooOoo_2 owner, Map map) {
        this.Oooo0o0 = owner;
        super(owner, null);
        this.Oooo0OO = map;
    }

    @Override
    @androidx.annotation.ooOO_2
    @GuardedBy("mLock")
    public final void OooO00o() {
        com.google.android.gms.common.internal.OoooO_2 errorCodeResolver = new com.google.android.gms.common.internal.OoooO_2(OoooOoo_2.OooOo00(this.Oooo0o0));
        ArrayList requiredClients = new ArrayList();
        ArrayList optionalClients = new ArrayList();
        for (com.google.android.gms.common.api.OooO00o_2.OooO0o_2 client : this.Oooo0OO.keySet()) {
            if (!client.OooO() || Oooo_2.OooO0O0(this.Oooo0OO.get(client))) {
                optionalClients.add(client);
            } else {
                requiredClients.add(client);
            }
        }
        // -1 survives if the list scanned is empty. An empty client map therefore ends as a
        // failure with code -1.
        int errorCode = -1;
        // With no required clients, one available optional client is enough. Example: codes 1 then
        // 0 stop at 0 and continue; codes 1 then 2 leave 2 and fail.
        if (requiredClients.isEmpty()) {
            int size = optionalClients.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    break;
                }
                com.google.android.gms.common.api.OooO00o_2.OooO0o_2 optionalClient = (com.google.android.gms.common.api.OooO00o_2.OooO0o_2) optionalClients.get(index);
                errorCode = errorCodeResolver.OooO0O0(OoooOoo_2.OooOOoo(this.Oooo0o0), optionalClient);
                if (errorCode == 0) {
                    break;
                }
                index++;
            }
        } else {
            // Each required client must pass. Example: codes 0 then 2 stop at 2 and fail, while
            // codes 0 then 0 leave 0 and continue.
            int size = requiredClients.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    break;
                }
                com.google.android.gms.common.api.OooO00o_2.OooO0o_2 requiredClient = (com.google.android.gms.common.api.OooO00o_2.OooO0o_2) requiredClients.get(index);
                errorCode = errorCodeResolver.OooO0O0(OoooOoo_2.OooOOoo(this.Oooo0o0), requiredClient);
                if (errorCode != 0) {
                    break;
                }
                index++;
            }
        }
        if (errorCode != 0) {
            ConnectionResult connectionResult = new ConnectionResult(errorCode, null);
            // Queued on the controller instead of reported inline. The early return keeps all
            // clients unconnected.
            OoooOoo_2.OooOo0(this.Oooo0o0).OooOOoo(new OoooO00_2(this, this.Oooo0o0, connectionResult));
            return;
        }
        // Calls OooO0O0 on the object returned by OooOo, but only when the controller's Oooo000
        // flag is set and that object exists.
        if (OoooOoo_2.Oooo000(this.Oooo0o0) && OoooOoo_2.OooOo(this.Oooo0o0) != null) {
            OoooOoo_2.OooOo(this.Oooo0o0).OooO0O0();
        }
        for (com.google.android.gms.common.api.OooO00o_2.OooO0o_2 client : this.Oooo0OO.keySet()) {
            com.google.android.gms.common.internal.OooO0o0_2.OooO0OO_2 callbacks = this.Oooo0OO.get(client);
            // The check runs again for each client, so one client failing its check does not stop
            // the others from connecting.
            if (!client.OooO() || errorCodeResolver.OooO0O0(OoooOoo_2.OooOOoo(this.Oooo0o0), client) == 0) {
                client.OooO0oO(callbacks);
            } else {
                // A failed client's callbacks receive code 16 later, through OoooO0_2.
                OoooOoo_2.OooOo0(this.Oooo0o0).OooOOoo(new OoooO0_2(this, this.Oooo0o0, callbacks));
            }
        }
    }
}
