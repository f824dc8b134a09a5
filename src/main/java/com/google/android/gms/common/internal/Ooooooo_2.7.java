/*
 * Proxy for the certificates service. Each method builds a parcel from o00oo(), writes its
 * arguments into it, and sends it with OooOo under its own transaction code. It then decodes a
 * boolean or a zzq from the reply and recycles the reply before returning. The codes used are 5,
 * 6, 7, 8 and 9, and each method uses exactly one of them.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

/**
 * Proxy for interface IGoogleCertificatesApi.
 */
public final class Ooooooo_2 extends com.google.android.gms.internal.common.OooO00o_2 implements ooOO_2 {
    /**
     * Construct the proxy for the supplied ibinder.
     *
     * @param remote Binder of the service to be called by the proxy.
     */
    Ooooooo_2(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean OooOOO0() throws RemoteException {
        // Transactions 7 and 9 send only the parcel from o00oo(), with no arguments of their own.
        Parcel reply = OooOo(7, o00oo());
        // The boolean is decoded before recycle, because the reply must not be read after it is
        // recycled.
        boolean result = com.google.android.gms.internal.common.OooOOO_2.OooO0oO(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean OooOOOo() throws RemoteException {
        Parcel reply = OooOo(9, o00oo());
        boolean result = com.google.android.gms.internal.common.OooOOO_2.OooO0oO(reply);
        reply.recycle();
        return result;
    }

    /**
     * The zzs request is written before the wrapper. The receiving side must read them in the same
     * order.
     */
    @Override
    public final boolean o00O0oo0(zzs request, com.google.android.gms.dynamic.OooO0Oo_2 wrapper) throws RemoteException {
        Parcel data = o00oo();
        com.google.android.gms.internal.common.OooOOO_2.OooO0Oo(data, request);
        com.google.android.gms.internal.common.OooOOO_2.OooO0o(data, wrapper);
        Parcel reply = OooOo(5, data);
        boolean result = com.google.android.gms.internal.common.OooOOO_2.OooO0oO(reply);
        reply.recycle();
        return result;
    }

    /**
     * Transactions 6 and 8 both take a zzo and return a zzq. Only their codes differ.
     */
    @Override
    public final zzq o00Oo0o(zzo request) throws RemoteException {
        Parcel parcel = o00oo();
        com.google.android.gms.internal.common.OooOOO_2.OooO0Oo(parcel, request);
        Parcel reply = OooOo(6, parcel);
        // The zzq is read from the reply before the reply is recycled.
        zzq result = (zzq) com.google.android.gms.internal.common.OooOOO_2.OooO00o(reply, zzq.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final zzq o00OoooO(zzo request) throws RemoteException {
        Parcel parcel = o00oo();
        com.google.android.gms.internal.common.OooOOO_2.OooO0Oo(parcel, request);
        Parcel reply = OooOo(8, parcel);
        // As in o00Oo0o, the result is decoded first and the reply is recycled afterwards.
        zzq result = (zzq) com.google.android.gms.internal.common.OooOOO_2.OooO00o(reply, zzq.CREATOR);
        reply.recycle();
        return result;
    }
}
