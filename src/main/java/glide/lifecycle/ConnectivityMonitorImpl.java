/*
 * Lifecycle-driven connectivity monitor. onStart adds its listener to the process-wide registry
 * and asks it to register a network callback; onStop removes the listener and unregisters the
 * callback once the set is empty. Both steps hold the registry lock, so the listener set and the
 * registered flag always change together.
 */
package glide.lifecycle;

import app.callbacks.c1_2;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.n_2;

import java.util.HashSet;

public final class ConnectivityMonitorImpl implements ConnectivityMonitor {
    public final Context context;
    public final n_2 connectivityListener;

    public ConnectivityMonitorImpl(Context context, n_2 listener) {
        // Keeps the application context, so the monitor holds no activity; each callback looks up
        // the registry singleton with it.
        this.context = context.getApplicationContext();
        this.connectivityListener = listener;
    }

    @Override
    public final void onStart() {
        ConnectivityRegistry registry = ConnectivityRegistry.getInstance(this.context);
        n_2 requestManager = this.connectivityListener;
        synchronized (registry) {
            ((HashSet) registry.pendingRequests).add(requestManager);
            registry.registerNetworkCallback();
        }
    }

    @Override
    public final void onStop() {
        ConnectivityRegistry registry = ConnectivityRegistry.getInstance(this.context);
        n_2 requestManager = this.connectivityListener;
        synchronized (registry) {
            ((HashSet) registry.pendingRequests).remove(requestManager);
            // Unregistering only when the set becomes empty keeps the callback alive while other
            // monitors still listen: with two started monitors, stopping one leaves it registered,
            // stopping the second removes it.
            if (registry.registered && ((HashSet) registry.pendingRequests).isEmpty()) {
                c1_2 callbackHolder = (c1_2) registry.holder;
                ((ConnectivityManager) ((rf.d_2) callbackHolder.c).get()).unregisterNetworkCallback((jq.b_2) callbackHolder.d);
                registry.registered = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
