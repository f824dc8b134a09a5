/*
 * Work step that stores a value from its controller into the OooOOoo field of the controller's
 * OoooooO. It then calls OooOOO0 on each listed client, passing another controller value and that
 * stored field.
 */
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;

final class OoooO_2 extends OoooOoO_2 {
    final OoooOoo_2 Oooo0o0;
    private final ArrayList<com.google.android.gms.common.api.OooO00o_2.OooO0o_2> Oooo0OO;

    public OoooO_2(OoooOoo_2 owner, ArrayList clients) {
        this.Oooo0o0 = owner;
        super(owner, null);
        this.Oooo0OO = clients;
    }

    @Override
    @androidx.annotation.ooOO_2
    public final void OooO00o() {
        OoooOoo_2 owner = this.Oooo0o0;
        // The field is assigned before the loop, so every client receives the freshly stored value
        // instead of an older one.
        OoooOoo_2.OooOo0(owner).OoooooO.OooOOoo = OoooOoo_2.OooOoO0(owner);
        ArrayList<com.google.android.gms.common.api.OooO00o_2.OooO0o_2> clientList = this.Oooo0OO;
        int size = clientList.size();
        // An empty list leaves only the assignment.
        for (int i = 0; i < size; i++) {
            com.google.android.gms.common.api.OooO00o_2.OooO0o_2 client = clientList.get(i);
            OoooOoo_2 controller = this.Oooo0o0;
            client.OooOOO0(OoooOoo_2.OooOo0o(controller), OoooOoo_2.OooOo0(controller).OoooooO.OooOOoo);
        }
    }
}
