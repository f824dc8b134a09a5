/*
 * Returns a list of domain records, or an integer error code, across a Binder boundary. Unlike the
 * paged callbacks, the success call carries only the list, with no more-available flag. The Proxy
 * encodes the interface token and the list into a Parcel and makes a blocking transaction.
 * Stub.onTransact checks the token, decodes the list with the same layout and calls onDomainInfos
 * or onFailure. asInterface decides whether a given binder is served by the local Stub or needs a
 * Proxy.
 */
package cn.wildfirechat.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import cn.wildfirechat.model.DomainInfo;

import java.util.List;

public interface GetRemoteDomainInfosCallback extends IInterface {
   String DESCRIPTOR = "cn.wildfirechat.client.IGetRemoteDomainInfosCallback";

   void onDomainInfos(List<DomainInfo> domainInfos) throws RemoteException;

   void onFailure(int errorCode) throws RemoteException;

   public abstract static class Stub extends Binder implements GetRemoteDomainInfosCallback {
      public static final int TRANSACTION_onDomainInfos = 1;
      public static final int TRANSACTION_onFailure = 2;

      /**
       * Attaching the interface under its descriptor allows queryLocalInterface to return this
       * Stub in the same process.
       */
      public Stub() {
         this.attachInterface(this, "cn.wildfirechat.client.IGetRemoteDomainInfosCallback");
      }

      public static GetRemoteDomainInfosCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("cn.wildfirechat.client.IGetRemoteDomainInfosCallback");
            // In-process callers get the Stub object back without marshalling; cross-process
            // callers get a Proxy that forwards each call through transact.
            return (GetRemoteDomainInfosCallback)(iin != null && iin instanceof GetRemoteDomainInfosCallback ? (GetRemoteDomainInfosCallback)iin : new GetRemoteDomainInfosCallback.Stub.Proxy(obj));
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
            data.enforceInterface("cn.wildfirechat.client.IGetRemoteDomainInfosCallback");
         }
         switch(code) {
         case 1:
            // createTypedArrayList expects the count and flag-prefixed entries that writeList
            // produces; a count of -1 turns into a null list.
            List<DomainInfo> domainInfos = data.createTypedArrayList(DomainInfo.CREATOR);
            // The list is the whole payload, so nothing else is read before the call.
            this.onDomainInfos(domainInfos);
            // Tells the caller's readException that the call completed normally.
            reply.writeNoException();
            return true;
         case 2:
            int errorCode = data.readInt();
            this.onFailure(errorCode);
            reply.writeNoException();
            return true;
         // IBinder.INTERFACE_TRANSACTION
         case 1598968902:
            reply.writeString("cn.wildfirechat.client.IGetRemoteDomainInfosCallback");
            return true;
         default:
            // Unrecognised codes are left to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements GetRemoteDomainInfosCallback {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return "cn.wildfirechat.client.IGetRemoteDomainInfosCallback";
         }

         @Override
         public void onDomainInfos(List<DomainInfo> domainInfos) throws RemoteException {
            // Both parcels go back to the pool in finally, even if the transaction fails.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetRemoteDomainInfosCallback");
               // Example: two records are written as 2, then 1 and the first record's fields, then
               // 1 and the second record's fields.
               ParcelHelper.writeNullableList(_data, domainInfos, 0);
               // This blocks until onDomainInfos has run on the other side.
               this.remote.transact(1, _data, _reply, 0);
               // Rethrows an exception reported by the receiver.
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
               _data.writeInterfaceToken("cn.wildfirechat.client.IGetRemoteDomainInfosCallback");
               // A plain int follows the token, which onTransact reads with a single readInt.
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
       * A non-zero leading int means an object follows, built by the creator; zero gives null.
       */
      public static <T> T readCreatable(Parcel b, Parcelable.Creator<T> c) {
         if (b.readInt() != 0) {
            return c.createFromParcel(b);
         } else {
            return null;
         }
      }

      /**
       * Null is written as -1 with nothing after it; an empty list is written as 0 with no
       * entries.
       */
      public static <T extends Parcelable> void writeList(Parcel p, List<T> var, int flags) {
         if (var == null) {
            p.writeInt(-1);
         } else {
            int N = var.size();
            int i = 0;

            // Writes the size first, then calls writeParcelable once per index from 0 to N-1.
            for(p.writeInt(N); i < N; ++i) {
               writeParcelable(p, var.get(i), flags);
            }
         }

      }

      /**
       * Prefixes each element with 1 when present or 0 when null, so the reader knows whether
       * fields follow.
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
    * Accepts both calls and does nothing; asBinder returns null.
    */
   public static class DefaultImpl implements GetRemoteDomainInfosCallback {
      @Override
      public void onDomainInfos(List<DomainInfo> domainInfos) throws RemoteException {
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
