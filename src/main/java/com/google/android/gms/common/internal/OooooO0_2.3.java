/*
 * Rebuilds a zax from a parcel of tagged fields. Id 1 is the version, ids 2 and 3 are two ints,
 * and id 4 is a typed Scope array. Unknown ids are skipped, and the values go to the zax
 * constructor.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;

public final class OooooO0_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validate = ParcelReader.validateHeader(in);
        // The declaration order here differs from the field ids. The constructor call below fixes
        // the argument order: version, then id 2, id 3 and scopes.
        int secondValue = 0;
        Scope[] scopes = null;
        int firstValue = 0;
        int version = 0;

        while (in.dataPosition() < validate) {
            int position = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(position)) {
                case 1:
                    version = ParcelReader.readInt(in, position);
                    break;
                case 2:
                    firstValue = ParcelReader.readInt(in, position);
                    break;
                case 3:
                    secondValue = ParcelReader.readInt(in, position);
                    break;
                case 4:
                    // The scopes stay null when field 4 is absent.
                    scopes = ParcelReader.readTypedArray(in, position, Scope.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(in, position);
                    break;
            }
        }
        // Checks that reading ended at the position given by validateHeader.
        ParcelReader.ensureAtEnd(in, validate);
        return new zax(version, firstValue, secondValue, scopes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zax[size];
    }
}
