/*
 * Hands messages fetched from a remote source back to the waiting process, along with whether more
 * remain, or reports an integer error code, over Binder. Proxy.onRemoteMessages serialises the
 * interface token, the message list and then hasMore as an int, and sends them under code 1.
 * Stub.onTransact verifies the token, reads the list and the flag in that order and passes them to
 * the implementation. Failures travel under code 2 as one int. asInterface chooses between using
 * the local Stub directly and wrapping a foreign binder in a Proxy.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.message.Message;

import java.util.List;

public interface GetRemoteMessagesCallback extends IInterface {
   String DESCRIPTOR = "cn.wildfirechat.client.IGetRemoteMessagesCallback";

   void onRemoteMessages(List<Message> messages, boolean hasMore) throws RemoteException;

   void onFailure(int errorCode) throws RemoteException;

   public abstract static class Stub extends Binder implements GetRemoteMessagesCallback {
      public static final int TRANSACTION_onRemoteMessages = 1;
      public static final int TRANSACTION_onFailure = 2;

      /**
       * Without this registration, queryLocalInterface could not return this object and
       * same-process callers would go through a Proxy.
       */
      public Stub() {
         this.attachInterface(this, "cn.wildfirechat.client.IGetRemoteMessagesCallback");
      }

      public static GetRemoteMessagesCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IGetRemoteMessagesCallback");
            // The instanceof check guards the cast: only a local object of this interface type is
            // returned directly.
            return (GetRemoteMessagesCallback)(iin != null && iin instanceof GetRemoteMessagesCallback ? (GetRemoteMessagesCallback)iin : new GetRemoteMessagesCallback.Stub.Proxy(obj));
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Codes in the user transaction range must carry this interface's token.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("cn.wildfirechat.client.IGetRemoteMessagesCallback");
         }
         switch(code) {
         case 1:
            // Decodes the count and entries that writeList produced; a count of -1 means null, and
            // a 0 flag on an entry means a null element.
            List<Message> messages = data.createTypedArrayList(Message.CREATOR);
            // Follows the list on the wire, so it must be read second; any non-zero value is
            // treated as true.
            boolean hasMore = data.readInt() != 0;
            // Runs on the thread that received the transaction, and the sender stays blocked until
            // it returns.
            this.onRemoteMessages(messages, hasMore);
            reply.writeNoException();
            return true;
         case 2:
            int errorCode = data.readInt();
            this.onFailure(errorCode);
            reply.writeNoException();
            return true;
         // IBinder.INTERFACE_TRANSACTION
         case 1598968902:
            reply.writeString("cn.wildfirechat.client.IGetRemoteMessagesCallback");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements GetRemoteMessagesCallback {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return "cn.wildfirechat.client.IGetRemoteMessagesCallback";
         }

         @Override
         public void onRemoteMessages(List<Message> messages, boolean hasMore) throws RemoteException {
            // The parcels are obtained from a pool and must be recycled, which the finally block
            // does on all paths.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetRemoteMessagesCallback");
               // Example: an empty list writes only the count 0, while a null list writes -1.
               ParcelHelper.writeNullableList(_data, messages, 0);
               // Encoded as 1 for true and 0 for false.
               _data.writeInt(hasMore ? 1 : 0);
               this.remote.transact(1, _data, _reply, 0);
               // Throws here if the receiver put an exception in the reply instead of the success
               // marker.
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void onFailure(int errorCode) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetRemoteMessagesCallback");
               // Written with no null marker, because an int is always present.
               _data.writeInt(errorCode);
               this.remote.transact(2, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }

   static class ParcelHelper {
      public static void writeNullableList(Parcel p, List var, int flags) {
         writeList(p, var, flags);
      }

      /**
       * Consumes one int as a presence flag and calls the creator only when that flag is non-zero.
       */
      public static <T> T readCreatable(Parcel b, Parcelable.Creator<T> c) {
         if (b.readInt() != 0) {
            return c.createFromParcel(b);
         } else {
            return null;
         }
      }

      /**
       * For a non-null list, the size is written once and then each element is written in order.
       */
      public static <T extends Parcelable> void writeList(Parcel p, List<T> var, int flags) {
         if (var == null) {
            p.writeInt(-1);
         } else {
            int N = var.size();
            int i = 0;

            for(p.writeInt(N); i < N; ++i) {
               // The list must stay unchanged during this loop, because the count has already been
               // written.
               writeParcelable(p, var.get(i), flags);
            }
         }

      }

      /**
       * A present element is written as 1 followed by its fields; null is written as 0.
       */
      public static <T extends Parcelable> void writeParcelable(Parcel p, T var, int flags) {
         if (var != null) {
            p.writeInt(1);
            var.writeToParcel(p, flags);
         } else {
            p.writeInt(0);
         }

      }
   }

   /**
    * Discards every call; asBinder returns null because no binder exists.
    */
   public static class DefaultImpl implements GetRemoteMessagesCallback {
      @Override
      public void onRemoteMessages(List<Message> messages, boolean hasMore) throws RemoteException {
      }

      @Override
      public void onFailure(int errorCode) throws RemoteException {
      }

      @Override
      public IBinder asBinder() {
         return null;
      }
   }
}
