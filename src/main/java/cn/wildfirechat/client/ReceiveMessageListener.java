/*
 * Carries incoming-message callbacks across a Binder boundary. A caller holding an IBinder gets a
 * listener from Stub.asInterface. Proxy2 packs each call's arguments into a Parcel after an
 * interface token and sends it with a numeric code. Stub.onTransact on the receiving side reads
 * the arguments back in the same order and calls the matching method of its concrete subclass.
 * Call codes, argument order and wire layout must match on both sides; ParcelHelper writes lists
 * in the layout that createTypedArrayList reads back, and NoOpReceiveMessageListener is an empty
 * listener for callers that ignore these events.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.ReadEntry;

import java.util.List;
import java.util.Map;

public interface ReceiveMessageListener extends IInterface {
    /**
     * Stub and Proxy2 repeat this value as string literals instead of reading the constant, so
     * every copy must change together or enforceInterface rejects each call.
     */
    String DESCRIPTOR = "cn.wildfirechat.client.IOnReceiveMessageListener";

    void onMessagesReceived(List<Message> messages, boolean hasMore) throws RemoteException;

    void onTimestampReceived(long timestamp) throws RemoteException;

    void onLongReceived(long value) throws RemoteException;

    void onMapReceived(Map map) throws RemoteException;

    void onReadEntriesReceived(List<ReadEntry> readEntries) throws RemoteException;

    /**
     * Every callback is empty and asBinder returns null, so an instance has no binder behind it
     * and serves only as a local placeholder.
     */
    class NoOpReceiveMessageListener implements cn.wildfirechat.client.ReceiveMessageListener {

        @Override
        public void onMessagesReceived(List<Message> messages, boolean hasMore) throws RemoteException {

        }

        @Override
        public void onTimestampReceived(long timestamp) throws RemoteException {

        }

        @Override
        public void onLongReceived(long value) throws RemoteException {

        }

        @Override
        public void onMapReceived(Map map) throws RemoteException {

        }

        @Override
        public void onReadEntriesReceived(List<ReadEntry> readEntries) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * A concrete subclass supplies the five callbacks. The constants give the codes Proxy2 passes
     * to transact and onTransact switches on, so renumbering one means changing both places.
     */
    abstract class Stub extends Binder implements cn.wildfirechat.client.ReceiveMessageListener {
        public static final int TRANSACTION_onMessagesReceived = 1;
        public static final int TRANSACTION_onTimestampReceived = 2;
        public static final int TRANSACTION_onLongReceived = 3;
        public static final int TRANSACTION_onMapReceived = 4;
        public static final int TRANSACTION_onReadEntriesReceived = 5;

        public Stub() {
            // Registering the Stub under the descriptor lets queryLocalInterface in asInterface
            // find it when the binder lives in this process.
            this.attachInterface(this, "cn.wildfirechat.client.IOnReceiveMessageListener");
        }

        /**
         * Returns null for a null binder. If the binder belongs to this process it returns the
         * local Stub itself, so calls skip parceling; otherwise it wraps the remote binder in a
         * new Proxy2.
         */
        public static cn.wildfirechat.client.ReceiveMessageListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IOnReceiveMessageListener");
                return (cn.wildfirechat.client.ReceiveMessageListener)(iin != null && iin instanceof ReceiveMessageListener ? (cn.wildfirechat.client.ReceiveMessageListener)iin : new cn.wildfirechat.client.ReceiveMessageListener.Stub.Proxy2(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes from 1 to 16777215 carry the interface token; the name query
            // below lies outside that range and is answered without the check.
            if(code >= 1 && code <= 16777215) {
                data.enforceInterface("cn.wildfirechat.client.IOnReceiveMessageListener");
            }

            switch(code) {
                case 1:
                    // Arguments are read in the order Proxy2 wrote them: the list, then the flag,
                    // where any nonzero int counts as true.
                    this.onMessagesReceived(data.createTypedArrayList(Message.CREATOR), (0 != data.readInt()));
                    reply.writeNoException();
                    return true;
                case 2:
                    this.onTimestampReceived(data.readLong());
                    reply.writeNoException();
                    return true;
                case 3:
                    this.onLongReceived(data.readLong());
                    reply.writeNoException();
                    return true;
                case 4:
                    // The map is read with the class loader of the concrete Stub subclass, which
                    // must be able to load the value types the sender put in it.
                    this.onMapReceived(data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;
                case 5:
                    this.onReadEntriesReceived(data.createTypedArrayList(ReadEntry.CREATOR));
                    reply.writeNoException();
                    return true;
                // Answers a query for the interface name by writing only the descriptor, with no
                // exception header in front.
                case 1598968902:
                    reply.writeString("cn.wildfirechat.client.IOnReceiveMessageListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of the channel: it holds the remote binder and turns each callback into a
         * synchronous transaction on it.
         */
        public static class Proxy2 implements cn.wildfirechat.client.ReceiveMessageListener {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onMessagesReceived(List<Message> messages, boolean hasMore) throws RemoteException {
                // Parcels come from a shared pool and are returned in the finally block even when
                // transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnReceiveMessageListener");
                    // Example: two messages whose second entry is null are written as the ints 2
                    // and 1, the first message's fields, then 0; a null list is the single int -1.
                    ParcelHelper.writeTypedList(data, messages, 0);
                    data.writeInt(hasMore ? 1 : 0);
                    // Flags 0 makes the call synchronous, so this thread waits until the
                    // receiver's onTransact returns.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows an exception the receiving side recorded in the reply; after
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onTimestampReceived(long timestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnReceiveMessageListener");
                    data.writeLong(timestamp);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onLongReceived(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnReceiveMessageListener");
                    data.writeLong(value);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMapReceived(Map map) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnReceiveMessageListener");
                    // Each key and value must be a type Parcel can write as a value, or writeMap
                    // throws before anything is sent.
                    data.writeMap(map);
                    mRemote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onReadEntriesReceived(List<ReadEntry> readEntries) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("cn.wildfirechat.client.IOnReceiveMessageListener");
                    ParcelHelper.writeTypedList(data, readEntries, 0);
                    mRemote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this proxy.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.wildfirechat.client.IOnReceiveMessageListener";
            }
        }
    }
    /**
     * Writes lists in the layout that createTypedArrayList reads on the receiving side: a count,
     * then for each element a presence flag and, when present, its fields.
     */
    class ParcelHelper {

        /**
         * Write a List of Parcelable objects, preceded by its size
         */
        public static void writeTypedList(Parcel p, List val, int parcelableFlags) {
            // The raw List is passed on unchecked, so every element must be Parcelable or fetching
            // it fails with ClassCastException.
            writeTypedListWithSize(p, val, parcelableFlags);
        }

        // Writes -1 for a null list, else the size followed by each element
        public static <T extends Parcelable> void writeTypedListWithSize(Parcel p, List<T> val, int parcelableFlags) {
            if(val == null) {
                p.writeInt(-1);
            } else {
                // The count is taken once before the loop, so the list must not change while it is
                // written.
                int N = val.size();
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
            // Reads the presence flag first: zero yields null without calling the creator, and any
            // other value has the creator read the object's fields.
            return p.readInt() != 0 ? c.createFromParcel(p) : null;
        }
    }

}
