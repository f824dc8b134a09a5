package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for interface ISignInButtonCreator.
 */
public final class OoooOO0_2 extends com.google.android.gms.internal.base.OooO00o_2 implements IInterface {
    /**
     * Construct the proxy for the supplied ibinder.
     *
     * @param serviceBinder Binder of the service to be called.
     */
    OoooOO0_2(IBinder serviceBinder) {
        // The descriptor names the remote interface and must match the one the service checks, or
        // every call will be rejected.
        super(serviceBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
    }

    /** Sends the wrapper and config as transaction 2 and wraps the returned binder. */
    public final com.google.android.gms.dynamic.OooO0Oo_2 o00ooO00(com.google.android.gms.dynamic.OooO0Oo_2 wrapper, zax config)
            throws RemoteException{
        Parcel data = OooOo();
        // The wrapper is written before the config because the service reads arguments in the
        // order they were written.
        com.google.android.gms.internal.base.OooO0OO_2.OooO0Oo(data, wrapper);
        com.google.android.gms.internal.base.OooO0OO_2.OooO0OO(data, config);
        Parcel reply = Oooo0(2, data);
        com.google.android.gms.dynamic.OooO0Oo_2 result = com.google.android.gms.dynamic.OooO0Oo_2.OooO00o_2.Oooo0(reply.readStrongBinder());
        // The reply is recycled only after the returned binder has been read out of it.
        reply.recycle();
        return result;
    }
}
