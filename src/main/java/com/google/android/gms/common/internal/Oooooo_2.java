/*
 * Receiving side of the callbacks interface. OooOo unpacks each incoming transaction and calls the
 * matching abstract method, which a subclass implements. Transaction 1 expects the same layout
 * that the Oooooo0_2 proxy writes: an int code, a strong binder, then a bundle.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub for interface IGmsCallbacks; dispatches incoming transactions 1 to 3.
 */
public abstract class Oooooo_2 extends com.google.android.gms.internal.common.OooOOO0_2 implements OooOOOO_2 {
    public Oooooo_2() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean OooOo(int transactionCode, Parcel in, Parcel out, int flags) throws RemoteException {
        zzj response;
        int code;
        if (transactionCode != 1) {
            if (transactionCode != 2) {
                if (transactionCode != 3) {
                    return false;
                }

                code = in.readInt();
                IBinder binder = in.readStrongBinder();
                response = (zzj) com.google.android.gms.internal.common.OooOOO_2.OooO00o(in, zzj.CREATOR);
                // In every branch, OooOOO_2.OooO0O0(in) runs after the payload is read and before
                // the abstract method is called.
                com.google.android.gms.internal.common.OooOOO_2.OooO0O0(in);
                this.o00o0000(code, binder, response);
            } else {
                code = in.readInt();
                Bundle bundle = (Bundle) com.google.android.gms.internal.common.OooOOO_2.OooO00o(in, Bundle.CREATOR);
                com.google.android.gms.internal.common.OooOOO_2.OooO0O0(in);
                this.o00OOOO(code, bundle);
            }
        } else {
            code = in.readInt();
            IBinder binder = in.readStrongBinder();
            Bundle bundle = (Bundle) com.google.android.gms.internal.common.OooOOO_2.OooO00o(in, Bundle.CREATOR);
            com.google.android.gms.internal.common.OooOOO_2.OooO0O0(in);
            this.o0000oo0(code, binder, bundle);
        }

        // This is reached only for a handled code whose method returned normally, so the caller's
        // readException completes without error.
        out.writeNoException();
        return true;
    }
}
