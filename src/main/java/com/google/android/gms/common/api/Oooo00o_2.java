/*
 * Rebuilds a Scope from a safe-parcel. Field 1 is read as the version code and field 2 as the
 * string; unknown field ids are skipped so newer writers stay readable. A field that is absent
 * keeps its default (0 or null), and the loop stops once dataPosition reaches the end offset taken
 * from the object header.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class Oooo00o_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    str = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(versionCode, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
