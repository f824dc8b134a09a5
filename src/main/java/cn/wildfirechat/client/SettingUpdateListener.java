/*
 * Delivers a no-argument settings-updated notification across a Binder boundary. Proxy2 sends code
 * 1 with only the interface token, and Stub.onTransact checks the token and calls onSettingUpdated
 * on its subclass. asInterface chooses between the local Stub and a new Proxy2, and
 * NoOpSettingUpdateListener ignores the event.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SettingUpdateListener extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IOnSettingUpdateListener";

    public void onSettingUpdated() throws RemoteException;

    class NoOpSettingUpdateListener implements SettingUpdateListener {

        @Override
        public void onSettingUpdated() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            // With no binder, this no-op listener works only as an in-process placeholder.
            return null;
        }
    }

    abstract class Stub extends Binder implements SettingUpdateListener {
        public static final int TRANSACTION_onSettingUpdated = 1;

        public Stub() {
            this.attachInterface(this, "cn.wildfirechat.client.IOnSettingUpdateListener");
        }

        public static SettingUpdateListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IOnSettingUpdateListener");
                // Null gives null. A same-process binder yields the Stub attached in the
                // constructor, and any other binder is wrapped in Proxy2.
                return (SettingUpdateListener)(iin != null && iin instanceof SettingUpdateListener ? (SettingUpdateListener)iin : new Stub.Proxy2(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside 1 to 16777215, such as the name query below, skip the token check.
            if(code >= 1 && code <= 16777215) {
                data.enforceInterface("cn.wildfirechat.client.IOnSettingUpdateListener");
            }

            switch(code) {
                case 1:
                    this.onSettingUpdated();
                    // The reply carries only the exception header, which Proxy2 reads with
                    // readException.
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("cn.wildfirechat.client.IOnSettingUpdateListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements SettingUpdateListener {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onSettingUpdated() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnSettingUpdateListener");
                    // Even with no arguments the token must be written, since onTransact enforces
                    // it before dispatching code 1.
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels return to the pool whether or not transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder the proxy wraps, not the proxy itself.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.wildfirechat.client.IOnSettingUpdateListener";
            }
        }
    }

}
