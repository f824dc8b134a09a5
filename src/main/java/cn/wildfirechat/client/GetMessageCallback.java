/*
 * Passes a batch of chat messages and a more-available flag, or else an error code, between
 * processes through Binder. A Proxy on the sending side writes the interface token, the message
 * list and hasMore into a Parcel and issues a blocking transaction. Stub.onTransact on the
 * receiving side checks the token, reads the fields back in that order and calls onMessages or
 * onFailure. Because the two sides share only the byte layout, any change to one side's order must
 * be mirrored on the other.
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

public interface GetMessageCallback extends IInterface {
   String DESCRIPTOR = "cn.wildfirechat.client.IGetMessageCallback";

   void onMessages(List<Message> messages, boolean hasMore) throws RemoteException;

   void onFailure(int errorCode) throws RemoteException;

   public abstract static class Stub extends Binder implements GetMessageCallback {
      public static final int TRANSACTION_onMessages = 1;
      public static final int TRANSACTION_onFailure = 2;

      /**
       * Binds this object to the descriptor so that same-process lookups return it directly.
       */
      public Stub() {
         this.attachInterface(this, "cn.wildfirechat.client.IGetMessageCallback");
      }

      public static GetMessageCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IGetMessageCallback");
            // A same-process binder whose local interface has this type is used as is; anything
            // else, including a binder from another process, gets a Proxy.
            return (GetMessageCallback)(iin != null && iin instanceof GetMessageCallback ? (GetMessageCallback)iin : new GetMessageCallback.Stub.Proxy(obj));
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
            data.enforceInterface("cn.wildfirechat.client.IGetMessageCallback");
         }
         switch(code) {
         case 1:
            // A count of -1 on the wire gives a null list here, and 0 gives an empty one.
            List<Message> messages = data.createTypedArrayList(Message.CREATOR);
            // Read after the messages, mirroring the Proxy's write order.
            boolean hasMore = data.readInt() != 0;
            this.onMessages(messages, hasMore);
            // Without this marker the caller's readException would not find the success header it
            // expects.
            reply.writeNoException();
            return true;
         case 2:
            int errorCode = data.readInt();
            this.onFailure(errorCode);
            reply.writeNoException();
            return true;
         // IBinder.INTERFACE_TRANSACTION
         case 1598968902:
            reply.writeString("cn.wildfirechat.client.IGetMessageCallback");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements GetMessageCallback {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return "cn.wildfirechat.client.IGetMessageCallback";
         }

         @Override
         public void onMessages(List<Message> messages, boolean hasMore) throws RemoteException {
            // Taken from the Parcel pool and recycled in finally, whether or not the call
            // succeeds.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetMessageCallback");
               // Each message is written with a 1 flag followed by its own fields, and a null
               // entry is written as a single 0.
               ParcelHelper.writeNullableList(_data, messages, 0);
               _data.writeInt(hasMore ? 1 : 0);
               // Code 1 selects the onMessages branch in onTransact; flag 0 waits for the reply.
               this.remote.transact(1, _data, _reply, 0);
               // Surfaces here any exception that the receiving side recorded in the reply.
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
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetMessageCallback");
               // The only payload after the token is this one int.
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
       * Reads one int: if it is non-zero, the creator builds the object from the fields that
       * follow; if it is zero, the result is null.
       */
      public static <T> T readCreatable(Parcel b, Parcelable.Creator<T> c) {
         if (b.readInt() != 0) {
            return c.createFromParcel(b);
         } else {
            return null;
         }
      }

      /**
       * Writes -1 for a null list; otherwise it writes the size and then each element in index
       * order.
       */
      public static <T extends Parcelable> void writeList(Parcel p, List<T> var, int flags) {
         if (var == null) {
            p.writeInt(-1);
         } else {
            int N = var.size();
            int i = 0;

            // The count is written before any element, so the reader knows how many entries to
            // expect.
            for(p.writeInt(N); i < N; ++i) {
               writeParcelable(p, var.get(i), flags);
            }
         }

      }

      /**
       * Example: a present message yields 1 and its fields, while null yields 0 alone.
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
    * Both methods do nothing, and asBinder returns null.
    */
   public static class DefaultImpl implements GetMessageCallback {
      @Override
      public void onMessages(List<Message> messages, boolean hasMore) throws RemoteException {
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
