/*
 * Binder proxy that sends invalidated table names to the remote callback object held in remote.
 */
package app.coroutines3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationCallbackProxy implements MultiInstanceInvalidationCallback {
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final void onInvalidated(String[] tables) throws RemoteException {
      Parcel data = Parcel.obtain();

      try {
         data.writeInterfaceToken(MultiInstanceInvalidationCallback.DESCRIPTOR);
         data.writeStringArray(tables);
         // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and no reply parcel
         // is passed. remote must be set before this call.
         this.remote.transact(1, data, null, 1);
      } finally {
         data.recycle();
      }
   }
}
