/*
 * Adapts Android's ServiceConnection callback into a typed one: the raw binder becomes a d_2
 * service, which is wrapped in a DispatchingHolder and handed to the subclass. A subclass must set
 * applicationContext before the connection arrives.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.core2.DispatchingHolder;

import app.ipc.b_2;
import app.ipc.c_2;
import app.ipc.d_2;

import com.braze.j2_2;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Must be non-null when onServiceConnected runs; otherwise the subclass callback is skipped
     * and only an error is logged.
     */
    public Context applicationContext;

    public CustomTabsServiceConnection() {
    }

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, DispatchingHolder dispatchingHolder);

    @Override  // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        d_2 service;
        if (this.applicationContext != null) {
            int i = c_2.g;
            // A null binder gives a null service, which is still passed on to the subclass.
            if (iBinder == null) {
                service = null;
            } else {
                // A binder in the same process returns its own d_2 object and is used directly;
                // any other binder is wrapped in a new b_2 proxy that keeps it in g.
                IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(d_2.b_3);
                if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof d_2)) {
                    b_2 remoteProxy = new b_2();
                    remoteProxy.g = iBinder;
                    service = remoteProxy;
                } else {
                    service = (d_2) iInterfaceQueryLocalInterface;
                }
            }
            onCustomTabsServiceConnected(componentName, new DispatchingHolder(14, service, componentName, false));
            return;
        }
        j2_2.b("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
