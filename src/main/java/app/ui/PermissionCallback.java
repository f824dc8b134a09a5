/*
 * Defines a two-method binder callback for reporting a permission result, either onSuccess or
 * onFail with a code and message, in the shape of an AIDL interface. A receiving process extends
 * PermissionCallbackStub, whose onTransact unpacks incoming calls into those methods. A calling
 * process wraps the remote binder through asInterface, which gives a PermissionCallbackProxy that
 * packs each call into a Parcel. Both sides must agree on the descriptor and the two transaction
 * codes, and NoOpPermissionCallback ignores both results.
 */
package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PermissionCallback extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class PermissionCallbackStub extends Binder implements PermissionCallback {

        public static final String DESCRIPTOR = "com.mcs.aidl.INotifiPermissionCallback";
        public static final int TRANSACTION_onSuccess = 1;
        public static final int TRANSACTION_onFail = 2;

        public PermissionCallbackStub() {
            // Registers this object under the descriptor so queryLocalInterface finds it, which
            // lets asInterface skip the proxy inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.mcs.aidl.INotifiPermissionCallback interface,
         * generating a proxy if needed.
         */
        public static PermissionCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from the same process returns the local object, so calls go straight to it
            // without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof PermissionCallback))) {
                return ((PermissionCallback) iin);
            }
            return new PermissionCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query, which is used when a client checks
                    // which interface a binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    // Rejects the call unless the Parcel starts with the token the proxy writes
                    // through writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    this.onSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFail: {
                    data.enforceInterface(DESCRIPTOR);
                    int errorCode;
                    // Reads the int before the string, matching the order in which the proxy's
                    // onFail writes them.
                    errorCode = data.readInt();
                    String message;
                    message = data.readString();
                    this.onFail(errorCode, message);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class PermissionCallbackProxy implements PermissionCallback {
            public IBinder remote;

            public PermissionCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call that waits for the reply. A false
                    // result means the remote side did not handle the code, and if a default
                    // implementation is registered, the call runs on it locally instead.
                    boolean _status = remote.transact(PermissionCallbackStub.TRANSACTION_onSuccess, data, reply, 0);
                    if (!_status && PermissionCallbackStub.getDefaultImpl() != null) {
                        PermissionCallbackStub.getDefaultImpl().onSuccess();
                        return;
                    }
                    // Rethrows an exception that the remote side wrote into the reply, or returns
                    // normally after writeNoException.
                    reply.readException();
                } finally {
                    // Obtained Parcels are returned to the pool on every path.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFail(int code, String msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(msg);
                    boolean _status = remote.transact(PermissionCallbackStub.TRANSACTION_onFail, _data, _reply, 0);
                    if (!_status && PermissionCallbackStub.getDefaultImpl() != null) {
                        PermissionCallbackStub.getDefaultImpl().onFail(code, msg);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Fallback used by both proxy methods, and set at most once through setDefaultImpl.
             */
            public static PermissionCallback sDefaultImpl;
        }

        public static boolean setDefaultImpl(PermissionCallback impl) {
            // Only the first non-null implementation is kept, and the return value says whether
            // this call set it.
            if (PermissionCallbackStub.PermissionCallbackProxy.sDefaultImpl == null && impl != null) {
                PermissionCallbackStub.PermissionCallbackProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Return the default implementation of this interface.
         */
        public static PermissionCallback getDefaultImpl() {
            return PermissionCallbackStub.PermissionCallbackProxy.sDefaultImpl;
        }
    }

    void onSuccess() throws RemoteException;

    void onFail(int code, String msg) throws RemoteException;

    class NoOpPermissionCallback implements PermissionCallback {


        @Override
        public void onSuccess() {

        }

        @Override
        public void onFail(int code, String msg) {

        }

        @Override
        public IBinder asBinder() {
            // Returns no binder, so this object cannot be reached through a Parcel from another
            // process.
            return null;
        }
    }
}
