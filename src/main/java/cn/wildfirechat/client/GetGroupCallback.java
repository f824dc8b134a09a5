/*
 * Carries the outcome of a group lookup across a Binder boundary, as either one group record or an
 * integer error code. The receiving side subclasses Stub and hands it out as an IBinder. The
 * sending side turns that binder back into this interface with asInterface, and its Proxy packs
 * each call into a Parcel sent under a transaction code. Stub.onTransact reads the same fields
 * back in the same order, so the write order in Proxy and the read order in onTransact must stay
 * in step.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.model.GroupInfo;

public interface GetGroupCallback extends IInterface {
   String DESCRIPTOR = "cn.wildfirechat.client.IGetGroupCallback";

   void onSuccess(GroupInfo groupInfo) throws RemoteException;

   void onFailure(int errorCode) throws RemoteException;

   public abstract static class Stub extends Binder implements GetGroupCallback {
      public static final int TRANSACTION_onSuccess = 1;
      public static final int TRANSACTION_onFailure = 2;

      /**
       * Registering under the descriptor lets queryLocalInterface find this object when the binder
       * is used inside its own process.
       */
      public Stub() {
         this.attachInterface(this, "cn.wildfirechat.client.IGetGroupCallback");
      }

      /**
       * A null binder gives null. A binder owned by this process yields the Stub itself, so calls
       * run directly without marshalling. Any other binder is wrapped in a new Proxy.
       */
      public static GetGroupCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IGetGroupCallback");
            return (GetGroupCallback)(iin != null && iin instanceof GetGroupCallback ? (GetGroupCallback)iin : new GetGroupCallback.Stub.Proxy(obj));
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
            data.enforceInterface("cn.wildfirechat.client.IGetGroupCallback");
         }
         switch(code) {
         case 1:
            // The record arrives as an int flag followed by its fields; a zero flag yields null,
            // which reaches onSuccess unchanged.
            GroupInfo groupInfo = (GroupInfo)ParcelHelper.readNullable(data, GroupInfo.CREATOR);
            this.onSuccess(groupInfo);
            // Marks the reply as successful so the caller's readException returns without
            // throwing.
            reply.writeNoException();
            return true;
         case 2:
            int errorCode = data.readInt();
            this.onFailure(errorCode);
            reply.writeNoException();
            return true;
         // IBinder.INTERFACE_TRANSACTION
         case 1598968902:
            reply.writeString("cn.wildfirechat.client.IGetGroupCallback");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements GetGroupCallback {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return "cn.wildfirechat.client.IGetGroupCallback";
         }

         @Override
         public void onSuccess(GroupInfo groupInfo) throws RemoteException {
            // Both parcels come from a shared pool, and the finally block returns them even when
            // transact or readException throws.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetGroupCallback");
               ParcelHelper.writeNullable(_data, groupInfo, 0);
               // Flag 0 makes this a blocking two-way call: the thread waits until the other side
               // has run onSuccess and replied.
               this.remote.transact(1, _data, _reply, 0);
               // Rethrows in this process an exception that the receiving side wrote into the
               // reply.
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
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetGroupCallback");
               // Sent as a bare int with no presence flag, matching the single readInt in
               // onTransact.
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
      /**
       * Any non-zero flag means the object's fields follow; zero means null and nothing else is
       * read.
       */
      public static <T> T readCreatable(Parcel b, Parcelable.Creator<T> c) {
         if (b.readInt() != 0) {
            return c.createFromParcel(b);
         } else {
            return null;
         }
      }

      /**
       * Example: a group is written as 1 followed by its fields, while null is written as the lone
       * int 0.
       */
      public static <T extends Parcelable> void writeParcelable(Parcel p, T var, int flags) {
         if (var != null) {
            p.writeInt(1);
            var.writeToParcel(p, flags);
         } else {
            p.writeInt(0);
         }

      }

      public static void writeNullable(Parcel p, Parcelable var, int flags) {
         writeParcelable(p, var, flags);
      }

      public static Object readNullable(Parcel p, Parcelable.Creator c) {
         return readCreatable(p, c);
      }
   }

   /**
    * Ignores both results and has no binder behind it, since asBinder returns null.
    */
   public static class DefaultImpl implements GetGroupCallback {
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
}
