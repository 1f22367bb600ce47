/*
 * Binder interface that delivers arrays of invalidated table names; its descriptor is the dotted
 * name made by replacing each '$'.
 */
package app.coroutines3;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

   void onInvalidated(String[] tables) throws RemoteException;
}
