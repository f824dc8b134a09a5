/*
 * Rebuilds a Status from a safe-parcel by reading tagged fields in any order until the object's
 * end offset. Field 1 is the status code, 2 the string, 3 a PendingIntent, 4 a ConnectionResult
 * and 1000 the version code.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A {@link Creator} for a {@link Status}
 */
public final class Oooo0_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        int versionCode = 0;
        String str = null;
        PendingIntent pendingintent = null;
        ConnectionResult connectionresult = null;
        // Each pass reads one field header and dispatches on its id, so the order in which the
        // writer emitted fields does not matter.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    str = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    pendingintent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 4: {
                    connectionresult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    continue;
                }
                // The version code sits at the high id 1000, apart from the payload ids 1 to 4.
                case 1000: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
                // still decodes.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes versionCode before statusCode, the reverse of their field ids;
        // absent fields arrive as 0 or null.
        return new Status(versionCode, statusCode, str, pendingintent, connectionresult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
