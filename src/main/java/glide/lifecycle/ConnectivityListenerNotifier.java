/*
 * Passes one connectivity change on to every listener currently held in the registry's listener
 * set.
 */
package glide.lifecycle;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConnectivityListenerNotifier implements NetworkConnectivityListener {
    public final ConnectivityRegistry registry;

    public ConnectivityListenerNotifier(ConnectivityRegistry registry) {
        this.registry = registry;
    }

    @Override // glide.lifecycle.NetworkConnectivityListener
    public final void onConnectivityChanged(boolean isConnected) {
        fb.l.a();
        ArrayList listeners;
        synchronized (this.registry) {
            // The set is copied while holding the registry lock and the listeners run after it is
            // released, so a listener that adds or removes entries during its callback neither
            // changes this loop nor blocks on the lock.
            listeners = new ArrayList<>((HashSet) this.registry.pendingRequests);
        }
        for (NetworkConnectivityListener listener : (ArrayList<NetworkConnectivityListener>) listeners) {
            listener.onConnectivityChanged(isConnected);
        }
    }
}
