/*
 * Carries a file record query result across processes over Binder: a list of FileRecord on
 * success, an integer error code on failure. ParcelUtils writes the list as a count followed by
 * one presence-marked entry per element, which createTypedArrayList reads back on the receiving
 * side. Stub.asInterface returns the local callback or a Proxy around a remote binder. Proxy sends
 * code 1 or 2 after the interface token, and Stub.onTransact checks the token and calls the
 * matching abstract method. Default does nothing.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.model.FileRecord;

import java.util.List;

public interface GetFileRecordCallback extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IGetFileRecordCallback";

    class ParcelUtils {
        /**
         * Raw List parameter: elements are passed through to writeTypedList without a type check
         * here.
         */
        public static void writeParcelableList(Parcel dest, List list, int flags) {
            writeTypedList(dest, list, flags);
        }

        public static <T> T readParcelable(Parcel source, Parcelable.Creator<T> creator) {
            if (source.readInt() != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }

        /**
         * Writes the size first, then each element behind its own marker; for three records the
         * parcel holds 3 followed by three marker-and-fields groups.
         */
        public static <T extends Parcelable> void writeTypedList(Parcel dest, List<T> value, int flags) {
            if (value == null) {
                // -1 encodes a null list, which the reader in onTransact returns as null, not as
                // an empty list.
                dest.writeInt(-1);
                return;
            }
            int N = value.size();
            dest.writeInt(N);
            for (int i = 0; i < N; i++) {
                // A null element costs a single 0 marker and comes back as null in the received
                // list.
                writeNullableParcelable(dest, value.get(i), flags);
            }
        }

        public static <T extends Parcelable> void writeNullableParcelable(Parcel dest, T src, int flags) {
            if (src != null) {
                // Marker 1 tells the reader that FileRecord fields follow.
                dest.writeInt(1);
                src.writeToParcel(dest, flags);
                return;
            }
            dest.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements GetFileRecordCallback {

        public static class Proxy implements GetFileRecordCallback {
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
            public void onSuccess(List<FileRecord> records) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token string equals DESCRIPTOR, so it passes the enforceInterface check
                    // in onTransact; the two must stay identical.
                    data.writeInterfaceToken("cn.wildfirechat.client.IGetFileRecordCallback");
                    // A null records list is sent as -1 and reaches the remote onSuccess as null.
                    ParcelUtils.writeParcelableList(data, records, 0);
                    // Blocking call; returns after the remote onSuccess has run and replied.
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, data, _reply, 0);
                    // Rethrows any exception the remote side recorded instead of writeNoException.
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled parcels go back even when the call throws.
                    _reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onFailure(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IGetFileRecordCallback");
                    data.writeInt(errorCode);
                    this.mRemote.transact(Stub.TRANSACTION_onFailure, data, _reply, 0);
                    // Surfaces any exception the remote onFailure recorded.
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
            // Registers this object under the same string asInterface queries, so a same-process
            // lookup finds it and skips the Proxy.
            attachInterface(this, "cn.wildfirechat.client.IGetFileRecordCallback");
        }

        public static GetFileRecordCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("cn.wildfirechat.client.IGetFileRecordCallback");
            // A local object that is not a GetFileRecordCallback is wrapped in a Proxy rather than
            // cast.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof GetFileRecordCallback)) ? new Proxy(iBinder) : (GetFileRecordCallback) queryLocalInterface;

        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // User codes must carry this token; a mismatch makes enforceInterface throw before the
            // list is read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("cn.wildfirechat.client.IGetFileRecordCallback");
            }

            // Answered with the descriptor only and exempt from the token check.
            if (code == 1598968902) {
                reply.writeString("cn.wildfirechat.client.IGetFileRecordCallback");
                return true;
            } else {
                switch (code) {
                    // Code 1 equals TRANSACTION_onSuccess, the value the Proxy sends; changing
                    // either side alone breaks dispatch.
                    case 1:
                        // Reads the count, then for each element a marker and, when it is nonzero,
                        // the fields through FileRecord.CREATOR.
                        this.onSuccess(data.createTypedArrayList(FileRecord.CREATOR));
                        reply.writeNoException();
                        return true;
                    // Code 2 equals TRANSACTION_onFailure; the error code is the only value in the
                    // parcel after the token.
                    case 2:
                        this.onFailure(data.readInt());
                        reply.writeNoException();
                        return true;
                    default:
                        // Any other code goes to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }

        }
    }

    /**
     * No-op callback; asBinder returns null, so it cannot be passed to another process.
     */
    class Default implements GetFileRecordCallback {
        @Override
        public void onSuccess(List<FileRecord> records) throws RemoteException {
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

    void onSuccess(List<FileRecord> records) throws RemoteException;
}
