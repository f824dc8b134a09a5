/*
 * Carries the result of a media URL request across processes over Binder: two strings on success,
 * an integer error code on failure. Stub.asInterface returns the local callback in the same
 * process or wraps the IBinder in a Proxy. Proxy writes the interface token, then the arguments,
 * and sends them under code 1 for success or 2 for failure. Stub.onTransact checks the token,
 * reads the values back in the order they were written and calls the abstract methods. Default
 * ignores both calls.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GetAuthorizedMediaUrlCallback extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IGetAuthorizedMediaUrlCallback";

    public static abstract class Stub extends Binder implements GetAuthorizedMediaUrlCallback {

        public static class Proxy implements GetAuthorizedMediaUrlCallback {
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
            public void onFailure(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    // A blocking call with flags 0; onFailure returns only once the remote side
                    // has handled the error code.
                    this.mRemote.transact(Stub.TRANSACTION_onFailure, data, _reply, 0);
                    // Any exception the remote callback recorded in the reply is rethrown on this
                    // side.
                    _reply.readException();
                } finally {
                    // Pooled parcels are recycled in finally so a failed transact does not leak
                    // them.
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess(String url, String backupLinks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // url must be written before backupLinks, because onTransact reads the two
                    // strings by position, not by name.
                    data.writeString(url);
                    data.writeString(backupLinks);
                    // Blocks until the remote onSuccess returns; the reply carries only the
                    // exception status.
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }

        public static final int TRANSACTION_onFailure = 2;
        public static final int TRANSACTION_onSuccess = 1;
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GetAuthorizedMediaUrlCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards against a local interface of another type under the same
            // descriptor; such a binder is wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof GetAuthorizedMediaUrlCallback)) ? new Proxy(iBinder) : (GetAuthorizedMediaUrlCallback) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Token check for user transaction codes: a caller that wrote another descriptor makes
            // enforceInterface throw before any argument is read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Answered with DESCRIPTOR alone and left outside the checked range, so no token is
            // required for it.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess :
                    // Java evaluates arguments left to right, so the first readString becomes url
                    // and the second backupLinks, matching the Proxy's write order.
                    onSuccess(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailure :
                    onFailure(data.readInt());
                    reply.writeNoException();
                    return true;
                default :
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * No-op callback whose asBinder returns null, so it cannot be handed across processes.
     */
    class Default implements GetAuthorizedMediaUrlCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onFailure(int errorCode) throws RemoteException {
        }

        @Override
        public void onSuccess(String url, String backupLinks) throws RemoteException {
        }
    }

    void onFailure(int errorCode) throws RemoteException;

    void onSuccess(String url, String backupLinks) throws RemoteException;
}
