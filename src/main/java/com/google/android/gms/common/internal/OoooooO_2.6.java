/*
 * Client-side binder proxy. It sends a callbacks binder and an optional GetServiceRequest to a
 * remote broker in one two-way transaction, then rethrows any remote exception found in the reply.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

/**
 * Proxy for interface IGmsServiceBroker; sends the service request as transaction 46.
 */
final class OoooooO_2 implements OooOOOo_2 {
    private final IBinder o000oOoO;

    @Override
    public final void o00OO00o(OooOOOO_2 callbacks, @Nullable final GetServiceRequest request)
            throws RemoteException{
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            // A null callbacks object is written as a null binder.
            data.writeStrongBinder((callbacks != null) ? callbacks.asBinder() : null);
            // The leading 1 or 0 tells the receiver whether a request follows, so a null request
            // can be told apart from a present one.
            if (request != null) {
                data.writeInt(1);
                oo0o0Oo_2.OooO00o(request, data, 0);
            } else {
                data.writeInt(0);
            }
            // Flags 0 makes this a two-way call, so readException can raise a failure reported by
            // the remote side.
            o000oOoO.transact(46, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    OoooooO_2(IBinder remote) {
        this.o000oOoO = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.o000oOoO;
    }
}
