/*
 * Rebuilds a zav from a parcel of tagged fields. The end position comes from the header, and each
 * field is dispatched by id. Ids 1 to 5 give the version, binder, ConnectionResult and two flags,
 * which are handed to the zav constructor in that order.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import parcel.ParcelReader;

/**
 * Creator also supplies zav arrays through newArray, as Parcelable.Creator requires.
 */
public final class Ooooo0o_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validate = ParcelReader.validateHeader(in);
        ConnectionResult result = null;
        IBinder binder = null;
        int version = 0;
        // Both flags default to false, and the other values default to 0 or null, when their field
        // is missing.
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (in.dataPosition() < validate) {
            int position = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(position)) {
                case 1:
                    version = ParcelReader.readInt(in, position);
                    break;
                case 2:
                    binder = ParcelReader.readBinder(in, position);
                    break;
                case 3:
                    result = ParcelReader.readParcelable(in, position, ConnectionResult.CREATOR);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBoolean(in, position);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBoolean(in, position);
                    break;
                // An unknown id is skipped instead of failing, so later known fields are still
                // read.
                default:
                    ParcelReader.skipField(in, position);
                    break;
            }
        }
        // Checks that the loop ended exactly at the end position taken from validateHeader.
        ParcelReader.ensureAtEnd(in, validate);
        return new zav(version, binder, result, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zav[size];
    }
}
