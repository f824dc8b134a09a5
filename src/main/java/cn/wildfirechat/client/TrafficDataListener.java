/*
 * Reports upload and download traffic counts across a Binder boundary. Proxy2 writes the two longs
 * after an interface token and sends code 1. Stub.onTransact checks the token, reads them back in
 * the same order and calls onTrafficData on its subclass. asInterface chooses the local Stub or a
 * new Proxy2, and NoOpTrafficDataListener discards the values.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TrafficDataListener extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IOnTrafficDataListener";

    public void onTrafficData(long upflow, long downflow) throws RemoteException;

    class NoOpTrafficDataListener implements TrafficDataListener {

        @Override
        public void onTrafficData(long upflow, long downflow) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements TrafficDataListener {
        public static final int TRANSACTION_onTrafficData = 1;

        public Stub() {
            // Lets queryLocalInterface in asInterface return this Stub for same-process callers.
            this.attachInterface(this, "cn.wildfirechat.client.IOnTrafficDataListener");
        }

        public static cn.wildfirechat.client.TrafficDataListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IOnTrafficDataListener");
                // Null in, null out. Otherwise it returns the local Stub when one is found, or
                // else a new Proxy2 around the remote binder.
                return (cn.wildfirechat.client.TrafficDataListener)(iin != null && iin instanceof cn.wildfirechat.client.TrafficDataListener ? (cn.wildfirechat.client.TrafficDataListener)iin : new cn.wildfirechat.client.TrafficDataListener.Stub.Proxy2(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check covers codes 1 to 16777215 only; the name query below is outside
            // that range.
            if(code >= 1 && code <= 16777215) {
                data.enforceInterface("cn.wildfirechat.client.IOnTrafficDataListener");
            }

            switch(code) {
                case 1:
                    // Reading into locals fixes the order: upflow first, then downflow, exactly as
                    // Proxy2 writes them, and swapping either side swaps the values.
                    long upflow = data.readLong();
                    long downflow = data.readLong();
                    this.onTrafficData(upflow, downflow);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("cn.wildfirechat.client.IOnTrafficDataListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements cn.wildfirechat.client.TrafficDataListener {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onTrafficData(long upflow, long downflow) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("cn.wildfirechat.client.IOnTrafficDataListener");
                    _data.writeLong(upflow);
                    _data.writeLong(downflow);
                    // Flags 0 blocks until the receiver returns; readException then rethrows any
                    // exception recorded in the reply.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool even if transact throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this proxy.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.wildfirechat.client.IOnTrafficDataListener";
            }
        }
    }
}
