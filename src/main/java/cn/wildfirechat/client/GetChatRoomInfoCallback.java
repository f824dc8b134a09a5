/*
 * Carries a chat room lookup result across processes over Binder: a ChatRoomInfo object on
 * success, an integer error code on failure. ParcelUtils wraps the object in an int presence
 * marker so a null info can cross the boundary. Stub.asInterface gives back the local callback or
 * a Proxy around a remote binder. Proxy writes the token and the argument and sends code 1 or 2.
 * Stub.onTransact checks the token, rebuilds the argument through ChatRoomInfo.CREATOR and calls
 * the matching abstract method.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.model.ChatRoomInfo;

public interface GetChatRoomInfoCallback extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IGetChatRoomInfoCallback";

    /**
     * Encodes a single Parcelable as an int marker followed by its fields: 1 and the fields when
     * present, 0 alone for null. Reader and writer must stay paired so the marker is consumed
     * before the fields.
     */
    class ParcelUtils {
        public static Object readParcelable(Parcel source, Parcelable.Creator creator) {
            // The raw Creator makes the result untyped, so callers cast it to the type they
            // expect.
            return readNullableParcelable(source, creator);
        }

        public static void writeParcelable(Parcel dest, Parcelable parcelable, int flags) {
            writeNullableParcelable(dest, parcelable, flags);
        }

        public static <T> T readNullableParcelable(Parcel source, Parcelable.Creator<T> creator) {
            // Any nonzero marker means present; the creator then reads exactly the fields
            // writeToParcel wrote, so both processes need the same ChatRoomInfo layout.
            if (source.readInt() != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }

        public static <T extends Parcelable> void writeNullableParcelable(Parcel dest, T src, int flags) {
            if (src != null) {
                dest.writeInt(1);
                // Fields follow the marker directly, with no length prefix, so reading them
                // depends only on the creator matching this writer.
                src.writeToParcel(dest, flags);
                return;
            }
            // A null object costs only this one int on the wire.
            dest.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements GetChatRoomInfoCallback {

        public static class Proxy implements GetChatRoomInfoCallback {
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
            public void onSuccess(ChatRoomInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null info is sent as the 0 marker alone and reaches the remote onSuccess
                    // as null.
                    ParcelUtils.writeParcelable(data, info, 0);
                    // Blocking call; returns after the remote onSuccess has run.
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, data, _reply, 0);
                    // Rethrows any exception the remote side put in the reply.
                    _reply.readException();
                } finally {
                    // Recycled in finally so both pooled parcels are returned even when the call
                    // throws.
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

        public static final int TRANSACTION_onFailure = 2;
        public static final int TRANSACTION_onSuccess = 1;
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GetChatRoomInfoCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the object itself, so onSuccess receives the caller's
            // ChatRoomInfo instance rather than a parcelled copy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof GetChatRoomInfoCallback)) ? new Proxy(iBinder) : (GetChatRoomInfoCallback) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // User transaction codes must carry DESCRIPTOR as their token; otherwise
            // enforceInterface throws and no callback runs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Answered with the descriptor and exempt from the token check, since it lies outside
            // the checked range.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess :
                    // The cast is needed because readParcelable works with a raw Creator; a 0
                    // marker yields null and CREATOR is not called.
                    onSuccess((ChatRoomInfo) ParcelUtils.readParcelable(data, ChatRoomInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailure :
                    onFailure(data.readInt());
                    reply.writeNoException();
                    return true;
                default :
                    // Codes other than 1 and 2 go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    class Default implements GetChatRoomInfoCallback {
        @Override
        public void onSuccess(ChatRoomInfo info) throws RemoteException {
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

    void onSuccess(ChatRoomInfo chatRoomInfo) throws RemoteException;
}
