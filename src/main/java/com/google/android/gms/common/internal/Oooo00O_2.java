/*
 * Builds TelemetryData objects from a parcel by reading tagged fields up to an end position. Field
 * 1 is an int version and field 2 a list decoded through MethodInvocation.CREATOR. Missing fields
 * leave version 0 and the list null.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Oooo00O_2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of the record; the loop stops once the parcel position reaches it.
        int safeParcelRecord = o00000O0.OooO00o_2.OoooooO(parcel);
        int version = 0;
        ArrayList methodInvocations = null;
        while (parcel.dataPosition() < safeParcelRecord) {
            int fieldId = o00000O0.OooO00o_2.OoooOOo(parcel);
            switch (o00000O0.OooO00o_2.Oooo0oo(fieldId)) {
                case 1:
                    version = o00000O0.OooO00o_2.OoooOoO(parcel, fieldId);
                    break;
                case 2:
                    // Each list element is decoded with MethodInvocation.CREATOR.
                    methodInvocations = o00000O0.OooO00o_2.Oooo0o0(parcel, fieldId, MethodInvocation.CREATOR);
                    break;
                default:
                    // Unrecognized field ids are passed with their header to a separate helper.
                    o00000O0.OooO00o_2.Oooooo(parcel, fieldId);
            }
        }
        // Runs once after the loop with the record end.
        o00000O0.OooO00o_2.Oooo0oO(parcel, safeParcelRecord);
        return new TelemetryData(version, methodInvocations);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TelemetryData[size];
    }
}
