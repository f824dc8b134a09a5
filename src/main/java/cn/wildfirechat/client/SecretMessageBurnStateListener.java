/*
 * Carries burn-state events for secret messages across a Binder boundary. Proxy2 writes each
 * call's arguments after an interface token and sends them with a numeric code. Stub.onTransact
 * reads them back in the same order and calls its subclass. Stub.asInterface picks the local Stub
 * or a new Proxy2 for a given binder, and NoOpSecretMessageBurnStateListener ignores both events.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SecretMessageBurnStateListener extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IOnSecretMessageBurnStateListener";

    public void onSecretMessageBurned(int[] messageIds) throws RemoteException;

    public void onSecretMessageStartBurning(String messageUid, long playTime) throws RemoteException;

    class NoOpSecretMessageBurnStateListener implements SecretMessageBurnStateListener {

        @Override
        public void onSecretMessageBurned(int[] messageIds) throws RemoteException {

        }

        @Override
        public void onSecretMessageStartBurning(String messageUid, long playTime) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements SecretMessageBurnStateListener {
        /**
         * The codes run opposite to the declaration order of the methods: start-burning is 1 and
         * burned is 2. Proxy2 and onTransact both follow these numbers, not the interface order.
         */
        public static final int TRANSACTION_onSecretMessageStartBurning = 1;
        public static final int TRANSACTION_onSecretMessageBurned = 2;

        public Stub() {
            // Makes queryLocalInterface find this Stub when the binder is in the same process.
            this.attachInterface(this, "cn.wildfirechat.client.IOnSecretMessageBurnStateListener");
        }

        public static cn.wildfirechat.client.SecretMessageBurnStateListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IOnSecretMessageBurnStateListener");
                // A null binder gives null. A local binder returns this Stub, so calls are direct,
                // and any other binder is wrapped in a new Proxy2.
                return (cn.wildfirechat.client.SecretMessageBurnStateListener)(iin != null && iin instanceof cn.wildfirechat.client.SecretMessageBurnStateListener ? (cn.wildfirechat.client.SecretMessageBurnStateListener)iin : new cn.wildfirechat.client.SecretMessageBurnStateListener.Stub.Proxy2(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes 1 to 16777215 are checked against the token; the interface-name query
            // below is answered without it.
            if(code >= 1 && code <= 16777215) {
                data.enforceInterface("cn.wildfirechat.client.IOnSecretMessageBurnStateListener");
            }

            switch(code) {
                case 1:
                    // Java evaluates arguments left to right, so the string is read before the
                    // long, matching the order Proxy2 writes them.
                    this.onSecretMessageStartBurning(data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 2:
                    // A null array sent by Proxy2 arrives as null here, since writeIntArray marks
                    // it with a length of -1.
                    this.onSecretMessageBurned(data.createIntArray());
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("cn.wildfirechat.client.IOnSecretMessageBurnStateListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements cn.wildfirechat.client.SecretMessageBurnStateListener {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onSecretMessageStartBurning(String messageUid, long playTime) throws RemoteException {
                // The finally block returns both parcels to the pool even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnSecretMessageBurnStateListener");
                    data.writeString(messageUid);
                    data.writeLong(playTime);
                    // Flags 0 makes the call synchronous; readException then rethrows any
                    // exception the receiving side recorded.
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSecretMessageBurned(int[] messageIds) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnSecretMessageBurnStateListener");
                    data.writeIntArray(messageIds);
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.wildfirechat.client.IOnSecretMessageBurnStateListener";
            }
        }
    }

}
