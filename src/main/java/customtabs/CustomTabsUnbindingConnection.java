/*
 * Binds to the Custom Tabs service only to make one call on it, then unbinds itself right away.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import app.core2.DispatchingHolder;

import app.ipc.b_2;
import app.ipc.d_2;

public final class CustomTabsUnbindingConnection extends CustomTabsServiceConnection {
    public final Context context;

    public CustomTabsUnbindingConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, DispatchingHolder dispatchingHolder) {
        // The payload is cast to the b_2 proxy and d() is called once; a RemoteException is
        // ignored, so unbinding still happens.
        try {
            ((b_2) (d_2) dispatchingHolder.payload).d();
        } catch (RemoteException e) {
        }
        this.context.unbindService(this);
    }

    @Override  // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
