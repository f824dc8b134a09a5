/*
 * Builds ClientIdentity objects from a parcel by reading tagged fields until a given end position.
 * Field 1 gives the int id and field 2 the name; fields absent from the parcel keep 0 and null.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class OooOooo_2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header;
        int id;
        // The returned position bounds the read loop below.
        int end = o00000O0.OooO00o_2.OoooooO(parcel);
        id = 0;
        String name = null;
        // The loop ends only when the position reaches end, so each helper in the switch must
        // advance the parcel.
        while (parcel.dataPosition() < end) {
            header = o00000O0.OooO00o_2.OoooOOo(parcel);
            switch (o00000O0.OooO00o_2.Oooo0oo(header)) {
                case 1:
                    id = o00000O0.OooO00o_2.OoooOoO(parcel, header);
                    break;
                case 2:
                    name = o00000O0.OooO00o_2.Oooo00O(parcel, header);
                    break;
                default:
                    // Ids other than 1 and 2 go to a separate helper instead of failing the read.
                    o00000O0.OooO00o_2.Oooooo(parcel, header);
            }
        }
        // Called with the end position after all fields are read.
        o00000O0.OooO00o_2.Oooo0oO(parcel, end);
        return new ClientIdentity(id, name);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized array for Parcelable.Creator; its slots start out null.
        return new ClientIdentity[size];
    }
}
