/*
 * Carries a page of conversations across processes over Binder: a list of ConversationInfo plus a
 * hasMore flag on success, an integer error code on failure. ParcelUtils writes the list as a
 * count followed by one presence-marked entry per element, the layout that createTypedArrayList
 * reads on the receiving side. Stub.asInterface returns the local callback or wraps a remote
 * binder in a Proxy. Proxy writes the token, the list and then the flag, and Stub.onTransact reads
 * them back in that order before calling onSuccess.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.model.ConversationInfo;

import java.util.List;

public interface GetConversationListCallback extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IGetConversationListCallback";

    class ParcelUtils {
        /**
         * Takes a raw List and hands it to writeTypedList, so the element type is not checked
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
         * Layout is the element count, then for each element a 1 marker and its fields, or a lone
         * 0 for a null element. For example, a two-element list whose second entry is null is
         * written as 2, 1, fields of the first, 0.
         */
        public static <T extends Parcelable> void writeTypedList(Parcel dest, List<T> value, int flags) {
            if (value == null) {
                // A null list is written as -1, which the typed-list reader turns back into null
                // rather than an empty list.
                dest.writeInt(-1);
                return;
            }
            int N = value.size();
            dest.writeInt(N);
            for (int i = 0; i < N; i++) {
                // Each element carries its own marker, so null entries inside the list survive the
                // transfer as null.
                writeNullableParcelable(dest, value.get(i), flags);
            }
        }

        public static <T extends Parcelable> void writeNullableParcelable(Parcel dest, T src, int flags) {
            if (src != null) {
                dest.writeInt(1);
                src.writeToParcel(dest, flags);
                return;
            }
            dest.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements GetConversationListCallback {

        public static class Proxy implements GetConversationListCallback {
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
            public void onSuccess(List<ConversationInfo> info, boolean hasMore) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The list must be written before hasMore because the Stub reads by position.
                    ParcelUtils.writeParcelableList(data, info, 0);
                    // Parcel has no boolean writer used here, so the flag is sent as an int: 1 for
                    // true, 0 for false.
                    data.writeInt(hasMore ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_onSuccess, data, _reply, 0);
                    // Rethrows any exception recorded by the remote callback.
                    _reply.readException();
                } finally {
                    // Pooled parcels are returned in finally even when the call fails.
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
                    // Blocking call with flags 0; it returns once the remote onFailure has
                    // finished.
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

        public static GetConversationListCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object is called directly, so the caller's list is passed without parceling;
            // otherwise a Proxy marshals it.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof GetConversationListCallback)) ? new Proxy(iBinder) : (GetConversationListCallback) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // User transaction codes require the DESCRIPTOR token, or enforceInterface throws
            // before any data is read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Replies with the descriptor only; this code skips the token check.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onSuccess :
                    // Arguments evaluate left to right: the list is read first, consuming the
                    // count and every marked element, and only then is the hasMore int read, where
                    // any nonzero value means true.
                    onSuccess(data.createTypedArrayList(ConversationInfo.CREATOR), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailure :
                    onFailure(data.readInt());
                    reply.writeNoException();
                    return true;
                default :
                    // Codes other than 1 and 2 fall back to Binder's handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    class Default implements GetConversationListCallback {
        @Override
        public void onSuccess(List<ConversationInfo> info, boolean hasMore) throws RemoteException {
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

    void onSuccess(List<ConversationInfo> infos, boolean hasMore) throws RemoteException;
}
