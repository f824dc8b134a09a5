/*
 * Rebuilds a zat from a parcel of tagged fields. The header read first gives the end position.
 * Each field header is then read and dispatched by its id, and the collected values go to the zat
 * constructor.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.ParcelReader;

public final class Ooooo00_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validate = ParcelReader.validateHeader(in);
        // These are the defaults when a field is absent: 0 for the ints and null for the objects.
        int value = 0;
        GoogleSignInAccount signInAccount = null;
        Account account = null;
        int version = 0;
        // Fields may arrive in any order. Ids 1 to 4 fill version, account, the int value and the
        // sign-in account. Any other id is skipped, so parsing does not fail.
        while (in.dataPosition() < validate) {
            int position = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(position)) {
                case 1:
                    version = ParcelReader.readInt(in, position);
                    break;
                case 2:
                    account = ParcelReader.readParcelable(in, position, Account.CREATOR);
                    break;
                case 3:
                    value = ParcelReader.readInt(in, position);
                    break;
                case 4:
                    signInAccount = ParcelReader.readParcelable(in, position, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(in, position);
                    break;
            }
        }
        // Confirms that reading stopped at the end position returned by validateHeader.
        ParcelReader.ensureAtEnd(in, validate);
        return new zat(version, account, value, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory required by Parcelable.Creator; its elements start as null.
        return new zat[size];
    }
}
