/*
 * Carries a callback result across processes over Binder: either a list of strings or an integer
 * error code. Stub.asInterface turns an IBinder into a usable callback, returning the local object
 * when it lives in this process and a Proxy otherwise. Proxy methods write the interface token and
 * the argument into a Parcel and send it under code 1 or 2. Stub.onTransact checks the token,
 * reads the argument back in the same order and calls the abstract method a subclass supplies.
 * Default does nothing and has no binder.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface GeneralCallback3 extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IGeneralCallback3";

    public static abstract class Stub extends Binder implements GeneralCallback3 {

        public static class Proxy implements GeneralCallback3 {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess(List<String> results) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(results);
                    // Flags 0 makes this a blocking two-way call, so it returns only after the
                    // remote onSuccess has run and its reply is written.
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, data, _reply, 0);
                    // Rethrows here any exception the remote Stub recorded in the reply in place
                    // of writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels come from a shared pool and must go back in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailure(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    this.mRemote.transact(Stub.TRANSACTION_onFailure, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Proxy sends these codes and onTransact switches on them, so both sides must agree on
         * each value.
         */
        public static final int TRANSACTION_onFailure = 2;
        public static final int TRANSACTION_onSuccess = 1;
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GeneralCallback3 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object of this type is used directly with no parceling; any other binder is
            // wrapped in a Proxy that marshals every call.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof GeneralCallback3)) ? new Proxy(iBinder) : (GeneralCallback3) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For codes 1 through 16777215 the token written by Proxy must equal DESCRIPTOR, or
            // enforceInterface throws before any callback method runs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // This code lies outside the checked range, so it skips the token check and is
            // answered with the descriptor alone.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess :
                    // A null list written by the Proxy comes back as null here, so onSuccess
                    // implementations must accept null.
                    onSuccess(data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailure :
                    onFailure(data.readInt());
                    reply.writeNoException();
                    return true;
                default :
                    // Codes other than 1 and 2 fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    class Default implements GeneralCallback3 {
        @Override
        public void onSuccess(List<String> results) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onFailure(int errorCode) throws RemoteException {
        }
    }

    void onFailure(int errorCode) throws RemoteException;

    void onSuccess(List<String> results) throws RemoteException;
}
