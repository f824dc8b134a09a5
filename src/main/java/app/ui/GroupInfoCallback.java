/*
 * Defines a binder callback interface that reports a group-info lookup as either a GroupInfo or an
 * int error code. The stub runs on the receiving side: it checks the interface token, decodes each
 * incoming transaction and calls the matching abstract method. The proxy runs on the calling side
 * and encodes each call into a parcel with the same token and transaction code. Both sides must
 * agree on the descriptor, the codes 1 and 2, and the nullable-parcel layout in ParcelUtils.
 * EmptyGroupInfoCallback ignores both events.
 */
package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.model.GroupInfo;

public interface GroupInfoCallback extends IInterface {
    String DESCRIPTOR = "cn.wildfirechat.client.IGetGroupInfoCallback";

    void onFailure(int errorCode) throws RemoteException;

    void onSuccess(GroupInfo groupInfo) throws RemoteException;

    public static abstract class GroupInfoCallbackStub extends Binder implements GroupInfoCallback {
        /**
         * The proxy sends code 1 for onSuccess and code 2 for onFailure, and onTransact switches
         * on the same numbers, so changing one side alone breaks dispatch.
         */
        public static final int TRANSACTION_onFailure = 2;
        public static final int TRANSACTION_onSuccess = 1;

        public GroupInfoCallbackStub() {
            // Registers this object under the descriptor, so queryLocalInterface on the same
            // binder returns it directly instead of going through a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local implementation when the binder is
         * in this process, and otherwise a proxy that marshals each call through transact.
         */
        public static GroupInfoCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof GroupInfoCallback)) {
                return new GroupInfoCallbackProxy(obj);
            }
            return (GroupInfoCallback) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Calls in the user transaction range must carry this interface's token
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case 1:
                    // Reads the presence flag and then, only if the flag is nonzero, the
                    // GroupInfo, so a null sent by the proxy arrives as null.
                    onSuccess((GroupInfo) ParcelUtils.readNullableParcelable(data, GroupInfo.CREATOR));
                    // Marks the reply as successful, so the proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                case 2:
                    onFailure(data.readInt());
                    reply.writeNoException();
                    return true;
                // For this code the stub answers with the descriptor string and dispatches
                // nothing.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class GroupInfoCallbackProxy implements GroupInfoCallback {
            public IBinder remote;

            public GroupInfoCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return GroupInfoCallbackStub.DESCRIPTOR;
            }

            @Override
            public void onSuccess(GroupInfo groupInfo) throws RemoteException {
                // Both parcels come from the platform pool, and the finally block recycles them
                // even if transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because the stub's enforceInterface reads
                    // it before any arguments.
                    data.writeInterfaceToken(GroupInfoCallbackStub.DESCRIPTOR);
                    ParcelUtils.writeNullableParcelable(data, groupInfo, 0);
                    // Flags 0 makes this a blocking call that waits for the stub to reply.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the stub wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailure(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(GroupInfoCallbackStub.DESCRIPTOR);
                    data.writeInt(errorCode);
                    // Sends the error code as a plain int, which the stub reads back with readInt.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Does nothing on either event, and asBinder returns null.
     */
    public static class EmptyGroupInfoCallback implements GroupInfoCallback {
        @Override
        public void onSuccess(GroupInfo groupInfo) throws RemoteException {

        }

        @Override
        public void onFailure(int errorCode) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * A nullable Parcelable is encoded as an int flag followed by the object: 1 and its fields
     * when it is present, or 0 alone for null.
     */
    class ParcelUtils {
        public static Object readNullableParcelable(Parcel in, Parcelable.Creator creator) {
            return readNullable(in, creator);
        }

        public static void writeNullableParcelable(Parcel dest, Parcelable toWrite, int flags) {
            writeNullable(dest, toWrite, flags);
        }

        public static <T> T readNullable(Parcel in, Parcelable.Creator<T> creator) {
            // Any nonzero flag counts as present, not only 1.
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }

        public static <T extends Parcelable> void writeNullable(Parcel dest, T toWrite, int flags) {
            if (toWrite != null) {
                dest.writeInt(1);
                toWrite.writeToParcel(dest, flags);
                return;
            }
            dest.writeInt(0);
        }
    }
}
