/*
 * Delivers one page of group members plus a flag saying whether more remain, or an integer error
 * code, from one process to another over Binder. The Proxy flattens a call into a Parcel in a
 * fixed order: interface token, member list, then hasMore as an int. Stub.onTransact reads those
 * fields in the same order and calls the implementation. asInterface picks between the local Stub
 * and a new Proxy, depending on where the binder lives. ParcelHelper supplies the list encoding
 * that the Proxy writes.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.model.GroupMember;

import java.util.List;

public interface GetGroupMemberCallback extends IInterface {
   String DESCRIPTOR = "cn.wildfirechat.client.IGetGroupMemberCallback";

   void onGroupMembers(List<GroupMember> members, boolean hasMore) throws RemoteException;

   void onFailure(int errorCode) throws RemoteException;

   public abstract static class Stub extends Binder implements GetGroupMemberCallback {
      public static final int TRANSACTION_onGroupMembers = 1;
      public static final int TRANSACTION_onFailure = 2;

      /**
       * Attaching under the descriptor is what lets asInterface recognise this object locally.
       */
      public Stub() {
         this.attachInterface(this, "cn.wildfirechat.client.IGetGroupMemberCallback");
      }

      public static GetGroupMemberCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IGetGroupMemberCallback");
            // Returns the local object when queryLocalInterface finds one of this type; otherwise
            // calls go through a Proxy over the raw binder.
            return (GetGroupMemberCallback)(iin != null && iin instanceof GetGroupMemberCallback ? (GetGroupMemberCallback)iin : new GetGroupMemberCallback.Stub.Proxy(obj));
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
            data.enforceInterface("cn.wildfirechat.client.IGetGroupMemberCallback");
         }
         switch(code) {
         case 1:
            // Reads the count written by writeList: -1 gives a null list; otherwise each entry's
            // presence flag and fields are read, so a null element comes back as null.
            List<GroupMember> members = data.createTypedArrayList(GroupMember.CREATOR);
            // Must follow the list, because the Proxy writes hasMore after it; any non-zero int
            // counts as true.
            boolean hasMore = data.readInt() != 0;
            this.onGroupMembers(members, hasMore);
            reply.writeNoException();
            return true;
         case 2:
            int errorCode = data.readInt();
            this.onFailure(errorCode);
            reply.writeNoException();
            return true;
         // IBinder.INTERFACE_TRANSACTION
         case 1598968902:
            reply.writeString("cn.wildfirechat.client.IGetGroupMemberCallback");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements GetGroupMemberCallback {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return "cn.wildfirechat.client.IGetGroupMemberCallback";
         }

         @Override
         public void onGroupMembers(List<GroupMember> members, boolean hasMore) throws RemoteException {
            // Pooled parcels; the finally block recycles both on every path.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetGroupMemberCallback");
               // An empty list is written as the count 0 with no entries, which is distinct from
               // the -1 written for null.
               ParcelHelper.writeNullableList(_data, members, 0);
               // true is sent as 1 and false as 0.
               _data.writeInt(hasMore ? 1 : 0);
               // Blocks until the receiver has handled the page and written its reply.
               this.remote.transact(1, _data, _reply, 0);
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
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetGroupMemberCallback");
               // The error code needs no null marker, since an int cannot be null.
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
       * Forwards unchanged to writeList.
       */
      public static void writeNullableList(Parcel p, List var, int flags) {
         writeList(p, var, flags);
      }

      public static <T> T readCreatable(Parcel b, Parcelable.Creator<T> c) {
         if (b.readInt() != 0) {
            return c.createFromParcel(b);
         } else {
            return null;
         }
      }

      /**
       * Example: the list [a, null] becomes 2, then 1 followed by a's fields, then 0.
       */
      public static <T extends Parcelable> void writeList(Parcel p, List<T> var, int flags) {
         if (var == null) {
            p.writeInt(-1);
         } else {
            // The count is taken once before the loop, so the list must not change while it is
            // being written.
            int N = var.size();
            int i = 0;

            for(p.writeInt(N); i < N; ++i) {
               writeParcelable(p, var.get(i), flags);
            }
         }

      }

      /**
       * The leading 1 or 0 is the per-element flag that createTypedArrayList checks before
       * building an entry.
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
    * Accepts both callbacks and drops them; asBinder gives null because no binder exists.
    */
   public static class DefaultImpl implements GetGroupMemberCallback {
      @Override
      public void onGroupMembers(List<GroupMember> members, boolean hasMore) throws RemoteException {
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
