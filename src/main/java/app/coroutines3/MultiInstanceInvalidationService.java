/*
 * Binder interface that declares only its descriptor string, built the same dotted way, and no
 * methods of its own.
 */
package app.coroutines3;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
