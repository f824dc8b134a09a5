/*
 * Delivers updated user records across a Binder boundary. Proxy2 writes the list through this
 * interface's own ParcelHelper after an interface token and sends code 1. Stub.onTransact checks
 * the token, rebuilds the list with createTypedArrayList and calls onUserInfoUpdated on its
 * subclass. asInterface chooses the local Stub or a new Proxy2, and NoOpUserInfoUpdateListener
 * ignores updates.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.model.UserInfo;

import java.util.List;

public interface UserInfoUpdateListener extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IOnUserInfoUpdateListener";

    void onUserInfoUpdated(List<UserInfo> userInfos) throws RemoteException;

    class NoOpUserInfoUpdateListener implements UserInfoUpdateListener {

        @Override
        public void onUserInfoUpdated(List<UserInfo> userInfos) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements UserInfoUpdateListener {
        public static final int TRANSACTION_onUserInfoUpdated = 1;

        public Stub() {
            // Needed so queryLocalInterface finds this Stub for same-process callers.
            this.attachInterface(this, "cn.wildfirechat.client.IOnUserInfoUpdateListener");
        }

        public static cn.wildfirechat.client.UserInfoUpdateListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IOnUserInfoUpdateListener");
                // Null gives null. A local binder yields the Stub itself, and anything else is
                // wrapped in Proxy2.
                return (cn.wildfirechat.client.UserInfoUpdateListener)(iin != null && iin instanceof cn.wildfirechat.client.UserInfoUpdateListener ? (cn.wildfirechat.client.UserInfoUpdateListener)iin : new cn.wildfirechat.client.UserInfoUpdateListener.Stub.Proxy2(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes 1 to 16777215 get the token check; the name query below skips it.
            if(code >= 1 && code <= 16777215) {
                data.enforceInterface("cn.wildfirechat.client.IOnUserInfoUpdateListener");
            }

            switch(code) {
                case 1:
                    // A list sent as null (count -1) arrives as null, and a null element arrives
                    // as a null entry.
                    this.onUserInfoUpdated(data.createTypedArrayList(UserInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("cn.wildfirechat.client.IOnUserInfoUpdateListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements UserInfoUpdateListener {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onUserInfoUpdated(List<UserInfo> userInfos) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnUserInfoUpdateListener");
                    // Resolves to UserInfoUpdateListener.ParcelHelper below. Example: an empty
                    // list is written as the single int 0, and a list holding one user as 1, 1,
                    // then that user's fields.
                    ParcelHelper.writeTypedList(data, userInfos, 0);
                    // Synchronous call; readException rethrows any exception recorded by the
                    // receiver.
                    mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels return to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.wildfirechat.client.IOnUserInfoUpdateListener";
            }
        }
    }

    /**
     * Writes lists in the count-then-flagged-elements layout that createTypedArrayList reads on
     * the receiving side.
     */
    class ParcelHelper {

        /**
         * Write a List of Parcelable objects, preceded by its size
         */
        public static void writeTypedList(Parcel p, List val, int parcelableFlags) {
            // The raw List is passed on unchecked, so every element must be Parcelable or fetching
            // it in writeTypedListWithSize fails with ClassCastException.
            writeTypedListWithSize(p, val, parcelableFlags);
        }
        // Writes -1 for a null list, else the size followed by each element
        public static <T extends Parcelable> void writeTypedListWithSize(Parcel p, List<T> val, int parcelableFlags) {
            if(val == null) {
                p.writeInt(-1);
            } else {
                int N = val.size();
                // The count is taken once before the loop, so the list must not change while it is
                // written.
                p.writeInt(N);

                for(int i = 0; i < N; ++i) {
                    writeTypedObject(p, val.get(i), parcelableFlags);
                }
            }

        }

        /**
         * Write a presence flag, followed by the object if it is not null
         */
        public static <T extends Parcelable> void writeTypedObject(Parcel p, T entry, int parcelableFlags) {
            if(entry != null) {
                p.writeInt(1);
                entry.writeToParcel(p, parcelableFlags);
            } else {
                p.writeInt(0);
            }
        }

        /**
         * Read an object written with a presence flag, using the given Parcelable.Creator
         */
        public static <T> T readTypedObject(Parcel p, Parcelable.Creator<T> c) {
            // A zero flag yields null without calling the creator; any other value makes the
            // creator read the object.
            return p.readInt() != 0 ? c.createFromParcel(p) : null;
        }
    }
}
