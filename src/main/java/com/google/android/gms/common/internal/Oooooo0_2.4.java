package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for interface IGmsCallbacks.
 */
public final class Oooooo0_2 extends com.google.android.gms.internal.common.OooO00o_2 implements OooOOOO_2 {
    /**
     * Construct the proxy for the supplied ibinder.
     *
     * @param serviceBinder Binder of the service to be called.
     */
    Oooooo0_2(IBinder serviceBinder) {
        super(serviceBinder, "com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final void o0000oo0(int code, IBinder binder, Bundle bundle) throws RemoteException {
        Parcel data = o00oo();
        // Code, binder, bundle must stay in this order, because the stub reads transaction 1 in
        // this order.
        data.writeInt(code);
        data.writeStrongBinder(binder);
        com.google.android.gms.internal.common.OooOOO_2.OooO0Oo(data, bundle);
        // Transaction 1 is the code the stub dispatches to o0000oo0.
        Oooo0(1, data);
    }

    /** Not implemented by this proxy. */
    @Override
    public final void o00OOOO(int code, Bundle bundle) throws RemoteException {
        throw null;
    }

    /** Not implemented by this proxy. */
    @Override
    public final void o00o0000(int code, IBinder binder, zzj response) throws RemoteException {
        throw null;
    }
}
