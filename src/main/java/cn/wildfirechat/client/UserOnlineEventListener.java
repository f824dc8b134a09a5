/*
 * Sends arrays of user online states across a Binder boundary. Proxy2 writes the array with
 * Parcel.writeTypedArray after an interface token and sends code 1. Stub.onTransact checks the
 * token, rebuilds the array with createTypedArray and calls onUserOnlineStatesUpdated on its
 * subclass. asInterface chooses the local Stub or a new Proxy2, and NoOpUserOnlineEventListener
 * ignores the states.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.wildfirechat.model.UserOnlineState;

public interface UserOnlineEventListener extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IOnUserOnlineEventListener";

    public void onUserOnlineStatesUpdated(UserOnlineState[] userstates) throws RemoteException;

    class NoOpUserOnlineEventListener implements UserOnlineEventListener {

        @Override
        public void onUserOnlineStatesUpdated(UserOnlineState[] userstates) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements UserOnlineEventListener {
        public static final int TRANSACTION_onUserOnlineStatesUpdated = 1;

        public Stub() {
            // Lets asInterface find this Stub through queryLocalInterface in the same process.
            this.attachInterface(this, "cn.wildfirechat.client.IOnUserOnlineEventListener");
        }

        public static cn.wildfirechat.client.UserOnlineEventListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IOnUserOnlineEventListener");
                // Null gives null. A local binder returns the Stub itself, and other binders are
                // wrapped in Proxy2.
                return (cn.wildfirechat.client.UserOnlineEventListener)(iin != null && iin instanceof cn.wildfirechat.client.UserOnlineEventListener ? (cn.wildfirechat.client.UserOnlineEventListener)iin : new cn.wildfirechat.client.UserOnlineEventListener.Stub.Proxy2(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The name query below is outside 1 to 16777215 and so skips the token check.
            if(code >= 1 && code <= 16777215) {
                data.enforceInterface("cn.wildfirechat.client.IOnUserOnlineEventListener");
            }

            switch(code) {
                case 1:
                    // The layout here is Parcel's own typed-array format, which writeTypedArray on
                    // the sending side must produce; no ParcelHelper is involved.
                    this.onUserOnlineStatesUpdated(data.createTypedArray(UserOnlineState.CREATOR));
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("cn.wildfirechat.client.IOnUserOnlineEventListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements cn.wildfirechat.client.UserOnlineEventListener {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onUserOnlineStatesUpdated(UserOnlineState[] userstates) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnUserOnlineEventListener");
                    // A null array goes out as a length of -1 and comes back as null from
                    // createTypedArray.
                    data.writeTypedArray(userstates, 0);
                    // Flags 0 blocks until the receiver returns; readException rethrows any
                    // exception it recorded.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels go back to the pool even if transact throws.
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.wildfirechat.client.IOnUserOnlineEventListener";
            }
        }
    }

}
